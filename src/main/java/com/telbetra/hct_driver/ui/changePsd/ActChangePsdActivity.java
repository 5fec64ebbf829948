/*
 * Screen for setting a new password, opened either from settings, where the old password is
 * required, or from the forgot-password flow, where a phone and code come in the Intent. initView
 * reads the launch type from the Intent, and that type decides which fields show. On the finish
 * click it also decides which presenter request runs: actionfinish with the stored user's token,
 * or actionForgetPsd with the saved phone and code. The presenter answers with updataComplete,
 * which closes the screen, or updataError; both dismiss the waiting dialog opened before the
 * request.
 */
package com.telbetra.hct_driver.ui.changePsd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.Constant;
import com.telbetra.hct_driver.common.base.BaseActivity;
import com.telbetra.hct_driver.common.utils.StringUtil;
import com.telbetra.hct_driver.common.utils.ToastUtils;
import com.telbetra.hct_driver.common.utils.UiUtil;
import com.telbetra.hct_driver.common.widget.EditDescribeBodyView;

import nucleus.factory.PresenterFactory;
import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ActChangePsdPresenter.class)
public class ActChangePsdActivity extends BaseActivity<ActChangePsdPresenter> {
    @BindView(R.id.finish)
    TextView tv_finish;
    @BindView(R.id.re_new_psd)
    EditDescribeBodyView re_new_psd;
    @BindView(R.id.new_psd)
    EditDescribeBodyView new_psd;
    @BindView(R.id.old_psd)
    EditDescribeBodyView old_psd;
    /**
     * CODE and PHONE are the extra keys that getCallingIntent writes and initView reads.
     */
    private static final String CODE = "_code";
    //区分并显示是哪个页面
    private LaunchType mLaunchType;
    /**
     * Phone and code are kept from the Intent in the forget flow and passed to actionForgetPsd;
     * they stay null in the settings flow.
     */
    String mCode;
    String mPhone;
    private static final String PHONE = "_phone";

    @Override
    protected int getLayoutResId() {
        return R.layout.act_changepsd_layout;
    }

    @Override
    protected CharSequence getTitleName() {
        return getString(R.string.repsd);
    }

    /**
     * Which entry flow opened the screen; enums are Serializable, so it travels as an Intent extra
     * under Constant.LAUNCH_TAG.
     */
    public enum LaunchType {
        LAUNCH_TYPE_FROM_SETTING,
        LAUNCH_TYPE_FROM_FORGET
    }

    /**
     * Intent for the settings flow with no phone or code; if this overload were given
     * LAUNCH_TYPE_FROM_FORGET, getStringExtra would leave mPhone and mCode null.
     */
    public static Intent getCallingIntent(Context context, LaunchType mLaunchType) {
        Intent intent = new Intent(context, ActChangePsdActivity.class);
        intent.putExtra(Constant.LAUNCH_TAG, mLaunchType);
        return intent;
    }

    /**
     * Intent for the forgot-password flow, adding the phone and code alongside the launch type.
     */
    public static Intent getCallingIntent(Context context, LaunchType mLaunchType, String phone, String code) {
        Intent intent = new Intent(context, ActChangePsdActivity.class);
        intent.putExtra(Constant.LAUNCH_TAG, mLaunchType);
        intent.putExtra(PHONE, phone);
        intent.putExtra(CODE, code);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        // The extra must be present: without it the cast yields null and the switch on it throws a
        // NullPointerException.
        mLaunchType = (LaunchType) getIntent().getSerializableExtra(Constant.LAUNCH_TAG);
        switch (mLaunchType) {
            case LAUNCH_TYPE_FROM_SETTING://来自设置-修改密码
                old_psd.setVisibility(View.VISIBLE);
                break;
            case LAUNCH_TYPE_FROM_FORGET://来自忘记密码
                old_psd.setVisibility(View.GONE);
                mPhone = getIntent().getStringExtra(PHONE);
                mCode = getIntent().getStringExtra(CODE);
                break;
        }
    }

    /**
     * Runs the checks in order: the old password (settings flow only), then the new password, then
     * its confirmation, each non-empty after trimming, and then that the two new values match. The
     * first failing check shows a toast and returns before any request is sent.
     */
    @OnClick(R.id.finish)
    public void onClickFinish() {
        UiUtil.hitSystemSoftKeyboard(this);
        // Stays empty in the forget flow, where no old password is sent.
        String old_psd_string = "";
        if (mLaunchType == LaunchType.LAUNCH_TYPE_FROM_SETTING) {
            old_psd_string = old_psd.getText().toString().trim();
            if (StringUtil.isEmpty(old_psd_string)) {
                ToastUtils.showMessage("请输入旧密码");
                return;
            }
        }
        String new_psd_string = new_psd.getText().toString().trim();
        if (StringUtil.isEmpty(new_psd_string)) {
            ToastUtils.showMessage("请输入新密码");
            return;
        }
        String re_new_psd_string = re_new_psd.getText().toString().trim();
        if (StringUtil.isEmpty(re_new_psd_string)) {
            ToastUtils.showMessage("请再次输入新密码");
            return;
        }
        if (!new_psd_string.equals(re_new_psd_string)) {
            ToastUtils.showMessage("两次新密码不一致,请重新输入新密码");
            // Only the confirmation field is cleared; the new password stays for the retry.
            re_new_psd.setText("");
            return;
        }
        // The dialog stays up until the presenter calls updataComplete or updataError.
        showWaitingDialog("请稍后");
        if (mLaunchType == LaunchType.LAUNCH_TYPE_FROM_SETTING) {
            getPresenter().actionfinish(App.getInstance().getStoredUser().token, old_psd_string, new_psd_string);
        } else if (mLaunchType == LaunchType.LAUNCH_TYPE_FROM_FORGET) {
            getPresenter().actionForgetPsd(mPhone, mCode, new_psd_string);
        }
    }

    public void updataComplete() {
        dismissWaitingDialog();
        finish();
    }

    /**
     * On failure the screen stays open with the typed values, so the user can submit again.
     */
    public void updataError() {
        dismissWaitingDialog();
    }

    /**
     * Wraps the base presenter factory so each presenter it creates has its injected fields, such
     * as mDrBaseModel, filled from the API component before it is returned and used.
     */
    @Override
    protected void injectorPresenter() {
        super.injectorPresenter();
        // The base factory is captured before setPresenterFactory replaces it, so the wrapper can
        // delegate creation to it.
        PresenterFactory<ActChangePsdPresenter> superPresenterFactory = super.getPresenterFactory();
        setPresenterFactory(new PresenterFactory<ActChangePsdPresenter>() {
            @Override
            public ActChangePsdPresenter createPresenter() {
                ActChangePsdPresenter presenter = superPresenterFactory.createPresenter();
                getApiComponent().inject(presenter);
                return presenter;
            }
        });
    }

    /**
     * Return the trimmed text of the old and new password fields.
     */
    public String getPsd() {
        return old_psd.getText().trim();
    }

    public String getNewPsd() {
        return new_psd.getText().trim();
    }
}
