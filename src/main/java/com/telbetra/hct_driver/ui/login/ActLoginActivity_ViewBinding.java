/*
 * Looks up each annotated view of ActLoginActivity in the given source, writes it into the
 * activity's fields and attaches debounced click listeners that call the activity's handlers. The
 * three clickable views are also kept here, so unbind can detach their listeners and clear each
 * field it set.
 */
package com.telbetra.hct_driver.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.base.BaseActivity_ViewBinding;
import com.telbetra.hct_driver.common.widget.ClearEditText;
import com.telbetra.hct_driver.common.widget.PassWordEditText;

public class ActLoginActivity_ViewBinding<T extends ActLoginActivity> extends BaseActivity_ViewBinding<T> {
  private View lyNotusernameView;

  private View tvForgetpsdView;

  private View btLoginView;

  public ActLoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Required lookups fail at once if the layout lacks the id or the view has another type,
    // rather than leaving a null field.
    target.et_userName = finder.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_userName'", ClearEditText.class);
    target.et_userPasswrd = finder.findRequiredViewAsType(source, R.id.et_psd_l, "field 'et_userPasswrd'", PassWordEditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.ly_notusername, "field 'ly_notusername' and method 'onClickNotUserName'");
    target.ly_notusername = finder.castView(view, R.id.ly_notusername, "field 'ly_notusername'", LinearLayout.class);
    lyNotusernameView = view;
    // The debouncing listener ignores a click that follows too quickly after an earlier one, so a
    // double tap opens the registration screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotUserName(p0);
      }
    });
    target.tv_notusername = finder.findRequiredViewAsType(source, R.id.tv_notusername, "field 'tv_notusername'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_forgetpsd, "field 'tv_forgetpsd' and method 'onClickForget'");
    target.tv_forgetpsd = finder.castView(view, R.id.tv_forgetpsd, "field 'tv_forgetpsd'", TextView.class);
    tvForgetpsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForget();
      }
    });
    target.bt_config = finder.findRequiredViewAsType(source, R.id.bt_config, "field 'bt_config'", TextView.class);
    // bt_login is bound only for its click handler and has no field; the view is kept so that
    // unbind can remove the listener.
    view = finder.findRequiredView(source, R.id.bt_login, "method 'onClick'");
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, so the clearing below works on
    // the same instance whatever the base class does to its field.
    T target = this.target;

    super.unbind();

    target.et_userName = null;
    target.et_userPasswrd = null;
    target.ly_notusername = null;
    target.tv_notusername = null;
    target.tv_forgetpsd = null;
    target.bt_config = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable after unbinding.
    lyNotusernameView.setOnClickListener(null);
    lyNotusernameView = null;
    tvForgetpsdView.setOnClickListener(null);
    tvForgetpsdView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
