/*
 * Butter Knife's binder for ActMeActivity; each bind returns a new ActMeActivity_ViewBinding as
 * the Unbinder.
 */
package com.telbetra.hct_driver.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActMeActivity_ViewBinder implements ViewBinder<ActMeActivity> {
  @Override
  public Unbinder bind(Finder finder, ActMeActivity target, Object source) {
    return new ActMeActivity_ViewBinding<>(target, finder, source);
  }
}
