/*
 * Binds an OrderListFragment to its layout. After the base fragment binding, it looks up the
 * multi-state container, two MaterialRefreshLayouts for the list and the empty state, the recycler
 * view and the toolbar. Clicks on the retry view go to retry. Unbind reverses this by nulling each
 * field and removing the retry listener, so it must follow a constructor that completed.
 */
package com.telbetra.hct_driver.ui.orderList.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cjj.MaterialRefreshLayout;
import com.kennyc.view.MultiStateView;
import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.base.BaseSupportFragment_ViewBinding;

public class OrderListFragment_ViewBinding<T extends OrderListFragment> extends BaseSupportFragment_ViewBinding<T> {
  private View retryView;

  public OrderListFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // Each required lookup throws if its id is missing or has the wrong type, so the layout must
    // contain every one of these views.
    target.multiStateView = finder.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.refreshView = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refreshView'", MaterialRefreshLayout.class);
    target.empty_refresh = finder.findRequiredViewAsType(source, R.id.empty_refresh, "field 'empty_refresh'", MaterialRefreshLayout.class);
    target.orderListView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'orderListView'", RecyclerView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The retry view has no field on the target. It is kept only here so that unbind can remove
    // its listener.
    view = finder.findRequiredView(source, R.id.retry, "method 'retry'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
  }

  @Override
  public void unbind() {
    T target = (T) this.target;
    super.unbind();
    target.multiStateView = null;
    target.refreshView = null;
    target.empty_refresh = null;
    target.orderListView = null;
    target.mToolbar = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
