/*
 * Binds a layout that consists of a lone ImageButton; with no child views to find, the binding
 * holds only the root, and bind just checks for null and casts.
 */
package com.IxdaRo.OnTablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.IxdaRo.OnTablet.R;

public final class BtnCategoryKindBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  private BtnCategoryKindBinding(@NonNull ImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnCategoryKindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnCategoryKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.btn_category_kind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnCategoryKindBinding bind(@NonNull View rootView) {
    // Needed because casting null would not fail, which would leave getRoot returning null despite
    // its annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new BtnCategoryKindBinding((ImageButton) rootView);
  }
}
