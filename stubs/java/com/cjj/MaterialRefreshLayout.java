// Stand-in for the MaterialRefreshLayout library (com.cjj, not served): pull to refresh built on
// support-v4 SwipeRefreshLayout. Holds exactly one (scrollable) child.
package com.cjj;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class MaterialRefreshLayout extends SwipeRefreshLayout {
    private MaterialRefreshListener listener;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh(MaterialRefreshLayout.this);
                }
            }
        });
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    /** Shows the spinner and calls the listener's onRefresh. */
    public void autoRefresh() {
        setRefreshing(true);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    public void finishRefresh() {
        setRefreshing(false);
    }
}
