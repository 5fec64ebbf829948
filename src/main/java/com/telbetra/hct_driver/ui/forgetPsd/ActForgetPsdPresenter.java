/*
 * Runs the two network requests of the forgot-password screen through the injected DrBaseModel and
 * reports the results to the activity. getCodeAction requests a code for the current phone text;
 * on success it toasts the returned message and starts the countdown, and on failure it only
 * clears the activity's pending flag. checkVerifyCode sends the phone and code together and hands
 * the Verify result or the failure to the activity. Both requests start through startOnce, and
 * their factories read the inputs from the view only when they are called.
 */
package com.telbetra.hct_driver.ui.forgetPsd;

import android.os.Bundle;

import com.telbetra.hct_driver.api.entity.element.Verify;
import com.telbetra.hct_driver.common.base.BaseRxPresenter;
import com.telbetra.hct_driver.common.net.Exception.ErrorBaseException2;
import com.telbetra.hct_driver.common.net.ResultBaseAction2;
import com.telbetra.hct_driver.common.utils.ToastUtils;
import com.telbetra.hct_driver.module.DrBaseModel;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;

public class ActForgetPsdPresenter extends BaseRxPresenter<ActForgetPsdActivity> {

    @Inject
    DrBaseModel mDrBaseModel;

    public void getCodeAction() {
        startOnce(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // The phone text is read when the request is built, so it uses whatever the field
                // holds at that moment.
                return mDrBaseModel.getVerifyCode(getView().getPhoneText());
            }
        }, new ResultBaseAction2<ActForgetPsdActivity, String>() {
            @Override
            public void toCall(ActForgetPsdActivity activity, String s) {
                // Shows the string returned by the model unchanged, then starts the countdown.
                ToastUtils.showMessage(s);
                getView().actionGetCodeComplete();
            }
        }, new ErrorBaseException2<ActForgetPsdActivity>() {
            @Override
            public void toCall(ActForgetPsdActivity activity, Throwable throwable) {
                // No toast on this path. The button keeps its current state and only the pending
                // flag is cleared.
                getView().getCodeError();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }

    public void checkVerifyCode() {
        startOnce(new Func0<Observable<Verify>>() {
            @Override
            public Observable<Verify> call() {
                return mDrBaseModel.checkVerifyCode(getView().getPhoneText(),getView().getCodeText());
            }
        }, new ResultBaseAction2<ActForgetPsdActivity, Verify>() {
            @Override
            public void toCall(ActForgetPsdActivity activity, Verify verify) {
                // Uses the activity passed to the callback, whereas getCodeAction's callbacks go
                // through getView().
                activity.checkVerifyCodeComplete(verify);
            }
        }, new ErrorBaseException2<ActForgetPsdActivity>() {
            @Override
            public void toCall(ActForgetPsdActivity activity, Throwable throwable) {
                activity.checkVerifyCodeError();
            }
        });
    }
}
