/*
 * Assigns CallPhoneDialog's RecyclerView and cancel button from the view source, then clears them
 * again on unbind. The lookup fails if either ID is absent or has the wrong type.
 */
package com.telbetra.hct_driver.common.widget;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telbetra.hct_driver.R;
import com.rey.material.widget.Button;

public class CallPhoneDialog_ViewBinding<T extends CallPhoneDialog> implements Unbinder {
  protected T target;

  @UiThread
  public CallPhoneDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recycler_view = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.bt_cancel = finder.findRequiredViewAsType(source, R.id.bt_cancel, "field 'bt_cancel'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_view = null;
    target.bt_cancel = null;

    this.target = null;
  }
}
