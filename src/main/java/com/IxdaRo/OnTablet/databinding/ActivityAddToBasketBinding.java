/*
 * Binds the add-to-basket screen's inflated layout to final, typed view fields, so callers reach
 * each widget through a field instead of repeated ID lookups. Both inflate overloads build the
 * view tree and pass it to bind. Callers can also call bind directly on a tree they already have.
 * bind looks up fifteen required children by ID in a fixed order and either returns a binding
 * whose fields are all non-null or throws. The exception names the first ID it could not find.
 */
package com.IxdaRo.OnTablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.IxdaRo.OnTablet.R;

public final class ActivityAddToBasketBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which is what the ViewBinding contract
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is not a child lookup. bind fills it with the root view itself, so this field and
   * getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout MainLayout;

  /**
   * Each public field is final and is set once in the constructor from a lookup that bind has
   * already null-checked.
   */
  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageButton btnMinus;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final EditText edtAddOnRemarks;

  @NonNull
  public final EditText edtQty;

  @NonNull
  public final TextView itemAboutTxt;

  @NonNull
  public final TextView itemNameTxt;

  @NonNull
  public final LinearLayout lyMultipleAddOns;

  @NonNull
  public final RadioGroup rgSingleAddOn;

  @NonNull
  public final ScrollView svScroll;

  @NonNull
  public final TextView tvAddOnRemarks;

  @NonNull
  public final TextView tvChooseAddOn;

  @NonNull
  public final TextView tvChooseQty;

  @NonNull
  public final TextView tvItemPrice;

  /**
   * The constructor is private, so instances come only from bind, which passes in views it has
   * confirmed exist; the constructor stores them as given.
   */
  private ActivityAddToBasketBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout MainLayout, @NonNull ImageButton btnAdd, @NonNull Button btnCancel,
      @NonNull ImageButton btnMinus, @NonNull Button btnOK, @NonNull EditText edtAddOnRemarks,
      @NonNull EditText edtQty, @NonNull TextView itemAboutTxt, @NonNull TextView itemNameTxt,
      @NonNull LinearLayout lyMultipleAddOns, @NonNull RadioGroup rgSingleAddOn,
      @NonNull ScrollView svScroll, @NonNull TextView tvAddOnRemarks,
      @NonNull TextView tvChooseAddOn, @NonNull TextView tvChooseQty, @NonNull TextView tvItemPrice) {
    this.rootView = rootView;
    this.MainLayout = MainLayout;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnMinus = btnMinus;
    this.btnOK = btnOK;
    this.edtAddOnRemarks = edtAddOnRemarks;
    this.edtQty = edtQty;
    this.itemAboutTxt = itemAboutTxt;
    this.itemNameTxt = itemNameTxt;
    this.lyMultipleAddOns = lyMultipleAddOns;
    this.rgSingleAddOn = rgSingleAddOn;
    this.svScroll = svScroll;
    this.tvAddOnRemarks = tvAddOnRemarks;
    this.tvChooseAddOn = tvChooseAddOn;
    this.tvChooseQty = tvChooseQty;
    this.tvItemPrice = tvItemPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the layout attributes of the XML root are not turned into
   * layout params, and the root stays detached.
   */
  @NonNull
  public static ActivityAddToBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a non-null parent lets the inflater build suitable layout params for the root even
   * though it is not attached during inflation. If attachToParent is true, parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityAddToBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_to_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout with every listed ID somewhere beneath it. Otherwise this
   * throws instead of returning a partly filled binding.
   */
  @NonNull
  public static ActivityAddToBasketBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return, and id still holds
    // the ID that failed.
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any missing-ID check runs.
      RelativeLayout MainLayout = (RelativeLayout) rootView;

      // The lookup order decides what gets reported: if both btn_Add and edt_Qty are absent, only
      // btn_Add is named in the exception.
      id = R.id.btn_Add;
      // The lookup is generic, so a view found with a class that differs from the field type fails
      // with ClassCastException on assignment rather than coming back null.
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_Cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_Minus;
      ImageButton btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_OK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.edt_AddOn_Remarks;
      EditText edtAddOnRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtAddOnRemarks == null) {
        break missingId;
      }

      id = R.id.edt_Qty;
      EditText edtQty = ViewBindings.findChildViewById(rootView, id);
      if (edtQty == null) {
        break missingId;
      }

      id = R.id.item_aboutTxt;
      TextView itemAboutTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutTxt == null) {
        break missingId;
      }

      id = R.id.item_nameTxt;
      TextView itemNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTxt == null) {
        break missingId;
      }

      id = R.id.ly_Multiple_AddOns;
      LinearLayout lyMultipleAddOns = ViewBindings.findChildViewById(rootView, id);
      if (lyMultipleAddOns == null) {
        break missingId;
      }

      id = R.id.rg_Single_AddOn;
      RadioGroup rgSingleAddOn = ViewBindings.findChildViewById(rootView, id);
      if (rgSingleAddOn == null) {
        break missingId;
      }

      id = R.id.sv_scroll;
      ScrollView svScroll = ViewBindings.findChildViewById(rootView, id);
      if (svScroll == null) {
        break missingId;
      }

      id = R.id.tv_AddOn_Remarks;
      TextView tvAddOnRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOnRemarks == null) {
        break missingId;
      }

      id = R.id.tv_Choose_AddOn;
      TextView tvChooseAddOn = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAddOn == null) {
        break missingId;
      }

      id = R.id.tv_Choose_Qty;
      TextView tvChooseQty = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseQty == null) {
        break missingId;
      }

      id = R.id.tv_Item_Price;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The second cast of rootView cannot fail,
      // because the same cast at the top of the block already succeeded.
      return new ActivityAddToBasketBinding((RelativeLayout) rootView, MainLayout, btnAdd, btnCancel,
          btnMinus, btnOK, edtAddOnRemarks, edtQty, itemAboutTxt, itemNameTxt, lyMultipleAddOns,
          rgSingleAddOn, svScroll, tvAddOnRemarks, tvChooseAddOn, tvChooseQty, tvItemPrice);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, for example one ending
    // in id/btn_OK, so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers are not forced to handle a layout that lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
