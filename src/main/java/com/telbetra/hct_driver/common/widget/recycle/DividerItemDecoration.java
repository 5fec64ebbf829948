/*
 * Item decoration that draws one drawable after each item of a linear RecyclerView and reserves
 * room for it. The orientation is checked in the constructor. getItemOffsets adds the drawable's
 * intrinsic height below each item (vertical) or its width to the right (horizontal). onDraw
 * paints the drawable in that gap for each laid-out child.
 */
package com.telbetra.hct_driver.common.widget.recycle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the given drawable after every item: below it for a VERTICAL list, right of it for HORIZONTAL.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int orientation;

    public DividerItemDecoration(Context context, int orientation, int drawableRes) {
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            // Any value other than the two LinearLayoutManager constants is rejected at
            // construction.
            throw new IllegalArgumentException("invalid orientation " + orientation);
        }
        this.orientation = orientation;
        this.divider = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean vertical = orientation == LinearLayoutManager.VERTICAL;
        // Only attached children are visited, so off-screen items get no divider drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // For example, bottom 200, bottomMargin 8 and translationY 0 give top 208. A 2px
                // divider then spans 208 to 210, across the padded width. The translation term
                // keeps the divider on its item while the item is animating.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                // The same placement turned sideways: the divider starts after the right margin
                // and runs between the top and bottom padding.
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop(),
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Intrinsic size is -1 for drawables without one, such as a plain color. Clamping to 0
            // keeps the offset from going negative.
            outRect.set(0, 0, 0, Math.max(divider.getIntrinsicHeight(), 0));
        } else {
            outRect.set(0, 0, Math.max(divider.getIntrinsicWidth(), 0), 0);
        }
    }
}
