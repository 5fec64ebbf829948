/*
 * Binds the Me screen's two text fields and its settings click, and clears both on unbind.
 */
package com.telbetra.hct_driver.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.base.BaseActivity_ViewBinding;

public class ActMeActivity_ViewBinding<T extends ActMeActivity> extends BaseActivity_ViewBinding<T> {
  private View settingView;

  public ActMeActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws when the id is missing or the view is not a TextView.
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_setting, "method 'onClickSetting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
      }
    });
  }

  @Override
  public void unbind() {
    // Taken before super.unbind, so the field clears below still reach the activity if the base
    // class drops its own reference.
    T target = this.target;

    super.unbind();

    target.tv_name = null;
    target.tv_phone = null;

    settingView.setOnClickListener(null);
    settingView = null;
  }
}
