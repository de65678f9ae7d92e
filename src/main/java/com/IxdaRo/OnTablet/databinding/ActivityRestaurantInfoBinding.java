/*
 * Wraps the inflated restaurant-info layout and exposes its root plus nine child views as final
 * fields, so callers get each view once instead of repeating id lookups. Either inflate overload
 * loads the layout and hands the root to bind. bind resolves every child by id and only then calls
 * the private constructor, and callers can also call bind directly on a view that is already
 * inflated. A binding is created only when all nine views are found, so every field is non-null.
 */
package com.IxdaRo.OnTablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityRestaurantInfoBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reached through getRoot; bind casts its argument
   * to RelativeLayout, so a layout whose root has another type fails there with a
   * ClassCastException.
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
  public final ImageView imgPageBackground;

  @NonNull
  public final ImageView imgRestaurantLogo;

  @NonNull
  public final LinearLayout lyMainPageFunctions;

  @NonNull
  public final TextView tvRestaurantName;

  @NonNull
  public final TextView tvRestaurantSlogan;

  @NonNull
  public final TextView tvRestaurantStory;

  private ActivityRestaurantInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout PageButtonsBar, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnFlipper, @NonNull ImageView imgPageBackground,
      @NonNull ImageView imgRestaurantLogo, @NonNull LinearLayout lyMainPageFunctions,
      @NonNull TextView tvRestaurantName, @NonNull TextView tvRestaurantSlogan,
      @NonNull TextView tvRestaurantStory) {
    this.rootView = rootView;
    this.PageButtonsBar = PageButtonsBar;
    this.btnBack = btnBack;
    this.btnFlipper = btnFlipper;
    this.imgPageBackground = imgPageBackground;
    this.imgRestaurantLogo = imgRestaurantLogo;
    this.lyMainPageFunctions = lyMainPageFunctions;
    this.tvRestaurantName = tvRestaurantName;
    this.tvRestaurantSlogan = tvRestaurantSlogan;
    this.tvRestaurantStory = tvRestaurantStory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestaurantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestaurantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because inflate would otherwise return
    // the parent instead of the layout root; the parent still supplies layout params, and
    // attaching is done below so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_restaurant_info, parent, false);
    // attachToParent true needs a non-null parent, since a null one throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestaurantInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A failed lookup breaks out with id still holding the id that failed, which skips the
    // constructor and every later lookup; if btn_Back is absent, the first lookup succeeds, id is
    // left as R.id.btn_Back and the remaining seven views are never searched.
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

      id = R.id.img_Page_Background;
      ImageView imgPageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgPageBackground == null) {
        break missingId;
      }

      id = R.id.img_Restaurant_Logo;
      ImageView imgRestaurantLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgRestaurantLogo == null) {
        break missingId;
      }

      id = R.id.ly_Main_Page_Functions;
      LinearLayout lyMainPageFunctions = ViewBindings.findChildViewById(rootView, id);
      if (lyMainPageFunctions == null) {
        break missingId;
      }

      id = R.id.tv_Restaurant_Name;
      TextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      id = R.id.tv_Restaurant_Slogan;
      TextView tvRestaurantSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantSlogan == null) {
        break missingId;
      }

      id = R.id.tv_Restaurant_Story;
      TextView tvRestaurantStory = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantStory == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views; the cast on rootView is the
      // one step here that can still fail.
      return new ActivityRestaurantInfoBinding((RelativeLayout) rootView, PageButtonsBar, btnBack,
          btnFlipper, imgPageBackground, imgRestaurantLogo, lyMainPageFunctions, tvRestaurantName,
          tvRestaurantSlogan, tvRestaurantStory);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // absent view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
