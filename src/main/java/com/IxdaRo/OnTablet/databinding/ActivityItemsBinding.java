/*
 * Wraps the activity_items layout, whose seven required children include a RecyclerView, so they
 * can be reached through typed final fields. inflate builds the tree from R.layout.activity_items
 * and passes its root to bind. bind looks up each id in the order the fields are declared and
 * throws a NullPointerException naming the first absent id; otherwise it constructs the binding.
 * getRoot returns the root cast to RelativeLayout.
 */
package com.IxdaRo.OnTablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.IxdaRo.OnTablet.R;

public final class ActivityItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout PageButtonsBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnFlipper;

  @NonNull
  public final ImageButton btnGoBasket;

  @NonNull
  public final ImageView imgPageBackground;

  /**
   * The RecyclerView is handed over as found. Any layout manager or adapter it needs has to be set
   * on it after binding.
   */
  @NonNull
  public final RecyclerView itemsGridview;

  @NonNull
  public final LinearLayout lyMainPageFunctions;

  private ActivityItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout PageButtonsBar, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnFlipper, @NonNull ImageButton btnGoBasket,
      @NonNull ImageView imgPageBackground, @NonNull RecyclerView itemsGridview,
      @NonNull LinearLayout lyMainPageFunctions) {
    this.rootView = rootView;
    this.PageButtonsBar = PageButtonsBar;
    this.btnBack = btnBack;
    this.btnFlipper = btnFlipper;
    this.btnGoBasket = btnGoBasket;
    this.imgPageBackground = imgPageBackground;
    this.itemsGridview = itemsGridview;
    this.lyMainPageFunctions = lyMainPageFunctions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and the inflater never attaches. A true attachToParent
    // needs a non-null parent, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break leaves id holding the failed id for the throw below. For example, with btn_Go_Basket
    // and items_gridview both absent, the message names btn_Go_Basket because it is looked up
    // first.
    missingId: {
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

      id = R.id.btn_Flipper;
      ImageButton btnFlipper = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipper == null) {
        break missingId;
      }

      id = R.id.btn_Go_Basket;
      ImageButton btnGoBasket = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBasket == null) {
        break missingId;
      }

      id = R.id.img_Page_Background;
      ImageView imgPageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgPageBackground == null) {
        break missingId;
      }

      id = R.id.items_gridview;
      RecyclerView itemsGridview = ViewBindings.findChildViewById(rootView, id);
      if (itemsGridview == null) {
        break missingId;
      }

      id = R.id.ly_Main_Page_Functions;
      LinearLayout lyMainPageFunctions = ViewBindings.findChildViewById(rootView, id);
      if (lyMainPageFunctions == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all seven lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new ActivityItemsBinding((RelativeLayout) rootView, PageButtonsBar, btnBack, btnFlipper,
          btnGoBasket, imgPageBackground, itemsGridview, lyMainPageFunctions);
    }
    // getResourceName gives the package:type/entry form for the message, or throws
    // Resources.NotFoundException for an id these resources do not hold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
