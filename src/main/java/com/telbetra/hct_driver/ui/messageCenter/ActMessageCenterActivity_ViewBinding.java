/*
 * Hooks the order message entry to onClickOrderMsg through a debouncing listener and unhooks it on
 * unbind.
 */
package com.telbetra.hct_driver.ui.messageCenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.base.BaseActivity_ViewBinding;

public class ActMessageCenterActivity_ViewBinding<T extends ActMessageCenterActivity> extends BaseActivity_ViewBinding<T> {
  private View orderMsgView;

  public ActMessageCenterActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // Throws if the layout has no tv_order_msg view.
    view = finder.findRequiredView(source, R.id.tv_order_msg, "method 'onClickOrderMsg'");
    orderMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrderMsg();
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    // Clearing the listener releases the reference to target that the anonymous listener holds.
    orderMsgView.setOnClickListener(null);
    orderMsgView = null;
  }
}
