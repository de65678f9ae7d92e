/*
 * Binds the dialog_toast layout, a RelativeLayout with a close Button and a message TextView, to
 * typed fields. The inflate overloads create the views and delegate to bind. bind finds the two
 * children by id and returns a binding when both exist; otherwise it throws naming the first id it
 * could not find.
 */
package com.IxdaRo.OnTablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.IxdaRo.OnTablet.R;

public final class DialogToastBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final TextView tvDialogMessage;

    private DialogToastBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
            @NonNull TextView tvDialogMessage) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvDialogMessage = tvDialogMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent-compatible layout
        // params. The addView below attaches it and needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogToastBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break leaves id on the failed lookup. If btn_Close is missing, the message lookup is
        // skipped and R.id.btn_Close is the id reported.
        missingId: {
            id = R.id.btn_Close;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.tv_Dialog_Message;
            TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogMessage == null) {
                break missingId;
            }

            // Both children were found; the cast requires a RelativeLayout root and throws
            // ClassCastException otherwise.
            return new DialogToastBinding((RelativeLayout) rootView, btnClose, tvDialogMessage);
        }
        // The failing id is resolved to its resource name so the exception shows which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
