/*
 * Wraps the activity_manage_space layout, which exposes no child views. bind only checks and casts
 * the root, and inflate builds the tree from R.layout.activity_manage_space before calling bind.
 */
package com.IxdaRo.OnTablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.IxdaRo.OnTablet.R;

public final class ActivityManageSpaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityManageSpaceBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, inflation does not attach, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_manage_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageSpaceBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only failure bind reports itself. Its
    // message is the parameter name rather than an id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is unchecked until here, so a root that is not a RelativeLayout throws
    // ClassCastException.
    return new ActivityManageSpaceBinding((RelativeLayout) rootView);
  }
}
