/*
 * Gives each RecyclerView item half the spacing on every side and pads the list by the same half,
 * so neighbours and outer edges both get the full gap.
 */
package com.IxdaRo.OnTablet;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDecoration_Spacing extends RecyclerView.ItemDecoration {
    private int            halfSpace;

    ItemDecoration_Spacing(int space) {
        // Integer division: 10 gives 5 and 9 gives 4.
        this.halfSpace = space / 2;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Padding is only set when it differs.
        if (parent.getPaddingLeft() != this.halfSpace) {
            parent.setPadding(this.halfSpace, this.halfSpace, this.halfSpace, this.halfSpace);
            parent.setClipToPadding(false);
        }

        outRect.top = this.halfSpace;
        outRect.bottom = this.halfSpace;
        outRect.left = this.halfSpace;
        outRect.right = this.halfSpace;
    }
}
