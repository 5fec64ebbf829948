/*
 * Factory that builds a CallPhoneDialog_ViewBinding, which looks up and assigns the dialog's
 * views.
 */
package com.telbetra.hct_driver.common.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CallPhoneDialog_ViewBinder implements ViewBinder<CallPhoneDialog> {
  @Override
  public Unbinder bind(Finder finder, CallPhoneDialog target, Object source) {
    return new CallPhoneDialog_ViewBinding<>(target, finder, source);
  }
}
