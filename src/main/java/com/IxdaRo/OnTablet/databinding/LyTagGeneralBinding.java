/*
 * Binds the ly_tag_general layout, a RelativeLayout holding an icon ImageView and a text TextView,
 * to typed fields. The inflate methods create the views and pass them to bind, which looks up the
 * icon first and then the text. bind returns a binding when both are present; otherwise it throws
 * a NullPointerException naming the missing id.
 */
package com.IxdaRo.OnTablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.IxdaRo.OnTablet.R;

public final class LyTagGeneralBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgTagIcon;

    @NonNull
    public final TextView tvTagText;

    private LyTagGeneralBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgTagIcon,
            @NonNull TextView tvTagText) {
        this.rootView = rootView;
        this.imgTagIcon = imgTagIcon;
        this.tvTagText = tvTagText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LyTagGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LyTagGeneralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used to build suitable layout params while attachment is deferred. The
        // addView below does the attaching and requires parent to be non-null.
        View root = inflater.inflate(R.layout.ly_tag_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LyTagGeneralBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Leaving the block by break keeps id on the lookup that failed. For example, a missing
        // tv_Tag_Text still finds imgTagIcon and then reports R.id.tv_Tag_Text.
        missingId: {
            id = R.id.img_Tag_Icon;
            ImageView imgTagIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgTagIcon == null) {
                break missingId;
            }

            id = R.id.tv_Tag_Text;
            TextView tvTagText = ViewBindings.findChildViewById(rootView, id);
            if (tvTagText == null) {
                break missingId;
            }

            // This point is reached only after both lookups succeed. A root that is not a
            // RelativeLayout makes this cast throw.
            return new LyTagGeneralBinding((RelativeLayout) rootView, imgTagIcon, tvTagText);
        }
        // getResourceName converts the failed numeric id into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
