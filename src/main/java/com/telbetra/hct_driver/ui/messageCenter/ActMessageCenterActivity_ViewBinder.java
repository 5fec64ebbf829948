/*
 * Butter Knife's binder for ActMessageCenterActivity; each bind returns a new
 * ActMessageCenterActivity_ViewBinding, which serves as the Unbinder.
 */
package com.telbetra.hct_driver.ui.messageCenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActMessageCenterActivity_ViewBinder implements ViewBinder<ActMessageCenterActivity> {
  @Override
  public Unbinder bind(Finder finder, ActMessageCenterActivity target, Object source) {
    return new ActMessageCenterActivity_ViewBinding<>(target, finder, source);
  }
}
