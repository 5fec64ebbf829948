/*
 * Implements Butter Knife's ViewBinder for OrderTripItemView; every bind call returns a binding
 * that looks up and stores its views.
 */
package com.telbetra.hct_driver.common.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderTripItemView_ViewBinder implements ViewBinder<OrderTripItemView> {
  @Override
  public Unbinder bind(Finder finder, OrderTripItemView target, Object source) {
    return new OrderTripItemView_ViewBinding<>(target, finder, source);
  }
}
