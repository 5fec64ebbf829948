/*
 * Implements Butter Knife's ViewBinder for OrderMsgListItem; every bind call returns a binding
 * that looks up and stores its views.
 */
package com.telbetra.hct_driver.common.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderMsgListItem_ViewBinder implements ViewBinder<OrderMsgListItem> {
  @Override
  public Unbinder bind(Finder finder, OrderMsgListItem target, Object source) {
    return new OrderMsgListItem_ViewBinding<>(target, finder, source);
  }
}
