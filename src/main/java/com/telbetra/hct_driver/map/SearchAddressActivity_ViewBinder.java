/*
 * Butter Knife entry point for SearchAddressActivity that builds the binding which fills its view
 * fields and later clears them.
 */
package com.telbetra.hct_driver.map;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchAddressActivity_ViewBinder implements ViewBinder<SearchAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchAddressActivity target, Object source) {
    return new SearchAddressActivity_ViewBinding<>(target, finder, source);
  }
}
