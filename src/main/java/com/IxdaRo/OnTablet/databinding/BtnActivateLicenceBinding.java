/*
 * Binds a layout whose root is itself a single Button: bind casts the root and stores the same
 * object both as the root and as btnUploadStoredPosts, so no child lookup is needed.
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

public final class BtnActivateLicenceBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnUploadStoredPosts;

  private BtnActivateLicenceBinding(@NonNull Button rootView,
      @NonNull Button btnUploadStoredPosts) {
    this.rootView = rootView;
    this.btnUploadStoredPosts = btnUploadStoredPosts;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnActivateLicenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnActivateLicenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.btn_activate_licence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnActivateLicenceBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding with null fields could be built
    // despite the NonNull annotations.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same reference as the root, so getRoot() and btnUploadStoredPosts return one Button; a root
    // that is not a Button throws ClassCastException here.
    Button btnUploadStoredPosts = (Button) rootView;

    return new BtnActivateLicenceBinding((Button) rootView, btnUploadStoredPosts);
  }
}
