/*
 * Binds a fragment's toolbar and toolbar title views, when the layout has them, and clears both on
 * unbind.
 */
package com.telbetra.hct_driver.common.base;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telbetra.hct_driver.R;

public class BaseSupportFragment_ViewBinding<T extends BaseSupportFragment> implements Unbinder {
  protected T target;

  public BaseSupportFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Optional lookups leave a field null when the layout lacks that id, so fragment code must
    // null-check these views before using them.
    target.toolbarView = finder.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.toolbarTitleView = finder.findOptionalViewAsType(source, R.id.toolbar_title, "field 'toolbarTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works only once: target is nulled at the end, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarView = null;
    target.toolbarTitleView = null;

    this.target = null;
  }
}
