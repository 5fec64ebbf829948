/*
 * Binds the list screen's views after the parent binding has bound its own views: a recycler view,
 * two refresh layouts and a multi-state view, each looked up by resource id and stored on the
 * target. unbind clears them again after the parent has unbound.
 */
package com.telbetra.hct_driver.common.base;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.cjj.MaterialRefreshLayout;
import com.kennyc.view.MultiStateView;
import com.telbetra.hct_driver.R;

public class BaseActivityList_ViewBinding<T extends BaseActivityList> extends BaseActivity_ViewBinding<T> {
  public BaseActivityList_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup is required, so a layout missing any of these ids fails while binding instead of
    // leaving the field null.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", MaterialRefreshLayout.class);
    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
    target.empty_refresh = finder.findRequiredViewAsType(source, R.id.empty_refresh, "field 'empty_refresh'", MaterialRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind(), so these fields can still be
    // cleared if the parent call resets this.target.
    T target = this.target;
    super.unbind();

    target.mRecyclerView = null;
    target.mRefresh = null;
    target.mMultiStateView = null;
    target.empty_refresh = null;
  }
}
