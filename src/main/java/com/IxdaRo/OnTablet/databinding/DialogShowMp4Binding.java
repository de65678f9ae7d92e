/*
 * Binds the dialog_show_mp4 layout, a RelativeLayout root with a close image and a VideoView, to
 * typed fields. The inflate methods build the views and hand them to bind. bind looks up the image
 * and then the video by id and also exposes the root as layoutRoot. Whichever required child is
 * missing first is named in a NullPointerException.
 */
package com.IxdaRo.OnTablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.IxdaRo.OnTablet.R;

public final class DialogShowMp4Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final RelativeLayout layoutRoot;

    /**
     * Holds the VideoView found under the root.
     */
    @NonNull
    public final VideoView mp4Preview;

    private DialogShowMp4Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
            @NonNull RelativeLayout layoutRoot, @NonNull VideoView mp4Preview) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.layoutRoot = layoutRoot;
        this.mp4Preview = mp4Preview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShowMp4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShowMp4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens in the explicit addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_show_mp4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShowMp4Binding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out with id on that lookup; if mp4_Preview is absent, imgClose
        // is found and the error path reports R.id.mp4_Preview.
        missingId: {
            id = R.id.img_Close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            // This cast sits between the two lookups; it runs only after imgClose is found and
            // throws ClassCastException if the root is not a RelativeLayout.
            RelativeLayout layoutRoot = (RelativeLayout) rootView;

            id = R.id.mp4_Preview;
            VideoView mp4Preview = ViewBindings.findChildViewById(rootView, id);
            if (mp4Preview == null) {
                break missingId;
            }

            // Here rootView and layoutRoot are the same RelativeLayout passed twice.
            return new DialogShowMp4Binding((RelativeLayout) rootView, imgClose, layoutRoot,
                    mp4Preview);
        }
        // getResourceName turns the failed id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
