/*
 * Implements Butter Knife's ViewBinder for PhoneItemView; each bind call returns a binding that
 * fills its view fields.
 */
package com.telbetra.hct_driver.common.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneItemView_ViewBinder implements ViewBinder<PhoneItemView> {
  @Override
  public Unbinder bind(Finder finder, PhoneItemView target, Object source) {
    return new PhoneItemView_ViewBinding<>(target, finder, source);
  }
}
