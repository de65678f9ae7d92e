/*
 * Binds the category row layout, exposing its rounded image, its name text and the card container.
 * inflate builds row_cat and delegates to bind. bind looks up the two children by ID and throws
 * with the resource name of the first one missing.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowCatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imgCategory;

  /**
   * Refers to the same object as rootView. The card is the layout's top view, so bind reuses the
   * root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout lyCatCard;

  @NonNull
  public final TextView tvCategoryName;

  private RowCatBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView imgCategory,
      @NonNull RelativeLayout lyCatCard, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.imgCategory = imgCategory;
    this.lyCatCard = lyCatCard;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_Category;
      RoundedImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A root that is not a RelativeLayout throws
      // ClassCastException only after img_Category has been found, and before tv_Category_Name is
      // checked.
      RelativeLayout lyCatCard = (RelativeLayout) rootView;

      id = R.id.tv_Category_Name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new RowCatBinding((RelativeLayout) rootView, imgCategory, lyCatCard, tvCategoryName);
    }
    // id still holds the ID of the lookup that broke out, so the message names the missing child,
    // for example com.IxdaRo.OnTablet:id/tv_Category_Name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
