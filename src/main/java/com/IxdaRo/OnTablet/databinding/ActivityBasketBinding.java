/*
 * Gives the basket screen typed access to its list, header buttons, labels and background image by
 * binding views from the inflated layout to final fields. Both inflate overloads create the view
 * tree and hand it to bind. bind finds eleven required children by ID in a fixed order and either
 * returns a fully filled binding or throws, naming the first ID that was absent. Here the root is
 * held only privately and is not also published as a public field.
 */
package com.IxdaRo.OnTablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.IxdaRo.OnTablet.R;

public final class ActivityBasketBinding implements ViewBinding {
  /**
   * Callers reach the root only through getRoot, because no public field aliases it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout PageButtonsBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClearBasket;

  @NonNull
  public final ImageView imgPageBackground;

  @NonNull
  public final ListView lvBasketItems;

  @NonNull
  public final RelativeLayout lyCallWaiter;

  @NonNull
  public final LinearLayout lyMainPageFunctions;

  @NonNull
  public final TextView tvCallWaiter;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final TextView tvTableNumber;

  @NonNull
  public final TextView tvTotalItems;

  /**
   * The constructor is private, and bind calls it only after every argument has passed its null
   * check.
   */
  private ActivityBasketBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout PageButtonsBar, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnClearBasket, @NonNull ImageView imgPageBackground,
      @NonNull ListView lvBasketItems, @NonNull RelativeLayout lyCallWaiter,
      @NonNull LinearLayout lyMainPageFunctions, @NonNull TextView tvCallWaiter,
      @NonNull TextView tvMyOrder, @NonNull TextView tvTableNumber, @NonNull TextView tvTotalItems) {
    this.rootView = rootView;
    this.PageButtonsBar = PageButtonsBar;
    this.btnBack = btnBack;
    this.btnClearBasket = btnClearBasket;
    this.imgPageBackground = imgPageBackground;
    this.lvBasketItems = lvBasketItems;
    this.lyCallWaiter = lyCallWaiter;
    this.lyMainPageFunctions = lyMainPageFunctions;
    this.tvCallWaiter = tvCallWaiter;
    this.tvMyOrder = tvMyOrder;
    this.tvTableNumber = tvTableNumber;
    this.tvTotalItems = tvTotalItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not applied as layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the inflated layout itself
    // rather than parent. Attaching, when requested, is done by hand below.
    View root = inflater.inflate(R.layout.activity_basket, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasketBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this block, which skips the return and leaves id set to the ID
    // that failed.
    missingId: {
      // The root is not cast until the final return, so every lookup runs first. A root that is
      // not a RelativeLayout but holds all eleven children fails there with ClassCastException,
      // not with the missing-ID error.
      id = R.id.Page_Buttons_Bar;
      RelativeLayout PageButtonsBar = ViewBindings.findChildViewById(rootView, id);
      if (PageButtonsBar == null) {
        break missingId;
      }

      id = R.id.btn_Back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_Clear_Basket;
      ImageButton btnClearBasket = ViewBindings.findChildViewById(rootView, id);
      if (btnClearBasket == null) {
        break missingId;
      }

      id = R.id.img_Page_Background;
      ImageView imgPageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgPageBackground == null) {
        break missingId;
      }

      id = R.id.lv_BasketItems;
      // The field type must match the view class in the layout, because the generic lookup result
      // is cast on assignment.
      ListView lvBasketItems = ViewBindings.findChildViewById(rootView, id);
      if (lvBasketItems == null) {
        break missingId;
      }

      id = R.id.ly_Call_Waiter;
      RelativeLayout lyCallWaiter = ViewBindings.findChildViewById(rootView, id);
      if (lyCallWaiter == null) {
        break missingId;
      }

      id = R.id.ly_Main_Page_Functions;
      LinearLayout lyMainPageFunctions = ViewBindings.findChildViewById(rootView, id);
      if (lyMainPageFunctions == null) {
        break missingId;
      }

      id = R.id.tv_Call_Waiter;
      TextView tvCallWaiter = ViewBindings.findChildViewById(rootView, id);
      if (tvCallWaiter == null) {
        break missingId;
      }

      id = R.id.tv_MyOrder;
      TextView tvMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrder == null) {
        break missingId;
      }

      id = R.id.tv_Table_Number;
      TextView tvTableNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTableNumber == null) {
        break missingId;
      }

      id = R.id.tv_TotalItems;
      TextView tvTotalItems = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItems == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null, so no field of the binding is
      // null.
      return new ActivityBasketBinding((RelativeLayout) rootView, PageButtonsBar, btnBack,
          btnClearBasket, imgPageBackground, lvBasketItems, lyCallWaiter, lyMainPageFunctions,
          tvCallWaiter, tvMyOrder, tvTableNumber, tvTotalItems);
    }
    // Turns the failed ID into its resource name for the message. For example, a layout lacking
    // only lv_BasketItems yields a message ending in id/lv_BasketItems.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
