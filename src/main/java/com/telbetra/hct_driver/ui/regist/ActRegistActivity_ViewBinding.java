/*
 * Binds ActRegistActivity's annotated views and click handlers once the views exist, and undoes
 * both in unbind. The constructor looks up each required view in source and stores it on the
 * target. It then attaches debounced listeners that forward clicks to getCode, onclickLogin and
 * onclickRegist. The three clickable views are kept in fields so that unbind can detach their
 * listeners after clearing the target's fields.
 */
package com.telbetra.hct_driver.ui.regist;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.base.BaseActivity_ViewBinding;
import com.telbetra.hct_driver.common.widget.EditDescribeBodyView;
import com.rey.material.widget.CheckBox;

public class ActRegistActivity_ViewBinding<T extends ActRegistActivity> extends BaseActivity_ViewBinding<T>{

  /**
   * Clickable views held only so that unbind can remove their listeners.
   */
  private View view2131689654;
  private View view2131689718;
  private View view2131689725;

  public ActRegistActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // A missing view, or a view of another type, makes the lookup throw with the field named in
    // the message.
    target.et_Phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_Phone'", EditDescribeBodyView.class);

    target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditDescribeBodyView.class);

    target.et_psd = finder.findRequiredViewAsType(source, R.id.et_psd, "field 'et_psd'", EditDescribeBodyView.class);

    target.et_re_psd = finder.findRequiredViewAsType(source, R.id.et_re_psd, "field 'et_re_psd'", EditDescribeBodyView.class);

    target.cb_rule = finder.findRequiredViewAsType(source, R.id.cb_rule, "field 'cb_rule'", CheckBox.class);

    target.et_code = finder.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);

    View view;
    // bt_getCode is both a field and a click target, so it is found once as a plain View and then
    // cast for the field.
    view = finder.findRequiredView(source, R.id.bt_getCode, "field 'bt_getCode' and method 'getCode'");
    target.bt_getCode = finder.castView(view, R.id.bt_getCode, "field 'bt_getCode'", Button.class);
    view2131689654 = view;
    // The debounced listener drops further clicks until a re-enable posted on the view runs, so a
    // quick double tap reaches getCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.tv_login_text, "field 'tv_login_text' and method 'onclickLogin'");
    target.tv_login_text = finder.castView(view, R.id.tv_login_text, "field 'tv_login_text'", TextView.class);
    view2131689718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickLogin();
      }
    });

    // bt_regist has no field on the activity; only its click handler is bound.
    view = finder.findRequiredView(source, R.id.bt_regist, "method 'onclickRegist'");
    view2131689725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickRegist();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind, and the fields below are cleared
    // through that copy.
    ActRegistActivity target = this.target;
    super.unbind();
    target.et_Phone = null;
    target.et_name = null;
    target.et_psd = null;
    target.et_re_psd = null;
    target.cb_rule = null;
    target.et_code = null;
    target.bt_getCode = null;
    target.tv_login_text = null;

    // Removing the listeners drops their hold on the activity, since each one refers to target.
    view2131689654.setOnClickListener(null);
    view2131689654 = null;
    view2131689718.setOnClickListener(null);
    view2131689718 = null;
    view2131689725.setOnClickListener(null);
    view2131689725 = null;
  }
}
