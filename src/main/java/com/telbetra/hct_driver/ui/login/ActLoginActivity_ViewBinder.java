/*
 * Gives Butter Knife a factory for ActLoginActivity_ViewBinding, which does the view lookup and
 * click wiring for the activity.
 */
package com.telbetra.hct_driver.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActLoginActivity_ViewBinder implements ViewBinder<ActLoginActivity> {
  @Override public Unbinder bind(Finder finder, ActLoginActivity target, Object source) {
    return new ActLoginActivity_ViewBinding<>(target, finder, source);
  }
}
