/*
 * Presenter for the login screen. When a view is attached it fills in saved credentials and builds
 * the sign-up prompt. actionLogin shows a waiting dialog and runs the login request from
 * mDrBaseModel through startOnce; on success it stores the returned user, starts push, saves the
 * login name, opens the main menu and closes the login screen. The success and error handlers both
 * dismiss the dialog opened before the request.
 */
package com.telbetra.hct_driver.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import com.telbetra.hct_driver.api.entity.element.User;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.Constant;
import com.telbetra.hct_driver.common.base.BaseRxPresenter;
import com.telbetra.hct_driver.common.net.Exception.ErrorBaseException2;
import com.telbetra.hct_driver.common.net.ResultBaseAction2;
import com.telbetra.hct_driver.common.utils.StringUtil;
import com.telbetra.hct_driver.common.utils.ToastUtils;
import com.telbetra.hct_driver.module.DrBaseModel;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;

public class ActLoginPresenter extends BaseRxPresenter<ActLoginActivity> {

    @Inject
    DrBaseModel mDrBaseModel;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

    }

    @Override
    protected void onTakeView(ActLoginActivity mView) {
        super.onTakeView(mView);
        // A missing key yields the default empty string, which the emptiness check skips, so the
        // fields stay untouched when nothing was saved.
        String user_name = App.getInstance().getPrefser().get(Constant.USER_NAME_KEY, String.class, "");
        if (!StringUtil.isEmpty(user_name))
            getView().setUserName(user_name);
        String user_psd = App.getInstance().getPrefser().get(Constant.USER_PSD_KEY, String.class, "");
        if (!StringUtil.isEmpty(user_psd))
            getView().setUserPsd(user_psd);
        SpannableString ss = new SpannableString("没有账号? 立即注册");
        // In the ten-character prompt, span 0 to 5 colours the question up to and including its
        // question mark, and span 6 to 10 underlines the four characters after the space.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#1ab2e8")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new UnderlineSpan(), 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getView().setNotusername(ss);

    }

    public void onSaveUserLoginInfo(@NonNull String username, @NonNull String userPsd) {
        if (!StringUtil.isEmpty(username))
            App.getInstance().getPrefser().put(Constant.USER_NAME_KEY, username);
        // The password is not kept on the device: one stored before is removed.
        App.getInstance().getPrefser().remove(Constant.USER_PSD_KEY);
    }

    public void actionLogin() {

        getView().showWaitingDialog("请稍后");

        startOnce(new Func0<Observable<User>>() {
            @Override
            public Observable<User> call() {
                // Credentials are read when startOnce calls this factory, so the request takes the
                // trimmed text the activity already checked.
                return mDrBaseModel.actionLogin(getView().getUserNameText(), getView().getPsdText());
            }
        }, new ResultBaseAction2<ActLoginActivity,User>() {
            @Override
            public void toCall(ActLoginActivity mView,User data) {
                getView().dismissWaitingDialog();
                ToastUtils.showMessage("登录成功");
                App.getInstance().setUserData(data);
                App.getInstance().initJpush();//初始化推送
                // The user's mobile number is stored as the user name, not the typed text, so that
                // number is what onTakeView fills in next time.
                onSaveUserLoginInfo(data.getMobileNumber(), getView().getPsdText());
                getView().navigator.navigateToMainMenu(getView());//去主页面
                getView().finish();
            }
        }, new ErrorBaseException2<ActLoginActivity>() {
            @Override
            public void toCall(ActLoginActivity mView,Throwable e) {
                getView().dismissWaitingDialog();
            }
        });

    }
}
