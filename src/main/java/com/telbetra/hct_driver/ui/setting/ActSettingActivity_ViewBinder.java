/*
 * Lets ButterKnife bind an ActSettingActivity by creating its ViewBinding, which also serves as
 * the Unbinder.
 */
package com.telbetra.hct_driver.ui.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActSettingActivity_ViewBinder implements ViewBinder<ActSettingActivity> {
  @Override public Unbinder bind(Finder finder, final ActSettingActivity target, Object source) {
    return new ActSettingActivity_ViewBinding<>(target, finder, source);
  }
}
