/*
 * Binds the splash layout: inflate loads it and hands the root to bind, which looks up its two
 * TextViews by id and returns a binding only if both exist, otherwise throwing with the missing
 * id's resource name.
 */
package com.IxdaRo.OnTablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.IxdaRo.OnTablet.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the given view to RelativeLayout, so a root of a
   * different type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCopyRight;

  @NonNull
  public final TextView tvDownloadStatus;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCopyRight,
      @NonNull TextView tvDownloadStatus) {
    this.rootView = rootView;
    this.tvCopyRight = tvCopyRight;
    this.tvDownloadStatus = tvDownloadStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than the parent; attaching,
    // when asked for, happens below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A failed lookup breaks here with id set to that view's id; if tv_Copy_Right is missing,
    // tv_Download_Status is never searched and the error names tv_Copy_Right.
    missingId: {
      id = R.id.tv_Copy_Right;
      TextView tvCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRight == null) {
        break missingId;
      }

      id = R.id.tv_Download_Status;
      TextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, tvCopyRight, tvDownloadStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
