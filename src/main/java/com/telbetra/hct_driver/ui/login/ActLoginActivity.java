/*
 * Login screen: it checks the user name and password fields, hands the login to ActLoginPresenter,
 * and opens registration, password recovery and a configuration screen. The presenter drives the
 * screen through the setters and reads the typed values back through the getters. The presenter
 * factory is wrapped so that each presenter gets its injected dependencies before it is used.
 */
package com.telbetra.hct_driver.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.base.BaseActivity;
import com.telbetra.hct_driver.common.utils.StringUtil;
import com.telbetra.hct_driver.common.utils.ToastUtils;
import com.telbetra.hct_driver.common.widget.ClearEditText;
import com.telbetra.hct_driver.common.widget.PassWordEditText;
import com.telbetra.hct_driver.ui.config.ActConfigActivity;

import nucleus.factory.PresenterFactory;
import nucleus.factory.RequiresPresenter;

/**
 * Describe:登录页面
 */
@RequiresPresenter(ActLoginPresenter.class)
public class ActLoginActivity extends BaseActivity<ActLoginPresenter> {

    @BindView(R.id.et_user_name)
    ClearEditText et_userName;
    @BindView(R.id.et_psd_l)
    PassWordEditText et_userPasswrd;
    @BindView(R.id.ly_notusername)
    LinearLayout ly_notusername;
    @BindView(R.id.tv_notusername)
    TextView tv_notusername;
    @BindView(R.id.tv_forgetpsd)
    TextView tv_forgetpsd;
    @BindView(R.id.bt_config)
    TextView bt_config;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_login_layout;
    }

    /**
     * Builds the explicit intent other screens use to open this login page; it carries no extras.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ActLoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bt_config gets a plain listener here rather than a binding annotation, so its clicks are
        // not debounced; the field must already be bound when super.onCreate() returns.
        bt_config.setOnClickListener(v -> startActivity(new Intent(this, ActConfigActivity.class)));
    }

    @Override
    protected void injectorPresenter() {
        super.injectorPresenter();
        // The base factory is captured before it is replaced, so the new factory can delegate
        // creation to it and then inject the presenter; without the inject call mDrBaseModel would
        // still be null when actionLogin runs.
        final PresenterFactory<ActLoginPresenter> superFactory = super.getPresenterFactory();
        setPresenterFactory(new PresenterFactory<ActLoginPresenter>() {
            @Override
            public ActLoginPresenter createPresenter() {
                ActLoginPresenter presenter = superFactory.createPresenter();
                getApiComponent().inject(presenter);
                return presenter;
            }
        });
    }

    public void setUserName(String userName) {
        et_userName.setText(userName);
    }

    public void setUserPsd(String userPsd) {
        et_userPasswrd.setText(userPsd);
    }

    public void setNotusername(SpannableString html) {
        tv_notusername.setText(html);
    }

    @OnClick(R.id.bt_login)
    public void onClick(View v) {
        // Both values are trimmed, so input of only spaces counts as empty and shows a prompt
        // instead of starting the login.
        String user_name = et_userName.getText().toString().trim();
        String user_psd = et_userPasswrd.getText().toString().trim();
        if (StringUtil.isEmpty(user_name)) {
            ToastUtils.showMessage("请输入用户名");
        } else if (StringUtil.isEmpty(user_psd)) {
            ToastUtils.showMessage("请输入密码");
        } else
            getPresenter().actionLogin();
    }

    public String getUserNameText() {
        return et_userName.getText().toString().trim();
    }

    public String getPsdText() {
        return et_userPasswrd.getText().toString().trim();
    }

    @OnClick(R.id.ly_notusername)
    public void onClickNotUserName(View view) {
        navigator.navigateToRegist(this);
    }

    @OnClick(R.id.tv_forgetpsd)
    public void onClickForget() {
        navigator.navigateToForgetPsd(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
