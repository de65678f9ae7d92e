/*
 * Binds the basket row layout to typed references for its three image buttons and six text views.
 * Either inflate overload builds the view tree from row_basket_item and hands it to bind. bind can
 * also be called on a view inflated elsewhere. It resolves every child by ID and fails fast if any
 * is absent. Once an instance exists, every public field points at a view inside getRoot and
 * nothing is looked up again.
 */
package com.IxdaRo.OnTablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.IxdaRo.OnTablet.R;

public final class RowBasketItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once, in the private constructor. Only bind calls that
   * constructor, and only after the field's lookup returned non-null.
   */
  @NonNull
  public final ImageButton btnFavDec;

  @NonNull
  public final ImageButton btnFavDelete;

  @NonNull
  public final ImageButton btnFavInc;

  @NonNull
  public final TextView itemAddOns;

  @NonNull
  public final TextView itemNameTxt;

  @NonNull
  public final TextView itemRemarks;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemQty;

  @NonNull
  public final TextView tvItemTotal;

  private RowBasketItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnFavDec,
      @NonNull ImageButton btnFavDelete, @NonNull ImageButton btnFavInc,
      @NonNull TextView itemAddOns, @NonNull TextView itemNameTxt, @NonNull TextView itemRemarks,
      @NonNull TextView tvItemPrice, @NonNull TextView tvItemQty, @NonNull TextView tvItemTotal) {
    this.rootView = rootView;
    this.btnFavDec = btnFavDec;
    this.btnFavDelete = btnFavDelete;
    this.btnFavInc = btnFavInc;
    this.itemAddOns = itemAddOns;
    this.itemNameTxt = itemNameTxt;
    this.itemRemarks = itemRemarks;
    this.tvItemPrice = tvItemPrice;
    this.tvItemQty = tvItemQty;
    this.tvItemTotal = tvItemTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBasketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root's own layout params are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be generated for it. Attaching is
    // done by the separate addView below, only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_basket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBasketItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this labelled block
    // therefore leaves id naming the first missing view in this order, and the lookups after it
    // are never attempted.
    missingId: {
      id = R.id.btn_Fav_Dec;
      ImageButton btnFavDec = ViewBindings.findChildViewById(rootView, id);
      if (btnFavDec == null) {
        break missingId;
      }

      id = R.id.btn_Fav_Delete;
      ImageButton btnFavDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnFavDelete == null) {
        break missingId;
      }

      id = R.id.btn_Fav_Inc;
      ImageButton btnFavInc = ViewBindings.findChildViewById(rootView, id);
      if (btnFavInc == null) {
        break missingId;
      }

      id = R.id.item_AddOns;
      TextView itemAddOns = ViewBindings.findChildViewById(rootView, id);
      if (itemAddOns == null) {
        break missingId;
      }

      id = R.id.item_nameTxt;
      TextView itemNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTxt == null) {
        break missingId;
      }

      id = R.id.item_Remarks;
      TextView itemRemarks = ViewBindings.findChildViewById(rootView, id);
      if (itemRemarks == null) {
        break missingId;
      }

      id = R.id.tv_Item_Price;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_Item_Qty;
      TextView tvItemQty = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQty == null) {
        break missingId;
      }

      id = R.id.tv_Item_Total;
      TextView tvItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTotal == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all nine children are found. A missing child
      // is therefore reported before a wrong root type, which would throw ClassCastException here.
      return new RowBasketItemBinding((RelativeLayout) rootView, btnFavDec, btnFavDelete, btnFavInc,
          itemAddOns, itemNameTxt, itemRemarks, tvItemPrice, tvItemQty, tvItemTotal);
    }
    // Turns the failing ID into its full resource name for the message. For example, a missing
    // item_Remarks yields "Missing required view with ID: com.IxdaRo.OnTablet:id/item_Remarks".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
