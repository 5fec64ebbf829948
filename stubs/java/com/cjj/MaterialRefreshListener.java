// Stand-in for the MaterialRefreshLayout library (com.cjj, not served): its refresh listener.
package com.cjj;

public abstract class MaterialRefreshListener {

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /** No load-more in the stand-in; callers call super. */
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
