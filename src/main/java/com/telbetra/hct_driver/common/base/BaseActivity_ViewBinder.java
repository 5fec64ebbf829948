/*
 * Creates the BaseActivity view binding on request from the binding library, forwarding the finder
 * and view source to its constructor.
 */
package com.telbetra.hct_driver.common.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseActivity_ViewBinder implements ViewBinder<BaseActivity> {
  @Override
  public Unbinder bind(Finder finder, BaseActivity target, Object source) {
    return new BaseActivity_ViewBinding<>(target, finder, source);
  }
}
