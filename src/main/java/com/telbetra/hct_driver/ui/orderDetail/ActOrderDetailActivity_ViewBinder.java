/*
 * Plugs the order-detail activity into ButterKnife: bind wraps the target, finder and view source
 * in a new ActOrderDetailActivity_ViewBinding and returns it as the Unbinder.
 */
package com.telbetra.hct_driver.ui.orderDetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActOrderDetailActivity_ViewBinder implements ViewBinder<ActOrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ActOrderDetailActivity target, Object source) {
    return new ActOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
