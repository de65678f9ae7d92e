/*
 * Binds the item card layout, exposing fourteen typed child views: seven text views, three image
 * views, a rounded image view, a child RelativeLayout, a FlexboxLayout and a LinearLayout. inflate
 * builds row_item and passes it to bind. bind resolves the children by ID in a fixed order and
 * builds the binding only after all of them are found, so a constructed instance never has a null
 * field. The root RelativeLayout is held apart from lyItemCardBackground, which is a separate
 * child found by its own ID.
 */
package com.IxdaRo.OnTablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.IxdaRo.OnTablet.R;
import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final TextView itemDescTxt;

  @NonNull
  public final RoundedImageView itemIconImg;

  @NonNull
  public final TextView itemNameTxt;

  @NonNull
  public final TextView itemUnderPromotion;

  /**
   * This is a child RelativeLayout distinct from the root, unlike the card field of the category
   * row. It is found by ID rather than by casting rootView.
   */
  @NonNull
  public final RelativeLayout lyItemCardBackground;

  /**
   * Typed as the flexbox library's FlexboxLayout. The view with this ID in row_item must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FlexboxLayout lySigns;

  @NonNull
  public final LinearLayout lySpecialTags;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvChefSpecial;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvNewItem;

  private RowItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCamera,
      @NonNull ImageView imgOrder, @NonNull ImageView imgShare, @NonNull TextView itemDescTxt,
      @NonNull RoundedImageView itemIconImg, @NonNull TextView itemNameTxt,
      @NonNull TextView itemUnderPromotion, @NonNull RelativeLayout lyItemCardBackground,
      @NonNull FlexboxLayout lySigns, @NonNull LinearLayout lySpecialTags,
      @NonNull TextView tvCategoryName, @NonNull TextView tvChefSpecial,
      @NonNull TextView tvItemPrice, @NonNull TextView tvNewItem) {
    this.rootView = rootView;
    this.imgCamera = imgCamera;
    this.imgOrder = imgOrder;
    this.imgShare = imgShare;
    this.itemDescTxt = itemDescTxt;
    this.itemIconImg = itemIconImg;
    this.itemNameTxt = itemNameTxt;
    this.itemUnderPromotion = itemUnderPromotion;
    this.lyItemCardBackground = lyItemCardBackground;
    this.lySigns = lySigns;
    this.lySpecialTags = lySpecialTags;
    this.tvCategoryName = tvCategoryName;
    this.tvChefSpecial = tvChefSpecial;
    this.tvItemPrice = tvItemPrice;
    this.tvNewItem = tvNewItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only supplies layout params
    // there, and attaching happens through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned just before each of the fourteen lookups. Breaking out of the block
    // therefore reports the earliest missing view in this order. If img_Camera and tv_New_Item are
    // both absent, only img_Camera is named.
    missingId: {
      id = R.id.img_Camera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.img_Order;
      ImageView imgOrder = ViewBindings.findChildViewById(rootView, id);
      if (imgOrder == null) {
        break missingId;
      }

      id = R.id.img_Share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.item_descTxt;
      TextView itemDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemDescTxt == null) {
        break missingId;
      }

      id = R.id.item_iconImg;
      RoundedImageView itemIconImg = ViewBindings.findChildViewById(rootView, id);
      if (itemIconImg == null) {
        break missingId;
      }

      id = R.id.item_nameTxt;
      TextView itemNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTxt == null) {
        break missingId;
      }

      id = R.id.item_UnderPromotion;
      TextView itemUnderPromotion = ViewBindings.findChildViewById(rootView, id);
      if (itemUnderPromotion == null) {
        break missingId;
      }

      id = R.id.ly_Item_Card_Background;
      // Unlike the category row's card, this RelativeLayout is searched for below the root. A null
      // here means the ID is absent from the root's descendants.
      RelativeLayout lyItemCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (lyItemCardBackground == null) {
        break missingId;
      }

      id = R.id.ly_signs;
      FlexboxLayout lySigns = ViewBindings.findChildViewById(rootView, id);
      if (lySigns == null) {
        break missingId;
      }

      id = R.id.ly_Special_Tags;
      LinearLayout lySpecialTags = ViewBindings.findChildViewById(rootView, id);
      if (lySpecialTags == null) {
        break missingId;
      }

      // item_nameTxt, tv_Item_Price and tv_Category_Name also appear in the other row bindings.
      // The lookups are scoped to rootView, so only this row's views are found.
      id = R.id.tv_Category_Name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_Chef_Special;
      TextView tvChefSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvChefSpecial == null) {
        break missingId;
      }

      id = R.id.tv_Item_Price;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_New_Item;
      TextView tvNewItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNewItem == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded, and only the root cast remains. It throws
      // ClassCastException if row_item's top view is not a RelativeLayout.
      return new RowItemBinding((RelativeLayout) rootView, imgCamera, imgOrder, imgShare,
          itemDescTxt, itemIconImg, itemNameTxt, itemUnderPromotion, lyItemCardBackground, lySigns,
          lySpecialTags, tvCategoryName, tvChefSpecial, tvItemPrice, tvNewItem);
    }
    // Produces a package:type/entry name for the failing ID, for example "Missing required view
    // with ID: com.IxdaRo.OnTablet:id/ly_signs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
