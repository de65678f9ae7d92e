/*
 * Binds the categories screen's inflated layout to final fields: a background image, the category
 * RecyclerView, two LinearLayout containers, a RelativeLayout bar and ten ImageButtons. The
 * inflate overloads produce the view tree and pass it to bind, which resolves fifteen children by
 * ID in a fixed order. bind returns a binding only when every child was found, and otherwise
 * throws naming the first missing ID. The binding only holds the RecyclerView reference; it sets
 * no adapter or layout manager on it.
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

public final class ActivityCatsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; no public field refers to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout PageButtonsBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnFlipper;

  @NonNull
  public final ImageButton btnGoAll;

  @NonNull
  public final ImageButton btnGoBasket;

  @NonNull
  public final ImageButton btnGoBeverages;

  @NonNull
  public final ImageButton btnGoFood;

  @NonNull
  public final ImageButton btnGoGift;

  @NonNull
  public final ImageButton btnGoProtein;

  @NonNull
  public final ImageButton btnGoShisha;

  @NonNull
  public final ImageButton btnGoSweets;

  @NonNull
  public final ImageView imgPageBackground;

  @NonNull
  public final LinearLayout lyCategoryKinds;

  @NonNull
  public final LinearLayout lyMainPageFunctions;

  @NonNull
  public final RecyclerView rvCategories;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it passes only
   * views it has null-checked.
   */
  private ActivityCatsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout PageButtonsBar, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnFlipper, @NonNull ImageButton btnGoAll,
      @NonNull ImageButton btnGoBasket, @NonNull ImageButton btnGoBeverages,
      @NonNull ImageButton btnGoFood, @NonNull ImageButton btnGoGift,
      @NonNull ImageButton btnGoProtein, @NonNull ImageButton btnGoShisha,
      @NonNull ImageButton btnGoSweets, @NonNull ImageView imgPageBackground,
      @NonNull LinearLayout lyCategoryKinds, @NonNull LinearLayout lyMainPageFunctions,
      @NonNull RecyclerView rvCategories) {
    this.rootView = rootView;
    this.PageButtonsBar = PageButtonsBar;
    this.btnBack = btnBack;
    this.btnFlipper = btnFlipper;
    this.btnGoAll = btnGoAll;
    this.btnGoBasket = btnGoBasket;
    this.btnGoBeverages = btnGoBeverages;
    this.btnGoFood = btnGoFood;
    this.btnGoGift = btnGoGift;
    this.btnGoProtein = btnGoProtein;
    this.btnGoShisha = btnGoShisha;
    this.btnGoSweets = btnGoSweets;
    this.imgPageBackground = imgPageBackground;
    this.lyCategoryKinds = lyCategoryKinds;
    this.lyMainPageFunctions = lyMainPageFunctions;
    this.rvCategories = rvCategories;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's layout attributes are not
   * applied.
   */
  @NonNull
  public static ActivityCatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root instead of parent. Attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_cats, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view is reported only after the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing every listed ID beneath it. Otherwise bind throws
   * rather than returning a partial binding.
   */
  @NonNull
  public static ActivityCatsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Breaking out of this labelled block skips the return and leaves id holding the ID of the
    // failed lookup.
    missingId: {
      // Unlike the add-to-basket binding, the root is cast only at the return. A wrong root type
      // is therefore noticed only after all fifteen lookups pass.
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

      // Order sets which failure is named: if btn_Go_All and btn_Go_Sweets are both absent, only
      // btn_Go_All appears in the message.
      id = R.id.btn_Go_All;
      ImageButton btnGoAll = ViewBindings.findChildViewById(rootView, id);
      if (btnGoAll == null) {
        break missingId;
      }

      id = R.id.btn_Go_Basket;
      ImageButton btnGoBasket = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBasket == null) {
        break missingId;
      }

      id = R.id.btn_Go_Beverages;
      ImageButton btnGoBeverages = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBeverages == null) {
        break missingId;
      }

      id = R.id.btn_Go_Food;
      ImageButton btnGoFood = ViewBindings.findChildViewById(rootView, id);
      if (btnGoFood == null) {
        break missingId;
      }

      id = R.id.btn_Go_Gift;
      ImageButton btnGoGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGoGift == null) {
        break missingId;
      }

      id = R.id.btn_Go_Protein;
      ImageButton btnGoProtein = ViewBindings.findChildViewById(rootView, id);
      if (btnGoProtein == null) {
        break missingId;
      }

      id = R.id.btn_Go_Shisha;
      ImageButton btnGoShisha = ViewBindings.findChildViewById(rootView, id);
      if (btnGoShisha == null) {
        break missingId;
      }

      id = R.id.btn_Go_Sweets;
      ImageButton btnGoSweets = ViewBindings.findChildViewById(rootView, id);
      if (btnGoSweets == null) {
        break missingId;
      }

      id = R.id.img_Page_Background;
      ImageView imgPageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgPageBackground == null) {
        break missingId;
      }

      id = R.id.ly_Category_Kinds;
      LinearLayout lyCategoryKinds = ViewBindings.findChildViewById(rootView, id);
      if (lyCategoryKinds == null) {
        break missingId;
      }

      id = R.id.ly_Main_Page_Functions;
      LinearLayout lyMainPageFunctions = ViewBindings.findChildViewById(rootView, id);
      if (lyMainPageFunctions == null) {
        break missingId;
      }

      id = R.id.rv_Categories;
      // The found view must be an androidx RecyclerView or a subclass, because the generic result
      // is cast on assignment and any other class throws ClassCastException.
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast of rootView to
      // RelativeLayout happens here.
      return new ActivityCatsBinding((RelativeLayout) rootView, PageButtonsBar, btnBack, btnFlipper,
          btnGoAll, btnGoBasket, btnGoBeverages, btnGoFood, btnGoGift, btnGoProtein, btnGoShisha,
          btnGoSweets, imgPageBackground, lyCategoryKinds, lyMainPageFunctions, rvCategories);
    }
    // The numeric ID is resolved to its resource name so that the message reads, for example, as
    // ending in id/rv_Categories when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout lacking a required view surfaces as a runtime
    // failure for whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
