/*
 * Settings screen with three clickable rows bound by ButterKnife. Logout asks for confirmation in
 * a two-button dialog, then exits to login. Change-password opens that screen marked as launched
 * from settings, and the version row starts a version check. ActSettingPresenter fills the version
 * row through setTv_version once it takes this view.
 */
package com.telbetra.hct_driver.ui.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.base.BaseActivity;
import com.telbetra.hct_driver.common.utils.UiUtil;
import com.telbetra.hct_driver.common.widget.BaseDialog;
import com.telbetra.hct_driver.ui.changePsd.ActChangePsdActivity;
import com.rey.material.widget.TextView;

import nucleus.factory.RequiresPresenter;

/**
 * 设置
 */
@RequiresPresenter(ActSettingPresenter.class)
public class ActSettingActivity extends BaseActivity<ActSettingPresenter> {


    /**
     * tv_logout and tv_changepsd use the imported material TextView, and the binding casts them to
     * that type.
     */
    @BindView(R.id.tv_logout)
    TextView tv_logout;

    @BindView(R.id.tv_changepsd)
    TextView tv_changepsd;

    /**
     * Fully qualified because the imported TextView is the material widget, not the framework one.
     */
    @BindView(R.id.tv_version)
    android.widget.TextView tv_version;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_setting_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.tv_logout)
    public void actionLogout(View v){

        // The confirm callback dismisses the Dialog it is given, then calls UiUtil.exitToLogin.
        final BaseDialog dialog = new BaseDialog(ActSettingActivity.this);
        dialog.setBaseDialogType(BaseDialog.BaseDialogType.BASE_DIALOG_TYPE_TWO_BUTTON);
        dialog.showData("确认退出");
        dialog.setBaseDialogOnClickListener(new BaseDialog.BaseDialogOnClickListener() {
            @Override
            public void onSureOnClick(Dialog dialog) {
               // This is the callback's parameter, which shadows the outer dialog variable.
               dialog.dismiss();
               UiUtil.exitToLogin();
            }

            @Override
            public void onCancelOnClick() {

            }
        });
    }

    @Override
    protected CharSequence getTitleName() {
        return getString(R.string.setting);
    }

    /**
     * Plain intent with no extras, so callers can start this screen without knowing its class.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ActSettingActivity.class);
    }

    @OnClick(R.id.tv_changepsd)
    public void onClickChangepsd() {
        // The launch type tells the change-password screen it was opened from settings.
        navigator.navigateToChangePsd(this,ActChangePsdActivity.LaunchType.LAUNCH_TYPE_FROM_SETTING);
    }

    /**版本升级**/
    @OnClick(R.id.tv_version)
    public void onClickVersion(){
        // Runs UiUtil's version check with this activity as context and the flag set to true.
        UiUtil.checkVersion(ActSettingActivity.this,true);
    }

    /**
     * Called by ActSettingPresenter on attach; tv_version must already be bound or this throws a
     * NullPointerException.
     */
    public void setTv_version(String version){
        this.tv_version.setText(version);
    }
}
