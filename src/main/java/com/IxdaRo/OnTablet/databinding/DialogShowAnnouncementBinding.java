/*
 * Binds the dialog_show_announcement layout: a RelativeLayout root holding a close image and a
 * promotion image. bind finds the two images by id and exposes the root a second time as
 * layoutRoot. The inflate methods create the views and pass them to bind, and a missing image
 * leads to a NullPointerException naming its id.
 */
package com.IxdaRo.OnTablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.IxdaRo.OnTablet.R;

public final class DialogShowAnnouncementBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgPromotion;

    /**
     * The same object as rootView, exposed publicly because getRoot is the only other way to reach
     * it.
     */
    @NonNull
    public final RelativeLayout layoutRoot;

    private DialogShowAnnouncementBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgClose, @NonNull ImageView imgPromotion,
            @NonNull RelativeLayout layoutRoot) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.imgPromotion = imgPromotion;
        this.layoutRoot = layoutRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShowAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShowAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching gives the root layout params from parent.
        // The explicit addView below then attaches it, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_show_announcement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShowAnnouncementBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break here leaves id on the lookup that failed. If img_Promotion is absent, imgClose
        // is found, id stays at R.id.img_Promotion, and the error path names it.
        missingId: {
            id = R.id.img_Close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_Promotion;
            ImageView imgPromotion = ViewBindings.findChildViewById(rootView, id);
            if (imgPromotion == null) {
                break missingId;
            }

            // No lookup is needed because layoutRoot is the root itself, so this step cannot break
            // out of the block.
            RelativeLayout layoutRoot = (RelativeLayout) rootView;

            return new DialogShowAnnouncementBinding((RelativeLayout) rootView, imgClose,
                    imgPromotion, layoutRoot);
        }
        // The numeric id becomes its package:type/entry resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
