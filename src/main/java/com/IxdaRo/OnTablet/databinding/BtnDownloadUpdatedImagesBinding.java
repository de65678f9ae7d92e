/*
 * Exposes the btn_download_updated_images layout, a lone Button that serves as both root and bound
 * field. Both inflate overloads build the view and pass it to bind, which checks it for null and
 * casts it once for each field, so btnDownloadUpdatedImages and getRoot refer to the same
 * instance.
 */
package com.IxdaRo.OnTablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.IxdaRo.OnTablet.R;

public final class BtnDownloadUpdatedImagesBinding implements ViewBinding {
    @NonNull
    private final Button rootView;

    @NonNull
    public final Button btnDownloadUpdatedImages;

    private BtnDownloadUpdatedImagesBinding(@NonNull Button rootView,
            @NonNull Button btnDownloadUpdatedImages) {
        this.rootView = rootView;
        this.btnDownloadUpdatedImages = btnDownloadUpdatedImages;
    }

    @Override
    @NonNull
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static BtnDownloadUpdatedImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BtnDownloadUpdatedImagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so the inflater can derive layout params from it, but attachment is
        // deferred to the explicit addView below. That call needs parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.btn_download_updated_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BtnDownloadUpdatedImagesBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is used directly as the button field; a layout whose root is not a Button makes
        // this cast throw.
        Button btnDownloadUpdatedImages = (Button) rootView;

        return new BtnDownloadUpdatedImagesBinding((Button) rootView, btnDownloadUpdatedImages);
    }
}
