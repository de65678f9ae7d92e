/*
 * Wraps the activity_item_info layout so callers reach its 33 child views through typed final
 * fields instead of looking each one up. inflate builds the view tree and hands its root to bind.
 * Callers can also call bind directly on a tree that already exists. bind looks up every child id
 * in a fixed order and throws a NullPointerException naming the first id it cannot find. Only when
 * all 33 are present does it call the private constructor, which stores each view beside the root
 * that getRoot returns.
 */
package com.IxdaRo.OnTablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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

/**
 * Instances hold no state beyond the views found by bind, so two bindings made from the same tree
 * refer to the same widgets.
 */
public final class ActivityItemInfoBinding implements ViewBinding {
  /**
   * This is the view passed to bind, kept under its RelativeLayout cast. Unlike the child fields
   * it is private and is reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each child field is set once by the constructor and points into the tree under rootView. A
   * binding therefore describes one inflated tree and cannot be moved onto another. The
   * capitalised name PageButtonsBar is kept as it stands, so callers must spell it that way.
   */
  @NonNull
  public final RelativeLayout PageButtonsBar;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnFlipper;

  @NonNull
  public final TextView catNameTxt;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgPageBackground;

  @NonNull
  public final TextView itemAboutTxt;

  @NonNull
  public final TextView itemCaloriesTxt;

  @NonNull
  public final TextView itemCarbohydratesTxt;

  @NonNull
  public final TextView itemCholesterolTxt;

  @NonNull
  public final TextView itemFiberTxt;

  @NonNull
  public final ImageView itemIconImg;

  @NonNull
  public final TextView itemMeatOriginHeader;

  @NonNull
  public final TextView itemMeatOriginTxt;

  @NonNull
  public final TextView itemNameTxt;

  @NonNull
  public final TextView itemNutritionHeader;

  @NonNull
  public final TextView itemProteinTxt;

  @NonNull
  public final TextView itemSaturatedFatTxt;

  @NonNull
  public final TextView itemSodiumTxt;

  @NonNull
  public final TextView itemSugarsTxt;

  @NonNull
  public final TextView itemTotalFatTxt;

  @NonNull
  public final TextView itemUnderPromotion;

  @NonNull
  public final RelativeLayout lyAddToBasket;

  @NonNull
  public final LinearLayout lyMainPageFunctions;

  @NonNull
  public final LinearLayout lyMeatOrigin;

  @NonNull
  public final LinearLayout lyNutrition;

  @NonNull
  public final LinearLayout lyPrice;

  /**
   * This is the one field whose type comes from the flexbox library, so the view found under
   * ly_signs must be a FlexboxLayout for bind to succeed.
   */
  @NonNull
  public final FlexboxLayout lySigns;

  @NonNull
  public final TextView tvChefSpecial;

  @NonNull
  public final TextView tvDineinOnly;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvNewItem;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument for null. Most parameters are TextView, so swapping two arguments here or in
   * the call at the end of bind would compile and silently attach a field to the wrong view.
   */
  private ActivityItemInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout PageButtonsBar, @NonNull Button btnAdd, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnFlipper, @NonNull TextView catNameTxt, @NonNull ImageView imgCamera,
      @NonNull ImageView imgPageBackground, @NonNull TextView itemAboutTxt,
      @NonNull TextView itemCaloriesTxt, @NonNull TextView itemCarbohydratesTxt,
      @NonNull TextView itemCholesterolTxt, @NonNull TextView itemFiberTxt,
      @NonNull ImageView itemIconImg, @NonNull TextView itemMeatOriginHeader,
      @NonNull TextView itemMeatOriginTxt, @NonNull TextView itemNameTxt,
      @NonNull TextView itemNutritionHeader, @NonNull TextView itemProteinTxt,
      @NonNull TextView itemSaturatedFatTxt, @NonNull TextView itemSodiumTxt,
      @NonNull TextView itemSugarsTxt, @NonNull TextView itemTotalFatTxt,
      @NonNull TextView itemUnderPromotion, @NonNull RelativeLayout lyAddToBasket,
      @NonNull LinearLayout lyMainPageFunctions, @NonNull LinearLayout lyMeatOrigin,
      @NonNull LinearLayout lyNutrition, @NonNull LinearLayout lyPrice,
      @NonNull FlexboxLayout lySigns, @NonNull TextView tvChefSpecial,
      @NonNull TextView tvDineinOnly, @NonNull TextView tvItemPrice, @NonNull TextView tvNewItem) {
    this.rootView = rootView;
    this.PageButtonsBar = PageButtonsBar;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnFlipper = btnFlipper;
    this.catNameTxt = catNameTxt;
    this.imgCamera = imgCamera;
    this.imgPageBackground = imgPageBackground;
    this.itemAboutTxt = itemAboutTxt;
    this.itemCaloriesTxt = itemCaloriesTxt;
    this.itemCarbohydratesTxt = itemCarbohydratesTxt;
    this.itemCholesterolTxt = itemCholesterolTxt;
    this.itemFiberTxt = itemFiberTxt;
    this.itemIconImg = itemIconImg;
    this.itemMeatOriginHeader = itemMeatOriginHeader;
    this.itemMeatOriginTxt = itemMeatOriginTxt;
    this.itemNameTxt = itemNameTxt;
    this.itemNutritionHeader = itemNutritionHeader;
    this.itemProteinTxt = itemProteinTxt;
    this.itemSaturatedFatTxt = itemSaturatedFatTxt;
    this.itemSodiumTxt = itemSodiumTxt;
    this.itemSugarsTxt = itemSugarsTxt;
    this.itemTotalFatTxt = itemTotalFatTxt;
    this.itemUnderPromotion = itemUnderPromotion;
    this.lyAddToBasket = lyAddToBasket;
    this.lyMainPageFunctions = lyMainPageFunctions;
    this.lyMeatOrigin = lyMeatOrigin;
    this.lyNutrition = lyNutrition;
    this.lyPrice = lyPrice;
    this.lySigns = lySigns;
    this.tvChefSpecial = tvChefSpecial;
    this.tvDineinOnly = tvDineinOnly;
    this.tvItemPrice = tvItemPrice;
    this.tvNewItem = tvNewItem;
  }

  /**
   * This narrows the ViewBinding return type to RelativeLayout, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This passes a null parent, so the root's layout_ attributes are not resolved against any
   * container and the result is attached to nothing.
   */
  @NonNull
  public static ActivityItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root receives layout params suited to it. Attachment is false
    // in this call and is done below by hand, because inflating with attach set to true would
    // return parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_item_info, parent, false);
    // A true attachToParent requires a non-null parent. With a null parent, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be any view whose descendants carry all 33 ids. It must itself be a
   * RelativeLayout, but that cast is checked only after every lookup succeeds, so a wrong root
   * type shows up as ClassCastException and not as a missing-view message.
   */
  @NonNull
  public static ActivityItemInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break skips the constructor call and falls through to the throw below, where id still
    // holds the id that failed. For example, if both btn_Back and tv_New_Item are absent, the
    // search stops at btn_Back, so only that id appears in the message.
    missingId: {
      id = R.id.Page_Buttons_Bar;
      // findChildViewById searches rootView's descendants. Its generic result is cast to the
      // declared variable type, so a view that has the right id but a different widget type fails
      // with ClassCastException rather than being reported as missing.
      RelativeLayout PageButtonsBar = ViewBindings.findChildViewById(rootView, id);
      if (PageButtonsBar == null) {
        break missingId;
      }

      id = R.id.btn_Add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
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

      id = R.id.cat_nameTxt;
      TextView catNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (catNameTxt == null) {
        break missingId;
      }

      id = R.id.img_Camera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.img_Page_Background;
      ImageView imgPageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgPageBackground == null) {
        break missingId;
      }

      id = R.id.item_aboutTxt;
      TextView itemAboutTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutTxt == null) {
        break missingId;
      }

      id = R.id.item_CaloriesTxt;
      TextView itemCaloriesTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemCaloriesTxt == null) {
        break missingId;
      }

      id = R.id.item_CarbohydratesTxt;
      TextView itemCarbohydratesTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemCarbohydratesTxt == null) {
        break missingId;
      }

      id = R.id.item_CholesterolTxt;
      TextView itemCholesterolTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemCholesterolTxt == null) {
        break missingId;
      }

      id = R.id.item_FiberTxt;
      TextView itemFiberTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemFiberTxt == null) {
        break missingId;
      }

      id = R.id.item_iconImg;
      ImageView itemIconImg = ViewBindings.findChildViewById(rootView, id);
      if (itemIconImg == null) {
        break missingId;
      }

      id = R.id.item_meatOriginHeader;
      TextView itemMeatOriginHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemMeatOriginHeader == null) {
        break missingId;
      }

      id = R.id.item_MeatOriginTxt;
      TextView itemMeatOriginTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemMeatOriginTxt == null) {
        break missingId;
      }

      id = R.id.item_nameTxt;
      TextView itemNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTxt == null) {
        break missingId;
      }

      id = R.id.item_nutritionHeader;
      TextView itemNutritionHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemNutritionHeader == null) {
        break missingId;
      }

      id = R.id.item_ProteinTxt;
      TextView itemProteinTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemProteinTxt == null) {
        break missingId;
      }

      id = R.id.item_Saturated_FatTxt;
      TextView itemSaturatedFatTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemSaturatedFatTxt == null) {
        break missingId;
      }

      id = R.id.item_SodiumTxt;
      TextView itemSodiumTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemSodiumTxt == null) {
        break missingId;
      }

      id = R.id.item_SugarsTxt;
      TextView itemSugarsTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemSugarsTxt == null) {
        break missingId;
      }

      id = R.id.item_Total_FatTxt;
      TextView itemTotalFatTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalFatTxt == null) {
        break missingId;
      }

      id = R.id.item_UnderPromotion;
      TextView itemUnderPromotion = ViewBindings.findChildViewById(rootView, id);
      if (itemUnderPromotion == null) {
        break missingId;
      }

      id = R.id.ly_Add_To_Basket;
      RelativeLayout lyAddToBasket = ViewBindings.findChildViewById(rootView, id);
      if (lyAddToBasket == null) {
        break missingId;
      }

      id = R.id.ly_Main_Page_Functions;
      LinearLayout lyMainPageFunctions = ViewBindings.findChildViewById(rootView, id);
      if (lyMainPageFunctions == null) {
        break missingId;
      }

      id = R.id.ly_MeatOrigin;
      LinearLayout lyMeatOrigin = ViewBindings.findChildViewById(rootView, id);
      if (lyMeatOrigin == null) {
        break missingId;
      }

      id = R.id.ly_Nutrition;
      LinearLayout lyNutrition = ViewBindings.findChildViewById(rootView, id);
      if (lyNutrition == null) {
        break missingId;
      }

      id = R.id.ly_Price;
      LinearLayout lyPrice = ViewBindings.findChildViewById(rootView, id);
      if (lyPrice == null) {
        break missingId;
      }

      id = R.id.ly_signs;
      // The declared FlexboxLayout type decides the cast here, so ly_signs must refer to a
      // FlexboxLayout in the layout.
      FlexboxLayout lySigns = ViewBindings.findChildViewById(rootView, id);
      if (lySigns == null) {
        break missingId;
      }

      id = R.id.tv_Chef_Special;
      TextView tvChefSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvChefSpecial == null) {
        break missingId;
      }

      id = R.id.tv_Dinein_Only;
      TextView tvDineinOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvDineinOnly == null) {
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

      // This is reached only when all 33 lookups returned non-null. The argument order must match
      // the constructor's parameter list exactly.
      return new ActivityItemInfoBinding((RelativeLayout) rootView, PageButtonsBar, btnAdd, btnBack,
          btnFlipper, catNameTxt, imgCamera, imgPageBackground, itemAboutTxt, itemCaloriesTxt,
          itemCarbohydratesTxt, itemCholesterolTxt, itemFiberTxt, itemIconImg,
          itemMeatOriginHeader, itemMeatOriginTxt, itemNameTxt, itemNutritionHeader, itemProteinTxt,
          itemSaturatedFatTxt, itemSodiumTxt, itemSugarsTxt, itemTotalFatTxt, itemUnderPromotion,
          lyAddToBasket, lyMainPageFunctions, lyMeatOrigin, lyNutrition, lyPrice, lySigns,
          tvChefSpecial, tvDineinOnly, tvItemPrice, tvNewItem);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    // It throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull contract of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
