/*
 * Looks up the order-list activity's edit button, view pager and tab strip after the base binding
 * runs, stores them in the target's fields, and sends edit-button clicks to onClickEdit. The
 * constructor must complete before unbind is called. Unbind clears the same fields and removes the
 * click listener, so the activity stops holding those views.
 */
package com.telbetra.hct_driver.ui.orderList;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.base.BaseActivity_ViewBinding;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ActOrderLsitActivity_ViewBinding<T extends ActOrderLsitActivity> extends BaseActivity_ViewBinding<T> {
  private View toolbarEditView;

  public ActOrderLsitActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar_edit, "field 'toolbar_edit' and method 'onClickEdit'");
    target.toolbar_edit = finder.castView(view, R.id.toolbar_edit, "field 'toolbar_edit'", TextView.class);
    // Kept so that unbind can remove the listener from this same view.
    toolbarEditView = view;
    // A debouncing listener ignores rapid repeat taps before it calls onClickEdit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mSmartTabLayout = finder.findRequiredViewAsType(source, R.id.viewpagertab, "field 'mSmartTabLayout'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    T target = (T) this.target;
    super.unbind();
    target.toolbar_edit = null;
    target.mViewPager = null;
    target.mSmartTabLayout = null;
    toolbarEditView.setOnClickListener(null);
    toolbarEditView = null;
  }
}
