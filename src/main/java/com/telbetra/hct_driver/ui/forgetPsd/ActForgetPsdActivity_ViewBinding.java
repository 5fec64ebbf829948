/*
 * Finds the phone field, the code field and both buttons by id and assigns them to the activity.
 * Get-code clicks go to getCode with the clicked view, and next clicks go to checkVerifyCode. The
 * two clickable views are kept in their own fields so that unbind can detach their listeners after
 * the activity's references have been cleared.
 */
package com.telbetra.hct_driver.ui.forgetPsd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.base.BaseActivity_ViewBinding;
import com.telbetra.hct_driver.common.widget.EditDescribeBodyView;

public class ActForgetPsdActivity_ViewBinding<T extends ActForgetPsdActivity> extends BaseActivity_ViewBinding<T> {
  private View getCodeView;
  private View checkVerifyCodeView;

  public ActForgetPsdActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.et_Phone = finder.findRequiredViewAsType(source, R.id.dt_phone, "field 'et_Phone'", EditDescribeBodyView.class);
    target.et_code = finder.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    View view;
    // The description names both the field and the method, so a view missing from the layout is
    // reported against both uses.
    view = finder.findRequiredView(source, R.id.bt_getCode, "field 'bt_getCode' and method 'getCode'");
    target.bt_getCode = finder.castView(view, R.id.bt_getCode, "field 'bt_getCode'", Button.class);
    getCodeView = view;
    // Debouncing suppresses rapid repeat taps. The activity's isOclickGetCode flag additionally
    // blocks requests while one is pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'checkVerifyCode'");
    target.bt_next = finder.castView(view, R.id.bt_next, "field 'bt_next'", com.rey.material.widget.Button.class);
    checkVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkVerifyCode();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before super.unbind, so the clearing below still reaches the activity even
    // if the base unbind resets its own reference.
    T target = this.target;

    super.unbind();

    target.et_Phone = null;
    target.et_code = null;
    target.bt_getCode = null;
    target.bt_next = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    checkVerifyCodeView.setOnClickListener(null);
    checkVerifyCodeView = null;
  }
}
