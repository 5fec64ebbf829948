/*
 * Presenter that sends a password change or reset to DrBaseModel and reports the outcome to
 * ActChangePsdActivity. Each action passes startOnce a request, a success handler and an error
 * handler. The success handler toasts the returned string and calls updataComplete, and the error
 * handler calls updataError. mDrBaseModel must be injected before either action runs.
 */
package com.telbetra.hct_driver.ui.changePsd;

import android.os.Bundle;

import com.telbetra.hct_driver.common.base.BaseRxPresenter;
import com.telbetra.hct_driver.common.net.Exception.ErrorBaseException2;
import com.telbetra.hct_driver.common.net.ResultBaseAction2;
import com.telbetra.hct_driver.common.utils.ToastUtils;
import com.telbetra.hct_driver.module.DrBaseModel;

import javax.inject.Inject;

public class ActChangePsdPresenter extends BaseRxPresenter<ActChangePsdActivity> {
    @Inject
    DrBaseModel mDrBaseModel;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }

    /**
     * Settings flow: sends the user token, the current password and the new one to updatePassword.
     */
    public void actionfinish(String token, String psd, String newPsd) {
        startOnce(() -> mDrBaseModel.updatePassword(token, psd, newPsd),
                new ResultBaseAction2<ActChangePsdActivity, String>() {
                    @Override
                    public void toCall(ActChangePsdActivity activity, String string) {
                        // The success value is a message string, shown to the user as it is.
                        ToastUtils.showMessage(string);
                        activity.updataComplete();
                    }
                }, new ErrorBaseException2<ActChangePsdActivity>() {
                    @Override
                    public void toCall(ActChangePsdActivity activity, Throwable throwable) {
                        activity.updataError();
                    }
                });
    }

    /**
     * Forgot-password flow: the user is identified by mobile number and code instead of a token,
     * and no old password is sent.
     */
    public void actionForgetPsd(String mobileNumber, String code, String newPsd) {
        startOnce(() -> mDrBaseModel.forgetPassword(mobileNumber, code, newPsd),
                new ResultBaseAction2<ActChangePsdActivity, String>() {
                    @Override
                    public void toCall(ActChangePsdActivity activity, String string) {
                        ToastUtils.showMessage(string);
                        activity.updataComplete();
                    }
                }, new ErrorBaseException2<ActChangePsdActivity>() {
                    @Override
                    public void toCall(ActChangePsdActivity activity, Throwable throwable) {
                        activity.updataError();
                    }
                });
    }


}
