/*
 * Binds an OrderListFragment to its views by passing finder, target and source to a new
 * OrderListFragment_ViewBinding, which is returned as the Unbinder.
 */
package com.telbetra.hct_driver.ui.orderList.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListFragment_ViewBinder implements ViewBinder<OrderListFragment> {
  @Override public Unbinder bind(Finder finder, OrderListFragment target, Object source) {
    return new OrderListFragment_ViewBinding<>(target, finder, source);
  }
}
