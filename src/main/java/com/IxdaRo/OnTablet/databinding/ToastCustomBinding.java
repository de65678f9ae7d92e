/*
 * Binds the custom toast layout: a RelativeLayout root holding an image view and a text view.
 * inflate builds toast_custom, and bind finds the two children by ID, throwing with the name of
 * the first one absent.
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

public final class ToastCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Aliases the root view itself, so this field and getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout customToastContainer;

  @NonNull
  public final ImageView imgToast;

  @NonNull
  public final TextView tvToast;

  private ToastCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customToastContainer, @NonNull ImageView imgToast,
      @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.customToastContainer = customToastContainer;
    this.imgToast = imgToast;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type raises ClassCastException ahead
      // of any missing-child report.
      RelativeLayout customToastContainer = (RelativeLayout) rootView;

      // img_Toast is checked first, then tv_Toast. If both are missing, only img_Toast appears in
      // the message.
      id = R.id.img_Toast;
      ImageView imgToast = ViewBindings.findChildViewById(rootView, id);
      if (imgToast == null) {
        break missingId;
      }

      id = R.id.tv_Toast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      return new ToastCustomBinding((RelativeLayout) rootView, customToastContainer, imgToast,
          tvToast);
    }
    // id holds whichever lookup failed. getResourceName returns a package:type/entry string such
    // as com.IxdaRo.OnTablet:id/tv_Toast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
