/*
 * Returns a new BaseSupportFragment view binding for the given finder and source, which binds the
 * optional toolbar views at once.
 */
package com.telbetra.hct_driver.common.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseSupportFragment_ViewBinder implements ViewBinder<BaseSupportFragment> {
  @Override
  public Unbinder bind(Finder finder, BaseSupportFragment target, Object source) {
    return new BaseSupportFragment_ViewBinding<>(target, finder, source);
  }
}
