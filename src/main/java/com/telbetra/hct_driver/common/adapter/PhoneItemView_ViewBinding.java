/*
 * The lookup is required: if the source has no tv_info TextView, binding fails with a message
 * naming the field. Nulling target in unbind is what lets a second call be detected.
 */
package com.telbetra.hct_driver.common.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telbetra.hct_driver.R;

/**
 * Binds the phone row's text view; unbind clears it and throws if called twice.
 */
public class PhoneItemView_ViewBinding<T extends PhoneItemView> implements Unbinder {
  protected T target;

  public PhoneItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_info = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_info = null;

    this.target = null;
  }
}
