/*
 * Binds the dialog_activate_licence layout, a RelativeLayout with a licence code EditText, confirm
 * and cancel buttons, a LinearLayout around the buttons and a title TextView, to typed fields.
 * Both inflate methods create the view tree and hand it to bind, which looks up the five children
 * by id in a fixed order and builds the binding once all of them are found. The first child that
 * cannot be found stops the search and is reported by its resource name. As a result, a layout
 * that loses one of these ids fails at bind time and not at first use.
 */
package com.IxdaRo.OnTablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.IxdaRo.OnTablet.R;

public final class DialogActivateLicenceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCancelActivation;

    @NonNull
    public final Button btnConfirmActivation;

    @NonNull
    public final EditText edtLicenceCode;

    @NonNull
    public final LinearLayout lyButtons;

    @NonNull
    public final TextView tvDialogTitle;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private DialogActivateLicenceBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnCancelActivation, @NonNull Button btnConfirmActivation,
            @NonNull EditText edtLicenceCode, @NonNull LinearLayout lyButtons,
            @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.btnCancelActivation = btnCancelActivation;
        this.btnConfirmActivation = btnConfirmActivation;
        this.edtLicenceCode = edtLicenceCode;
        this.lyButtons = lyButtons;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActivateLicenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActivateLicenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching yields layout params that fit parent. The
        // addView below attaches the view, and for that parent must not be null.
        View root = inflater.inflate(R.layout.dialog_activate_licence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActivateLicenceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any break leaves this labelled block with id still set to the lookup that failed and
        // falls through to the error path. For example, if edt_Licence_Code is absent, both
        // buttons are found, id stays at R.id.edt_Licence_Code, and the exception names that id.
        missingId: {
            id = R.id.btn_Cancel_Activation;
            Button btnCancelActivation = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelActivation == null) {
                break missingId;
            }

            id = R.id.btn_Confirm_Activation;
            Button btnConfirmActivation = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmActivation == null) {
                break missingId;
            }

            id = R.id.edt_Licence_Code;
            EditText edtLicenceCode = ViewBindings.findChildViewById(rootView, id);
            if (edtLicenceCode == null) {
                break missingId;
            }

            id = R.id.ly_Buttons;
            LinearLayout lyButtons = ViewBindings.findChildViewById(rootView, id);
            if (lyButtons == null) {
                break missingId;
            }

            id = R.id.tv_Dialog_Title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            // This point is reached only when all five lookups succeeded. The cast assumes the
            // layout's root is a RelativeLayout and throws ClassCastException if it is not.
            return new DialogActivateLicenceBinding((RelativeLayout) rootView, btnCancelActivation,
                    btnConfirmActivation, edtLicenceCode, lyButtons, tvDialogTitle);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, which gives
        // a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
