/*
 * Wraps the activity_main layout so its nine required children can be reached through typed final
 * fields. inflate builds the tree from R.layout.activity_main and passes its root to bind. bind
 * checks each id in the order the fields are declared and stops at the first one it cannot find,
 * reporting it in a NullPointerException. When all nine are found it builds the binding, whose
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.IxdaRo.OnTablet.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnFlipper;

  @NonNull
  public final ImageButton btnInformation;

  /**
   * The field name mirrors the id btn_QD_Logo and is used as it stands.
   */
  @NonNull
  public final ImageButton btnQDLogo;

  @NonNull
  public final ImageButton btnRatings;

  @NonNull
  public final ImageView imgOurMenu;

  @NonNull
  public final ImageView imgPageBackground;

  @NonNull
  public final LinearLayout lyMainPageFunctions;

  @NonNull
  public final RelativeLayout lyRestaurantLogo;

  @NonNull
  public final TextView tvOurMenu;

  /**
   * Most parameters are ImageButton or ImageView, so the order here must match the call in bind,
   * or fields would silently point at the wrong views.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnFlipper,
      @NonNull ImageButton btnInformation, @NonNull ImageButton btnQDLogo,
      @NonNull ImageButton btnRatings, @NonNull ImageView imgOurMenu,
      @NonNull ImageView imgPageBackground, @NonNull LinearLayout lyMainPageFunctions,
      @NonNull RelativeLayout lyRestaurantLogo, @NonNull TextView tvOurMenu) {
    this.rootView = rootView;
    this.btnFlipper = btnFlipper;
    this.btnInformation = btnInformation;
    this.btnQDLogo = btnQDLogo;
    this.btnRatings = btnRatings;
    this.imgOurMenu = imgOurMenu;
    this.imgPageBackground = imgPageBackground;
    this.lyMainPageFunctions = lyMainPageFunctions;
    this.lyRestaurantLogo = lyRestaurantLogo;
    this.tvOurMenu = tvOurMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent. Attaching happens below only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The break leaves id holding the first failed id. For example, if both btn_Ratings and
    // tv_Our_Menu are absent, the message names btn_Ratings, since it is checked earlier.
    missingId: {
      id = R.id.btn_Flipper;
      ImageButton btnFlipper = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipper == null) {
        break missingId;
      }

      id = R.id.btn_Information;
      ImageButton btnInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnInformation == null) {
        break missingId;
      }

      id = R.id.btn_QD_Logo;
      ImageButton btnQDLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnQDLogo == null) {
        break missingId;
      }

      id = R.id.btn_Ratings;
      ImageButton btnRatings = ViewBindings.findChildViewById(rootView, id);
      if (btnRatings == null) {
        break missingId;
      }

      id = R.id.img_Our_Menu;
      ImageView imgOurMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgOurMenu == null) {
        break missingId;
      }

      id = R.id.img_Page_Background;
      ImageView imgPageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgPageBackground == null) {
        break missingId;
      }

      id = R.id.ly_Main_Page_Functions;
      LinearLayout lyMainPageFunctions = ViewBindings.findChildViewById(rootView, id);
      if (lyMainPageFunctions == null) {
        break missingId;
      }

      id = R.id.ly_Restaurant_Logo;
      RelativeLayout lyRestaurantLogo = ViewBindings.findChildViewById(rootView, id);
      if (lyRestaurantLogo == null) {
        break missingId;
      }

      id = R.id.tv_Our_Menu;
      TextView tvOurMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvOurMenu == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeed. A root that is not a RelativeLayout
      // fails at this cast with ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, btnFlipper, btnInformation,
          btnQDLogo, btnRatings, imgOurMenu, imgPageBackground, lyMainPageFunctions,
          lyRestaurantLogo, tvOurMenu);
    }
    // This turns the numeric id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
