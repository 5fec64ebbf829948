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
        setAutoMeasureEnabled(false);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        measureAll(this, recycler, state, widthSpec, heightSpec, 1, getOrientation() == VERTICAL);
    }

    /**
     * Measures all items in lines of {@code spans} items (each line as tall/wide as its largest
     * item) and sets the manager's measured size; an EXACTLY spec keeps its size.
     */
    static void measureAll(RecyclerView.LayoutManager lm, RecyclerView.Recycler recycler, RecyclerView.State state,
                           int widthSpec, int heightSpec, int spans, boolean vertical) {
        int crossSpec = vertical ? widthSpec : heightSpec;
        int crossPadding = vertical ? lm.getPaddingLeft() + lm.getPaddingRight() : lm.getPaddingTop() + lm.getPaddingBottom();
        int mainPadding = vertical ? lm.getPaddingTop() + lm.getPaddingBottom() : lm.getPaddingLeft() + lm.getPaddingRight();
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int cellSpec = free;
        if (MeasureSpec.getMode(crossSpec) != MeasureSpec.UNSPECIFIED) {
            int cell = Math.max(0, (MeasureSpec.getSize(crossSpec) - crossPadding) / spans);
            cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        }
        int main = 0, cross = 0, lineMain = 0, lineCross = 0;
        Rect insets = new Rect();
        int count = state.getItemCount();
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            lm.calculateItemDecorationsForChild(child, insets);
            int hExtra = lp.leftMargin + lp.rightMargin + insets.left + insets.right;
            int vExtra = lp.topMargin + lp.bottomMargin + insets.top + insets.bottom;
            child.measure(ViewGroup.getChildMeasureSpec(vertical ? cellSpec : free, hExtra, lp.width),
                    ViewGroup.getChildMeasureSpec(vertical ? free : cellSpec, vExtra, lp.height));
            int w = child.getMeasuredWidth() + hExtra;
            int h = child.getMeasuredHeight() + vExtra;
            recycler.recycleView(child);
            lineMain = Math.max(lineMain, vertical ? h : w);
            lineCross += vertical ? w : h;
            if ((i + 1) % spans == 0 || i == count - 1) {
                main += lineMain;
                cross = Math.max(cross, lineCross);
                lineMain = 0;
                lineCross = 0;
            }
        }
        main += mainPadding;
        cross += crossPadding;
        lm.setMeasuredDimension(resolve(vertical ? cross : main, widthSpec), resolve(vertical ? main : cross, heightSpec));
    }

    private static int resolve(int size, int spec) {
        return MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(spec) : size;
    }
}
