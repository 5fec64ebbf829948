/*
 * Butter Knife entry point that, given an ActChangePsdActivity, builds the
 * ActChangePsdActivity_ViewBinding that binds its views and returns it as the Unbinder.
 */
package com.telbetra.hct_driver.ui.changePsd;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActChangePsdActivity_ViewBinder implements ViewBinder<ActChangePsdActivity> {
  @Override
  public Unbinder bind(Finder finder, ActChangePsdActivity target, Object source) {
    return new ActChangePsdActivity_ViewBinding<ActChangePsdActivity>(target, finder, source);
  }
}
