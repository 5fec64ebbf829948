/*
 * Implements Butter Knife's ViewBinder for OrderListItemView; every bind call returns a binding
 * that looks up and stores its views.
 */
package com.telbetra.hct_driver.common.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListItemView_ViewBinder implements ViewBinder<OrderListItemView> {
  @Override
  public Unbinder bind(Finder finder, OrderListItemView target, Object source) {
    return new OrderListItemView_ViewBinding<>(target, finder, source);
  }
}
