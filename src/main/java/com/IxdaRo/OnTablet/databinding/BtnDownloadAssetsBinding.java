/*
 * Wraps the btn_download_assets layout, whose root view is itself a Button, so btnDownloadAssets
 * and getRoot return the same object. Callers can use either inflate method, both of which end in
 * bind, or pass a view they already have straight to bind.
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

public final class BtnDownloadAssetsBinding implements ViewBinding {
    @NonNull
    private final Button rootView;

    @NonNull
    public final Button btnDownloadAssets;

    private BtnDownloadAssetsBinding(@NonNull Button rootView, @NonNull Button btnDownloadAssets) {
        this.rootView = rootView;
        this.btnDownloadAssets = btnDownloadAssets;
    }

    @Override
    @NonNull
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static BtnDownloadAssetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BtnDownloadAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToParent is false lets the inflater build layout params that
        // suit parent without adding the view yet. The next line does the adding, and it needs
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.btn_download_assets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BtnDownloadAssetsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the button, so no child lookup is done; a root of any other type fails this
        // cast with ClassCastException.
        Button btnDownloadAssets = (Button) rootView;

        return new BtnDownloadAssetsBinding((Button) rootView, btnDownloadAssets);
    }
}
