/*
 * Binds the three settings rows to the activity's fields and click handlers. The base binding runs
 * first, then each view is looked up, cast to its field type and given a listener. Each view is
 * kept so unbind can clear the fields and detach the listeners in reverse.
 */
package com.telbetra.hct_driver.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.base.BaseActivity_ViewBinding;
import com.rey.material.widget.TextView;

public class ActSettingActivity_ViewBinding<T extends ActSettingActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131689728;

  private View view2131689726;

  private View view2131689727;

  public ActSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails if the id is missing from source, and the description text names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'actionLogout'");
    target.tv_logout = finder.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    view2131689728 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only actionLogout receives the clicked view; the other handlers take no argument.
        target.actionLogout(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_changepsd, "field 'tv_changepsd' and method 'onClickChangepsd'");
    target.tv_changepsd = finder.castView(view, R.id.tv_changepsd, "field 'tv_changepsd'", TextView.class);
    view2131689726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangepsd();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version' and method 'onClickVersion'");
    // Cast to the framework TextView to match the field's declared type.
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'", android.widget.TextView.class);
    view2131689727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVersion();
      }
    });
  }

  @Override
  public void unbind() {
    // Held in a local before super.unbind() so the clearing below does not depend on what the base
    // class leaves in this.target.
    T target = this.target;

    super.unbind();

    target.tv_logout = null;
    target.tv_changepsd = null;
    target.tv_version = null;

    // The view fields are nulled here, so a second unbind call throws a NullPointerException;
    // unbind must run only once.
    view2131689728.setOnClickListener(null);
    view2131689728 = null;
    view2131689726.setOnClickListener(null);
    view2131689726 = null;
    view2131689727.setOnClickListener(null);
    view2131689727 = null;
  }
}
