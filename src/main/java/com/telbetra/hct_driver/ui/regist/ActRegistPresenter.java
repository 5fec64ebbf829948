/*
 * Runs the registration screen. When the view attaches, it colours and underlines the login
 * prompt. getCodeAction asks the model to send a verification code to the entered phone.
 * actionRegist first checks that code and only then registers, then stores the returned user and
 * moves to the main menu. Both actions go through startOnce with a success and an error callback
 * that update the view, and both need mDrBaseModel injected first.
 */
package com.telbetra.hct_driver.ui.regist;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import com.telbetra.hct_driver.api.entity.element.User;
import com.telbetra.hct_driver.api.entity.element.Verify;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.base.BaseRxPresenter;
import com.telbetra.hct_driver.common.net.Exception.ErrorBaseException2;
import com.telbetra.hct_driver.common.net.ResultBaseAction2;
import com.telbetra.hct_driver.common.utils.ExitUtil;
import com.telbetra.hct_driver.common.utils.ToastUtils;
import com.telbetra.hct_driver.module.DrBaseModel;
import com.telbetra.hct_driver.ui.login.ActLoginActivity;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

public class ActRegistPresenter extends BaseRxPresenter<ActRegistActivity>{

    /**
     * Set by field injection in ActRegistPresenter_MembersInjector; it is null until then.
     */
    @Inject
    DrBaseModel mDrBaseModel;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onTakeView(ActRegistActivity actRegistActivity) {
        super.onTakeView(actRegistActivity);
        SpannableString spanString = new SpannableString("已有账号? 立即登录");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#1ab2e8"));
        // Offsets 6 to 10 cover the last four characters of the prompt, the part after "? ", so
        // they must change if the text changes; exclusive bounds keep text inserted at either edge
        // unstyled.
        spanString.setSpan(span, 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new UnderlineSpan(), 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getView().setLoginText(spanString);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }

    public void getCodeAction(){
        startOnce(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // The phone number is read when startOnce calls this factory, not when
                // getCodeAction is entered.
                return mDrBaseModel.getVerifyCode(getView().getPhoneText());
            }
        }, new ResultBaseAction2<ActRegistActivity, String>() {
            @Override
            public void toCall(ActRegistActivity actRegistActivity, String s) {
                // The string emitted by the model is shown as it is, then the view is told the
                // request finished.
                ToastUtils.showMessage(s);
                getView().actionGetCodeComplete();
            }
        }, new ErrorBaseException2<ActRegistActivity>() {
            @Override
            public void toCall(ActRegistActivity actRegistActivity, Throwable throwable) {
                // The throwable is dropped; the view only learns that the request failed.
                getView().getCodeError();
            }
        });
    }

    @Override
    protected void onDropView() {
        super.onDropView();
    }


    /**
     * 注册
     */
    public void actionRegist(){
       // Shown before the request starts; both callbacks below dismiss it.
       getView().showWaitingDialog("请稍后");
        startOnce(new Func0<Observable<User>>() {
            @Override
            public Observable<User> call() {
                // flatMap sends the register request only after checkVerifyCode emits, and the
                // Verify value itself is ignored. If the check errors, registration is never sent
                // and the error callback runs. View fields are read again at that moment.
                return mDrBaseModel.checkVerifyCode(getView().getPhoneText(),getView().getCodeText()).flatMap(new Func1<Verify, Observable<User>>() {
                    @Override
                    public Observable<User> call(Verify verify) {
                        return mDrBaseModel.actionRegister(getView().getNameText(),getView().getPhoneText(),getView().getCodeText(),getView().getPsdText());
                    }
                });
            }
        }, new ResultBaseAction2<ActRegistActivity, User>() {
            @Override
            public void toCall(ActRegistActivity actRegistActivity, User user) {
                // The success toast appears even when user is null.
                ToastUtils.showMessage("注册成功");
                getView().dismissWaitingDialog();
                // A null user leaves the screen open with nothing stored.
                if(null != user){
                    App.getInstance().setUserData(user);
                    // The login activity is finished through ExitUtil before the main menu opens,
                    // and this screen finishes last.
                    ExitUtil.getInstance().finishActivity(ActLoginActivity.class);
                    getView().navigator.navigateToMainMenu(getView());
                    getView().finish();
                }

            }
        }, new ErrorBaseException2<ActRegistActivity>() {
            @Override
            public void toCall(ActRegistActivity actRegistActivity, Throwable throwable) {
                // Only the dialog is dismissed; no error message is shown.
                getView().dismissWaitingDialog();
            }
        });
    }
}
