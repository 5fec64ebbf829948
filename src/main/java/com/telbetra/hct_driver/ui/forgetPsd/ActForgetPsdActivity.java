/*
 * Forgot-password screen: the user enters a phone number, requests a verification code, and
 * submits it for checking. A text watcher enables the get-code button only while the phone field
 * holds a valid mobile number. A click sets isOclickGetCode and asks the presenter for a code; the
 * presenter then calls actionGetCodeComplete or getCodeError, and both clear that flag. On
 * success, a one-second countdown from CODE_SECOND locks the button and the phone field until it
 * runs out. Next validates the inputs locally and shows a waiting dialog; the presenter's result
 * then either opens the change-password screen or shows a failure toast.
 */
package com.telbetra.hct_driver.ui.forgetPsd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.api.entity.element.Verify;
import com.telbetra.hct_driver.common.base.BaseActivity;
import com.telbetra.hct_driver.common.utils.StringUtil;
import com.telbetra.hct_driver.common.utils.ToastUtils;
import com.telbetra.hct_driver.common.widget.EditDescribeBodyView;
import com.telbetra.hct_driver.ui.changePsd.ActChangePsdActivity;

import java.util.concurrent.TimeUnit;

import nucleus.factory.PresenterFactory;
import nucleus.factory.RequiresPresenter;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * Desc: 忘记密码
 */
@RequiresPresenter(ActForgetPsdPresenter.class)
public class ActForgetPsdActivity extends BaseActivity<ActForgetPsdPresenter> {

    @BindView(R.id.dt_phone)
    EditDescribeBodyView et_Phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.bt_getCode)
    Button bt_getCode;
    @BindView(R.id.bt_next)
    com.rey.material.widget.Button bt_next;

    /**
     * Starting value of the countdown, in one-second ticks.
     */
    private static final int CODE_SECOND = 30;

    /**
     * Remaining seconds. It is reset when a countdown subscribes and decremented once per tick on
     * the main thread.
     */
    int get_code_second;
    private Subscription mSubscription;
    /**
     * Blocks a second code request while one is pending. Only the presenter's callbacks,
     * actionGetCodeComplete and getCodeError, clear it.
     */
    public  boolean isOclickGetCode = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_forgetpsd_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Re-evaluated after every edit, so typing, pasting or deleting a character always leaves
        // the button state matching the current text.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){}
            @Override
            public void afterTextChanged(Editable s){
                String data = s.toString();
                if(StringUtil.isMobileNo(data)){
                    bt_getCode.setEnabled(true);
                }else
                    bt_getCode.setEnabled(false);


            }
        };
        et_Phone.addTextChangedListener(textWatcher);




    }

    @Override
    protected CharSequence getTitleName() {
        return "获取验证码";
    }

    @Override
    protected void injectorPresenter() {
        super.injectorPresenter();
        final PresenterFactory<ActForgetPsdPresenter> superPresenterFactory = super.getPresenterFactory();
        setPresenterFactory(new PresenterFactory<ActForgetPsdPresenter>() {
            @Override
            public ActForgetPsdPresenter createPresenter() {
                ActForgetPsdPresenter p = superPresenterFactory.createPresenter();
                getApiComponent().inject(p);
                return p;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown ticks so they no longer update views after the screen is destroyed.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Locks the phone field together with the button, so the number cannot change during the
     * countdown after a code was requested.
     */
    public void setGetCodeButtonEnable(boolean enable) {
        bt_getCode.setEnabled(enable);
        et_Phone.setEditEnable(enable);
    }


    @OnClick(R.id.bt_getCode)
    public void getCode(View view){
        // A tap while a request is still pending is ignored.
        if(!isOclickGetCode) {
            isOclickGetCode = true;
            getPresenter().getCodeAction();
        }


    }

    public void setBtgetCodeText(String text){
        bt_getCode.setText(text);
    }

    /**
     * The presenter reads this when it builds both the code request and the verification request.
     */
    public String getPhoneText(){
        return et_Phone.getText().toString().trim();
    }

    public void getCodeError() {
        isOclickGetCode = false;
    }

    /**
     * Clears the pending flag, then disables the button and phone field before the countdown
     * starts, so no new request is possible until it ends.
     */
    public void actionGetCodeComplete() {
        isOclickGetCode = false;
        setGetCodeButtonEnable(false);

        // interval emits a tick every second off the main thread. The emitted values are ignored;
        // only the number of ticks matters.
        Observable<Long> observable = Observable.interval(1, TimeUnit.SECONDS);
        Observer<Long> observer = new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                // Trace: the counter starts at 30, the first tick makes it 29 and shows
                // "获取验证码29S", and the tick that takes it from 0 to -1 restores the button as
                // "重新获取". The lock therefore lasts about 31 seconds.
                get_code_second--;
                if (get_code_second < 0) {
                    setGetCodeButtonEnable(true);
                    setBtgetCodeText("重新获取");
                    // Stops further ticks. mSubscription is already assigned, since the first tick
                    // arrives a second after subscribing.
                    mSubscription.unsubscribe();
                }else
                    setBtgetCodeText("获取验证码"+get_code_second+"S");
            }
        };

        // doOnSubscribe resets the counter each time a countdown begins, so every countdown starts
        // from CODE_SECOND. observeOn moves onNext to the main thread, which it needs because it
        // updates views.
        mSubscription = observable.doOnSubscribe(new Action0() {
            @Override
            public void call() {
                get_code_second = CODE_SECOND;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public String getCodeText() {
        return et_code.getText().toString().trim();
    }

    @OnClick(R.id.bt_next)
    public void checkVerifyCode() {
        // Checks the phone format, then that the code is non-empty, before any request. Each
        // failure shows a toast and returns without showing the waiting dialog.
        String phone = et_Phone.getText().toString().trim();
        if(!StringUtil.isMobileNo(phone)){
            ToastUtils.showMessage("请输入正确手机号");
            return;
        }

        String code = et_code.getText().toString().trim();
        if(StringUtil.isEmpty(code)){
            ToastUtils.showMessage("请输入验证码");
            return;
        }

        // Shown before the request; both checkVerifyCodeComplete and checkVerifyCodeError dismiss
        // it.
        showWaitingDialog("请稍等");
        getPresenter().checkVerifyCode();
    }
    /**
     * Intent for opening this screen from elsewhere; it carries no extras.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ActForgetPsdActivity.class);
    }

    /**
     * Passes the number and code from the Verify result to the change-password screen with the
     * from-forget launch type. It then finishes, so going back does not return to this screen.
     */
    public void checkVerifyCodeComplete(Verify verify) {
        ToastUtils.showMessage("验证成功");
        dismissWaitingDialog();
        navigator.navigateToChangePsd(this, ActChangePsdActivity.LaunchType.LAUNCH_TYPE_FROM_FORGET,verify.getMobileNumber(),verify.getCode());
        finish();


    }

    public void checkVerifyCodeError() {
        dismissWaitingDialog();
        ToastUtils.showMessage("验证失败");
    }
}
