/*
 * Butter Knife entry point for CalculateRouteActivity that builds the binding which assigns and
 * later clears its view fields.
 */
package com.telbetra.hct_driver.map.multiroute;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CalculateRouteActivity_ViewBinder implements ViewBinder<CalculateRouteActivity> {
  @Override
  public Unbinder bind(Finder finder, CalculateRouteActivity target, Object source) {
    return new CalculateRouteActivity_ViewBinding<>(target, finder, source);
  }
}
