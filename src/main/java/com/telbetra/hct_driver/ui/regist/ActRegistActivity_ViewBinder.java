/*
 * Links ButterKnife's binder lookup to ActRegistActivity_ViewBinding: each bind call creates one
 * binding for the target and returns it as the Unbinder.
 */
package com.telbetra.hct_driver.ui.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActRegistActivity_ViewBinder implements ViewBinder<ActRegistActivity> {
  @Override
  public Unbinder bind(Finder finder, ActRegistActivity target, Object source) {
    return new ActRegistActivity_ViewBinding<>(target, finder, source);
  }
}
