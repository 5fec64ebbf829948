/*
 * Creates the ActForgetPsdActivity_ViewBinding that wires the activity's views and click handlers,
 * and returns it as the Unbinder.
 */
package com.telbetra.hct_driver.ui.forgetPsd;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActForgetPsdActivity_ViewBinder implements ViewBinder<ActForgetPsdActivity> {
  @Override
  public Unbinder bind(Finder finder, ActForgetPsdActivity target, Object source) {
    return new ActForgetPsdActivity_ViewBinding<>(target, finder, source);
  }
}
