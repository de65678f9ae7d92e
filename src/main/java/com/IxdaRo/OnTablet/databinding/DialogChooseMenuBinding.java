/*
 * Binds the dialog_choose_menu layout, a LinearLayout holding a Spinner of menus, a title and
 * confirm and cancel buttons, to typed fields. The inflate methods build the views and delegate to
 * bind. bind searches for each required child in turn and returns a binding only when all four
 * exist; otherwise it throws with the name of the first missing id.
 */
package com.IxdaRo.OnTablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.IxdaRo.OnTablet.R;

public final class DialogChooseMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancelChooseMenu;

    @NonNull
    public final Button btnConfirmChooseMenu;

    @NonNull
    public final Spinner spMenus;

    @NonNull
    public final TextView tvDialogTitle;

    /**
     * Reachable only through bind, so every field is non-null once construction completes.
     */
    private DialogChooseMenuBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCancelChooseMenu, @NonNull Button btnConfirmChooseMenu,
            @NonNull Spinner spMenus, @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.btnCancelChooseMenu = btnCancelChooseMenu;
        this.btnConfirmChooseMenu = btnConfirmChooseMenu;
        this.spMenus = spMenus;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to shape the root's layout params; adding the view happens
        // below, and that step needs a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_choose_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseMenuBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out with id left on that lookup. If sp_Menus is missing, for
        // instance, the two buttons are found, id holds R.id.sp_Menus, and the error path reports
        // that id.
        missingId: {
            id = R.id.btn_Cancel_Choose_Menu;
            Button btnCancelChooseMenu = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelChooseMenu == null) {
                break missingId;
            }

            id = R.id.btn_Confirm_Choose_Menu;
            Button btnConfirmChooseMenu = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmChooseMenu == null) {
                break missingId;
            }

            id = R.id.sp_Menus;
            Spinner spMenus = ViewBindings.findChildViewById(rootView, id);
            if (spMenus == null) {
                break missingId;
            }

            // This id is also looked up in dialog_activate_licence; each binding resolves it only
            // within its own root.
            id = R.id.tv_Dialog_Title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            // Every lookup has succeeded at this point. The root must be a LinearLayout, or this
            // cast throws ClassCastException.
            return new DialogChooseMenuBinding((LinearLayout) rootView, btnCancelChooseMenu,
                    btnConfirmChooseMenu, spMenus, tvDialogTitle);
        }
        // The failing id is converted to its resource name so the exception identifies the view,
        // not just an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
