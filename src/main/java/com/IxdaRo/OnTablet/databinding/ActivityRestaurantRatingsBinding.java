/*
 * Wraps the inflated restaurant-ratings layout and exposes its root plus 29 child views as final
 * fields. These are eleven buttons with ids btn_NPS_0 to btn_NPS_10, a send button, four text
 * inputs, seven text labels, two layouts, a background image, and the page's bar with its back and
 * flipper buttons. Either inflate overload loads the layout and hands its root to bind. bind
 * resolves each child by id in a fixed order and only then calls the private constructor. A
 * binding exists only when every lookup succeeded, so each field is non-null, and the first
 * missing view aborts binding with an exception naming its id.
 */
package com.IxdaRo.OnTablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityRestaurantRatingsBinding implements ViewBinding {
  /**
   * The layout's top-level view, private and reached through getRoot; bind casts its argument to
   * RelativeLayout, so a root of another type fails there with a ClassCastException rather than
   * with the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout PageButtonsBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnFlipper;

  /**
   * The eleven score-button fields run in name-sort order, so btnNPS10 sits between btnNPS1 and
   * btnNPS2 here, in the constructor parameters and in bind; any code that depends on position in
   * these lists has to allow for that.
   */
  @NonNull
  public final Button btnNPS0;

  @NonNull
  public final Button btnNPS1;

  @NonNull
  public final Button btnNPS10;

  @NonNull
  public final Button btnNPS2;

  @NonNull
  public final Button btnNPS3;

  @NonNull
  public final Button btnNPS4;

  @NonNull
  public final Button btnNPS5;

  @NonNull
  public final Button btnNPS6;

  @NonNull
  public final Button btnNPS7;

  @NonNull
  public final Button btnNPS8;

  @NonNull
  public final Button btnNPS9;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText edtGuestEmail;

  @NonNull
  public final EditText edtGuestName;

  @NonNull
  public final EditText edtGuestPhone;

  @NonNull
  public final EditText edtRemarks;

  @NonNull
  public final ImageView imgPageBackground;

  @NonNull
  public final LinearLayout lyMainPageFunctions;

  @NonNull
  public final LinearLayout lyNPSButtons;

  @NonNull
  public final TextView tvEmailQuestion;

  @NonNull
  public final TextView tvNPSQuestion;

  @NonNull
  public final TextView tvNameQuestion;

  @NonNull
  public final TextView tvNotLikely;

  @NonNull
  public final TextView tvPhoneQuestion;

  @NonNull
  public final TextView tvVeryLikely;

  @NonNull
  public final TextView tvWhyQuestion;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   * The 30 parameters are positional and many neighbours share a type, so reordering them here
   * without the matching call in bind would still compile but put views in the wrong fields.
   */
  private ActivityRestaurantRatingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout PageButtonsBar, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnFlipper, @NonNull Button btnNPS0, @NonNull Button btnNPS1,
      @NonNull Button btnNPS10, @NonNull Button btnNPS2, @NonNull Button btnNPS3,
      @NonNull Button btnNPS4, @NonNull Button btnNPS5, @NonNull Button btnNPS6,
      @NonNull Button btnNPS7, @NonNull Button btnNPS8, @NonNull Button btnNPS9,
      @NonNull Button btnSend, @NonNull EditText edtGuestEmail, @NonNull EditText edtGuestName,
      @NonNull EditText edtGuestPhone, @NonNull EditText edtRemarks,
      @NonNull ImageView imgPageBackground, @NonNull LinearLayout lyMainPageFunctions,
      @NonNull LinearLayout lyNPSButtons, @NonNull TextView tvEmailQuestion,
      @NonNull TextView tvNPSQuestion, @NonNull TextView tvNameQuestion,
      @NonNull TextView tvNotLikely, @NonNull TextView tvPhoneQuestion,
      @NonNull TextView tvVeryLikely, @NonNull TextView tvWhyQuestion) {
    this.rootView = rootView;
    this.PageButtonsBar = PageButtonsBar;
    this.btnBack = btnBack;
    this.btnFlipper = btnFlipper;
    this.btnNPS0 = btnNPS0;
    this.btnNPS1 = btnNPS1;
    this.btnNPS10 = btnNPS10;
    this.btnNPS2 = btnNPS2;
    this.btnNPS3 = btnNPS3;
    this.btnNPS4 = btnNPS4;
    this.btnNPS5 = btnNPS5;
    this.btnNPS6 = btnNPS6;
    this.btnNPS7 = btnNPS7;
    this.btnNPS8 = btnNPS8;
    this.btnNPS9 = btnNPS9;
    this.btnSend = btnSend;
    this.edtGuestEmail = edtGuestEmail;
    this.edtGuestName = edtGuestName;
    this.edtGuestPhone = edtGuestPhone;
    this.edtRemarks = edtRemarks;
    this.imgPageBackground = imgPageBackground;
    this.lyMainPageFunctions = lyMainPageFunctions;
    this.lyNPSButtons = lyNPSButtons;
    this.tvEmailQuestion = tvEmailQuestion;
    this.tvNPSQuestion = tvNPSQuestion;
    this.tvNameQuestion = tvNameQuestion;
    this.tvNotLikely = tvNotLikely;
    this.tvPhoneQuestion = tvPhoneQuestion;
    this.tvVeryLikely = tvVeryLikely;
    this.tvWhyQuestion = tvWhyQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestaurantRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestaurantRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because inflate would then return the
    // parent instead of the layout root; the parent still supplies layout params, and attaching
    // happens below so bind always sees the layout's own root.
    View root = inflater.inflate(R.layout.activity_restaurant_ratings, parent, false);
    // attachToParent true requires a non-null parent, since a null one throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestaurantRatingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Each failed lookup breaks out with id still set to the id that failed, skipping the
    // constructor and every later lookup; for example, if edt_Guest_Phone is missing, the 17
    // lookups before it succeed, the remaining ones never run, and the message names
    // edt_Guest_Phone.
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

      id = R.id.btn_NPS_0;
      Button btnNPS0 = ViewBindings.findChildViewById(rootView, id);
      if (btnNPS0 == null) {
        break missingId;
      }

      id = R.id.btn_NPS_1;
      Button btnNPS1 = ViewBindings.findChildViewById(rootView, id);
      if (btnNPS1 == null) {
        break missingId;
      }

      // Looked up right after btn_NPS_1 rather than after btn_NPS_9, so when both btn_NPS_2 and
      // btn_NPS_10 are missing, the error names btn_NPS_10.
      id = R.id.btn_NPS_10;
      Button btnNPS10 = ViewBindings.findChildViewById(rootView, id);
      if (btnNPS10 == null) {
        break missingId;
      }

      id = R.id.btn_NPS_2;
      Button btnNPS2 = ViewBindings.findChildViewById(rootView, id);
      if (btnNPS2 == null) {
        break missingId;
      }

      id = R.id.btn_NPS_3;
      Button btnNPS3 = ViewBindings.findChildViewById(rootView, id);
      if (btnNPS3 == null) {
        break missingId;
      }

      id = R.id.btn_NPS_4;
      Button btnNPS4 = ViewBindings.findChildViewById(rootView, id);
      if (btnNPS4 == null) {
        break missingId;
      }

      id = R.id.btn_NPS_5;
      Button btnNPS5 = ViewBindings.findChildViewById(rootView, id);
      if (btnNPS5 == null) {
        break missingId;
      }

      id = R.id.btn_NPS_6;
      Button btnNPS6 = ViewBindings.findChildViewById(rootView, id);
      if (btnNPS6 == null) {
        break missingId;
      }

      id = R.id.btn_NPS_7;
      Button btnNPS7 = ViewBindings.findChildViewById(rootView, id);
      if (btnNPS7 == null) {
        break missingId;
      }

      id = R.id.btn_NPS_8;
      Button btnNPS8 = ViewBindings.findChildViewById(rootView, id);
      if (btnNPS8 == null) {
        break missingId;
      }

      id = R.id.btn_NPS_9;
      Button btnNPS9 = ViewBindings.findChildViewById(rootView, id);
      if (btnNPS9 == null) {
        break missingId;
      }

      id = R.id.btn_Send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edt_Guest_Email;
      EditText edtGuestEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtGuestEmail == null) {
        break missingId;
      }

      id = R.id.edt_Guest_Name;
      EditText edtGuestName = ViewBindings.findChildViewById(rootView, id);
      if (edtGuestName == null) {
        break missingId;
      }

      id = R.id.edt_Guest_Phone;
      EditText edtGuestPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtGuestPhone == null) {
        break missingId;
      }

      id = R.id.edt_Remarks;
      EditText edtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtRemarks == null) {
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

      // This lookup, like the eleven button lookups, searches under the root, so bind checks only
      // that each id exists somewhere under it and not that the buttons sit inside this layout.
      id = R.id.ly_NPS_Buttons;
      LinearLayout lyNPSButtons = ViewBindings.findChildViewById(rootView, id);
      if (lyNPSButtons == null) {
        break missingId;
      }

      id = R.id.tv_Email_Question;
      TextView tvEmailQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailQuestion == null) {
        break missingId;
      }

      id = R.id.tv_NPS_Question;
      TextView tvNPSQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvNPSQuestion == null) {
        break missingId;
      }

      id = R.id.tv_Name_Question;
      TextView tvNameQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvNameQuestion == null) {
        break missingId;
      }

      id = R.id.tv_Not_Likely;
      TextView tvNotLikely = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLikely == null) {
        break missingId;
      }

      id = R.id.tv_Phone_Question;
      TextView tvPhoneQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneQuestion == null) {
        break missingId;
      }

      id = R.id.tv_Very_Likely;
      TextView tvVeryLikely = ViewBindings.findChildViewById(rootView, id);
      if (tvVeryLikely == null) {
        break missingId;
      }

      id = R.id.tv_Why_Question;
      TextView tvWhyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvWhyQuestion == null) {
        break missingId;
      }

      // Reached only after all 29 lookups returned non-null views, which is what backs the NonNull
      // declaration on every field; the cast on rootView is the one step here that can still fail.
      return new ActivityRestaurantRatingsBinding((RelativeLayout) rootView, PageButtonsBar,
          btnBack, btnFlipper, btnNPS0, btnNPS1, btnNPS10, btnNPS2, btnNPS3, btnNPS4, btnNPS5,
          btnNPS6, btnNPS7, btnNPS8, btnNPS9, btnSend, edtGuestEmail, edtGuestName, edtGuestPhone,
          edtRemarks, imgPageBackground, lyMainPageFunctions, lyNPSButtons, tvEmailQuestion,
          tvNPSQuestion, tvNameQuestion, tvNotLikely, tvPhoneQuestion, tvVeryLikely, tvWhyQuestion);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // layout id is absent, for example one ending in btn_NPS_10, instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
