/*
 * Wraps the btn_download_images layout, whose single view is a Button that is also the root. The
 * inflate overloads create the view and delegate to bind, and bind stores that one view in both
 * rootView and btnDownloadImages.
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

public final class BtnDownloadImagesBinding implements ViewBinding {
    @NonNull
    private final Button rootView;

    @NonNull
    public final Button btnDownloadImages;

    private BtnDownloadImagesBinding(@NonNull Button rootView, @NonNull Button btnDownloadImages) {
        this.rootView = rootView;
        this.btnDownloadImages = btnDownloadImages;
    }

    @Override
    @NonNull
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static BtnDownloadImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BtnDownloadImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false gives the view layout params that
        // match parent. Adding it to parent is left to the check below, which calls parent.addView
        // and so needs a non-null parent.
        View root = inflater.inflate(R.layout.btn_download_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BtnDownloadImagesBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // This explicit check turns a null argument into a NullPointerException whose message
            // names rootView.
            throw new NullPointerException("rootView");
        }

        // There is no findChildViewById here because the button is the root itself; a non-Button
        // root throws ClassCastException.
        Button btnDownloadImages = (Button) rootView;

        return new BtnDownloadImagesBinding((Button) rootView, btnDownloadImages);
    }
}
