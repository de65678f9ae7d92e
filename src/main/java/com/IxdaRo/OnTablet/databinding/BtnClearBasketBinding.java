/*
 * Binds a layout whose root is a Button and exposes it both through getRoot and as
 * btnDownloadAssets; inflate loads the layout, and bind only null-checks and casts, since there
 * are no child views to look up.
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

public final class BtnClearBasketBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnDownloadAssets;

  private BtnClearBasketBinding(@NonNull Button rootView, @NonNull Button btnDownloadAssets) {
    this.rootView = rootView;
    this.btnDownloadAssets = btnDownloadAssets;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnClearBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnClearBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.btn_clear_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnClearBasketBinding bind(@NonNull View rootView) {
    // A cast of null would pass silently, so this check is what keeps both fields non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, so changes made through either reference affect one view; a root of
    // another type throws ClassCastException here.
    Button btnDownloadAssets = (Button) rootView;

    return new BtnClearBasketBinding((Button) rootView, btnDownloadAssets);
  }
}
