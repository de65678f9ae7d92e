/*
 * Binds the row_basket_header layout, a RelativeLayout with four TextViews for item name, price,
 * quantity and total, to typed fields. The inflate methods build the row and hand it to bind,
 * which looks up the four text views in that order. The binding is built only when every one of
 * them is present. The first missing view stops the search and is reported by resource name.
 */
package com.IxdaRo.OnTablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.IxdaRo.OnTablet.R;

public final class RowBasketHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvItemPrice;

    @NonNull
    public final TextView tvItemQty;

    @NonNull
    public final TextView tvItemTotal;

    /**
     * Private, so a binding is created only by bind after all four text views have been found
     * non-null.
     */
    private RowBasketHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvItemName,
            @NonNull TextView tvItemPrice, @NonNull TextView tvItemQty,
            @NonNull TextView tvItemTotal) {
        this.rootView = rootView;
        this.tvItemName = tvItemName;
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
    public static RowBasketHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowBasketHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the row layout params that match parent.
        // The addView below attaches the row when requested, and then parent must not be null.
        View root = inflater.inflate(R.layout.row_basket_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowBasketHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Every lookup sets id before searching, so a break carries the failed id out. If
        // tv_Item_Qty is absent, name and price are found, id holds R.id.tv_Item_Qty, and the
        // exception names it; the total lookup is never attempted.
        missingId: {
            id = R.id.tv_Item_Name;
            TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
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

            // All four text views exist at this point. The root must be a RelativeLayout, or this
            // cast throws ClassCastException.
            return new RowBasketHeaderBinding((RelativeLayout) rootView, tvItemName, tvItemPrice,
                    tvItemQty, tvItemTotal);
        }
        // The id left by the failed lookup is turned into its package:type/entry name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
