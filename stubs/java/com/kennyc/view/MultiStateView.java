// Stand-in for the MultiStateView library (com.kennyc, not served): a FrameLayout showing one of
// its content / error / empty / loading children. Children are chosen by android:tag="content",
// "error", "empty" or "loading" (an untagged child counts as content); the initial state comes
// from app:msv_viewState (content|error|empty|loading, default content).
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telbetra.hct_driver.R;

public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;
    private static final String[] TAGS = {"content", "error", "empty", "loading"};

    private int viewState;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        viewState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        a.recycle();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setVisibility(stateOf(child) == viewState ? VISIBLE : GONE);
    }

    public void setViewState(int state) {
        viewState = state;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(stateOf(child) == state ? VISIBLE : GONE);
        }
    }

    private static int stateOf(View child) {
        Object tag = child.getTag();
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(tag)) {
                return i;
            }
        }
        return VIEW_STATE_CONTENT;
    }
}
