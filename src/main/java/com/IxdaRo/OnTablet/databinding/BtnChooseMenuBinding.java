/*
 * Binds a layout whose root is a Button and exposes it a second time as btnChooseStation; bind
 * checks for null and casts once per field, building the binding without any id lookup.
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

public final class BtnChooseMenuBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnChooseStation;

  private BtnChooseMenuBinding(@NonNull Button rootView, @NonNull Button btnChooseStation) {
    this.rootView = rootView;
    this.btnChooseStation = btnChooseStation;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnChooseMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnChooseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.btn_choose_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnChooseMenuBinding bind(@NonNull View rootView) {
    // A cast of null would pass silently, so this check is what keeps both fields non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Aliases the root: btnChooseStation and getRoot() return the same Button, and a root that is
    // not a Button throws ClassCastException here.
    Button btnChooseStation = (Button) rootView;

    return new BtnChooseMenuBinding((Button) rootView, btnChooseStation);
  }
}
