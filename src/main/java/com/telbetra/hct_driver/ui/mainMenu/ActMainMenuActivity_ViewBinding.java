/*
 * Connects the main menu's four entries to the activity's click methods and detaches them on
 * unbind. Each view is kept in a field only so that unbind can reach it.
 */
package com.telbetra.hct_driver.ui.mainMenu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.base.BaseActivity_ViewBinding;

public class ActMainMenuActivity_ViewBinding<T extends ActMainMenuActivity> extends BaseActivity_ViewBinding<T> {
  private View todayOrderView;

  private View allOrderView;

  private View messageCenterView;

  private View meView;

  public ActMainMenuActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView throws if the id is absent, using the quoted text to name the missing
    // binding.
    view = finder.findRequiredView(source, R.id.tv_today_order, "method 'onClickTodayOrder'");
    todayOrderView = view;
    // Butter Knife's debouncing listener ignores clicks on any debounced view until the main
    // thread's next pass, so a fast double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTodayOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_order, "method 'onClickAllOrder'");
    allOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAllOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message_center, "method 'onClickMessageCenter'");
    messageCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMessageCenter();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_me, "method 'onClickMe'");
    meView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMe();
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    // Removing the listeners drops the anonymous classes' hold on target, so the views do not keep
    // the activity alive.
    todayOrderView.setOnClickListener(null);
    todayOrderView = null;
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    messageCenterView.setOnClickListener(null);
    messageCenterView = null;
    meView.setOnClickListener(null);
    meView = null;
  }
}
