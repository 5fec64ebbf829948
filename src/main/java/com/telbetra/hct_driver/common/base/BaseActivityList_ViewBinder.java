/*
 * Builds the view binding for a BaseActivityList when the binding library asks for one, passing
 * the finder and view source through unchanged.
 */
package com.telbetra.hct_driver.common.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseActivityList_ViewBinder implements ViewBinder<BaseActivityList> {
  @Override
  public Unbinder bind(Finder finder, BaseActivityList target, Object source) {
    return new BaseActivityList_ViewBinding<>(target, finder, source);
  }
}
