/*
 * Finds the activity's views by id, assigns them to its fields, and routes clicks on the finish
 * view to onClickFinish. unbind reverses all of this. The finish view is kept in its own field so
 * that unbind can still detach its listener after the activity's fields have been cleared.
 */
package com.telbetra.hct_driver.ui.config;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.base.BaseActivity_ViewBinding;
import com.telbetra.hct_driver.common.widget.EditDescribeBodyView;
import com.rey.material.widget.TextView;

public class ActConfigActivity_ViewBinding<T extends ActConfigActivity> extends BaseActivity_ViewBinding<T> {
  private View finishView;

  public ActConfigActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.dt_ip = finder.findRequiredViewAsType(source, R.id.dt_ip, "field 'dt_ip'", EditDescribeBodyView.class);
    View view;
    // findRequiredView fails with this description if the id is missing from the layout, so a
    // missing finish view shows up at bind time.
    view = finder.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClickFinish'");
    target.finish = finder.castView(view, R.id.finish, "field 'finish'", TextView.class);
    finishView = view;
    // The debouncing listener suppresses rapid repeat taps, which limits repeated onClickFinish
    // calls from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before super.unbind, so the clearing below still reaches the activity even
    // if the base unbind resets its own reference.
    T target = this.target;

    super.unbind();

    target.dt_ip = null;
    target.finish = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
