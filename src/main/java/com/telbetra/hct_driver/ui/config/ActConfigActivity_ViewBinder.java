/*
 * Creates the ActConfigActivity_ViewBinding that wires the activity's views and click handler, and
 * returns it as the Unbinder.
 */
package com.telbetra.hct_driver.ui.config;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActConfigActivity_ViewBinder implements ViewBinder<ActConfigActivity> {
  @Override
  public Unbinder bind(Finder finder, ActConfigActivity target, Object source) {
    return new ActConfigActivity_ViewBinding<>(target, finder, source);
  }
}
