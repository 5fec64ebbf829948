/*
 * Implements Butter Knife's ViewBinder for DestinationItemView; each bind call returns a binding
 * that looks up and stores its views.
 */
package com.telbetra.hct_driver.common.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DestinationItemView_ViewBinder implements ViewBinder<DestinationItemView> {
  @Override
  public Unbinder bind(Finder finder, DestinationItemView target, Object source) {
    return new DestinationItemView_ViewBinding<>(target, finder, source);
  }
}
