/*
 * Layout manager that measures every adapter item itself, so the RecyclerView is sized to its
 * whole content rather than to the visible part. With auto-measure off, RecyclerView calls this
 * onMeasure. It fetches each position from the recycler and measures it with margins and
 * decoration insets added. It sums the main-axis sizes and keeps the widest cross-axis size, then
 * recycles each view for the real layout pass.
 */
package com.telbetra.hct_driver.common.widget.recycle;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

/**
 * LinearLayoutManager that measures every item, so the RecyclerView takes its full content size
 * (lists inside scroll views show completely).
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        // Turning auto-measure off is what makes RecyclerView call the onMeasure override below.
        setAutoMeasureEnabled(false);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        boolean vertical = getOrientation() == VERTICAL;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        // Used along the main axis, so each item takes its natural length there.
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int cellSpec = free;
        if (MeasureSpec.getMode(crossSpec) != MeasureSpec.UNSPECIFIED) {
            // For example, a vertical list with widthSpec EXACTLY 1080 and 16px padding on each
            // side gives every item an exact 1048px width. An UNSPECIFIED cross spec leaves items
            // free on both axes.
            cellSpec = MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding), MeasureSpec.EXACTLY);
        }
        int main = 0, cross = 0;
        Rect insets = new Rect();
        // Creates or rebinds a view for every position, so cost grows with the adapter size, not
        // the screen size.
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Fills insets with the offsets of all item decorations for this child, which count as
            // extra space just as margins do.
            calculateItemDecorationsForChild(child, insets);
            int hExtra = lp.leftMargin + lp.rightMargin + insets.left + insets.right;
            int vExtra = lp.topMargin + lp.bottomMargin + insets.top + insets.bottom;
            child.measure(ViewGroup.getChildMeasureSpec(vertical ? cellSpec : free, hExtra, lp.width),
                    ViewGroup.getChildMeasureSpec(vertical ? free : cellSpec, vExtra, lp.height));
            int w = child.getMeasuredWidth() + hExtra;
            int h = child.getMeasuredHeight() + vExtra;
            // Hands the view back to the pool so the layout pass can reuse it.
            recycler.recycleView(child);
            // For example, vertical items 100 and 120 tall with no margins give main 220 before
            // padding. Cross becomes the largest item width.
            main += vertical ? h : w;
            cross = Math.max(cross, vertical ? w : h);
        }
        main += mainPadding;
        cross += crossPadding;
        setMeasuredDimension(resolve(vertical ? cross : main, widthSpec), resolve(vertical ? main : cross, heightSpec));
    }

    private static int resolve(int size, int spec) {
        // Only an EXACTLY spec overrides the content size. For AT_MOST and UNSPECIFIED the summed
        // size is returned as it is.
        return MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(spec) : size;
    }
}
