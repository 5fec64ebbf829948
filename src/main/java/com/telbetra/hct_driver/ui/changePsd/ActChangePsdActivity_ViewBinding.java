/*
 * Butter Knife binding for ActChangePsdActivity: the constructor finds the three password fields
 * and the finish view in source, stores them on the activity and routes finish clicks to
 * onClickFinish. unbind nulls those fields and removes the listener.
 */
package com.telbetra.hct_driver.ui.changePsd;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.base.BaseActivity_ViewBinding;
import com.telbetra.hct_driver.common.widget.EditDescribeBodyView;

public class ActChangePsdActivity_ViewBinding<T extends ActChangePsdActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can detach the click listener.
   */
  private View finishView;

  public ActChangePsdActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.old_psd = finder.findRequiredViewAsType(source, R.id.old_psd, "field 'old_psd'", EditDescribeBodyView.class);
    target.new_psd = finder.findRequiredViewAsType(source, R.id.new_psd, "field 'new_psd'", EditDescribeBodyView.class);
    target.re_new_psd = finder.findRequiredViewAsType(source, R.id.re_new_psd, "field 're_new_psd'", EditDescribeBodyView.class);
    // The description string is what the required lookup reports if the finish id is missing from
    // source.
    View view = finder.findRequiredView(source, R.id.finish, "field 'tv_finish' and method 'onClickFinish'");
    target.tv_finish = finder.castView(view, R.id.finish, "field 'tv_finish'", TextView.class);
    finishView = view;
    // The debouncing listener ignores further clicks until its reset is posted to the main thread,
    // so a quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClickFinish();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind, so the activity's fields can still be cleared
    // afterwards.
    T target = this.target;

    super.unbind();

    target.old_psd = null;
    target.new_psd = null;
    target.re_new_psd = null;
    target.tv_finish = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
