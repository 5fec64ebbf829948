/*
 * Fills BaseActivity's toolbar fields from the source and clears them in unbind; target is nulled
 * last, so a second unbind throws instead of touching a released screen.
 */
package com.telbetra.hct_driver.common.base;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telbetra.hct_driver.R;

public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
  protected T target;

  public BaseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Optional: screens without the shared toolbar leave these null.
    target.toolbarView = finder.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.toolbarTitleView = finder.findOptionalViewAsType(source, R.id.toolbar_title, "field 'toolbarTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarView = null;
    target.toolbarTitleView = null;

    this.target = null;
  }
}
