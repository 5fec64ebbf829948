/*
 * Butter Knife's binder for ActMainMenuActivity; each bind builds a new
 * ActMainMenuActivity_ViewBinding, which is also the returned Unbinder.
 */
package com.telbetra.hct_driver.ui.mainMenu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActMainMenuActivity_ViewBinder implements ViewBinder<ActMainMenuActivity> {
  @Override
  public Unbinder bind(Finder finder, ActMainMenuActivity target, Object source) {
    return new ActMainMenuActivity_ViewBinding<>(target, finder, source);
  }
}
