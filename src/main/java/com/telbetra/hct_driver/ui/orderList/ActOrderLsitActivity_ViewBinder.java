/*
 * Binds an order-list activity to its views by passing finder, target and source to a new
 * ActOrderLsitActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.telbetra.hct_driver.ui.orderList;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActOrderLsitActivity_ViewBinder implements ViewBinder<ActOrderLsitActivity> {
  @Override public Unbinder bind(Finder finder, ActOrderLsitActivity target, Object source) {
    return new ActOrderLsitActivity_ViewBinding<>(target, finder, source);
  }
}
