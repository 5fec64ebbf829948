/*
 * Registration screen that collects a name, phone number, SMS code and a password typed twice. It
 * hands requests to ActRegistPresenter, which reads the values back through the trimmed getters at
 * the bottom. The code button is enabled only while the phone field holds a mobile number. A tap
 * on it sets isOclickGetCode and asks the presenter for a code. actionGetCodeComplete then locks
 * the button and the phone field and runs a countdown that ticks once a second, while getCodeError
 * only clears the flag. onclickRegist checks the fields in order and submits only when all of them
 * pass.
 */
package com.telbetra.hct_driver.ui.regist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.base.BaseActivity;
import com.telbetra.hct_driver.common.utils.StringUtil;
import com.telbetra.hct_driver.common.utils.ToastUtils;
import com.telbetra.hct_driver.common.widget.EditDescribeBodyView;
import com.rey.material.widget.CheckBox;

import java.util.concurrent.TimeUnit;

import nucleus.factory.PresenterFactory;
import nucleus.factory.RequiresPresenter;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

@RequiresPresenter(ActRegistPresenter.class)
public class ActRegistActivity extends BaseActivity<ActRegistPresenter> {

    @BindView(R.id.et_name)
    EditDescribeBodyView et_name;
    @BindView(R.id.et_phone)
    EditDescribeBodyView et_Phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_psd)
    EditDescribeBodyView et_psd;
    @BindView(R.id.et_re_psd)
    EditDescribeBodyView et_re_psd;
    @BindView(R.id.cb_rule)
    CheckBox cb_rule;

    @BindView(R.id.bt_getCode)
    Button bt_getCode;
    @BindView(R.id.tv_login_text)
    TextView tv_login_text;

    /**
     * Countdown start value in seconds; get_code_second counts down from it on the main thread.
     */
    private static final int CODE_SECOND = 30;
    int get_code_second;
    /**
     * The running countdown, kept so that onNext can stop it at the end and onDestroy can stop it
     * early.
     */
    private Subscription mSubscription;

    /**
     * 是否正在发送验证码
     */
    public boolean isOclickGetCode = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_regist_layout;
    }

    @Override
    protected CharSequence getTitleName() {
        return getString(R.string.regist);
    }

    /**
     * Each created presenter is injected from the API component before use, just as on the order
     * message screen.
     */
    @Override
    protected void injectorPresenter() {
        super.injectorPresenter();
        final PresenterFactory<ActRegistPresenter> superFactory = super.getPresenterFactory();
        setPresenterFactory(new PresenterFactory<ActRegistPresenter>() {
            @Override
            public ActRegistPresenter createPresenter() {
                ActRegistPresenter presenter = superFactory.createPresenter();
                getApiComponent().inject(presenter);
                return presenter;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Re-checks the whole phone text after every edit. The code button is enabled only for
            // a valid mobile number and disabled again as soon as the number stops matching.
            @Override
            public void afterTextChanged(Editable s) {
                String data = s.toString();
                if (StringUtil.isMobileNo(data)) {
                    bt_getCode.setEnabled(true);
                } else {
                    bt_getCode.setEnabled(false);
                }
            }
        };
        et_Phone.addTextChangedListener(watcher);
    }

    /**
     * Locks or unlocks the code button and the phone field together, so the number cannot change
     * while its countdown runs.
     */
    public void setGetCodeButtonEnable(boolean enable) {
        bt_getCode.setEnabled(enable);
        et_Phone.setEditEnable(enable);
    }

    @OnClick(R.id.bt_getCode)
    public void getCode(View v) {
        // Blocks repeat requests until actionGetCodeComplete or getCodeError clears the flag.
        if (!isOclickGetCode) {
            isOclickGetCode = true;
            getPresenter().getCodeAction();
        }
    }

    public void setBtgetCodeText(String string) {
        bt_getCode.setText(string);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * 验证码30s后方可再次获取
     */
    public void actionGetCodeComplete() {
        // Clearing the flag here lets a new request through once the countdown re-enables the
        // button.
        isOclickGetCode = false;
        // 设为不可点击
        setGetCodeButtonEnable(false);
        // interval first emits one second after subscription and runs on a background scheduler,
        // which is why observeOn below switches to the main thread before the views are touched.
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

                // Trace from 30: tick 1 gives 29 and shows 获取验证码29S, and tick 30 shows 0S. Tick 31
                // gives -1, which unlocks the button, shows 重新获取 and stops the countdown, about 31
                // seconds in all.
                get_code_second--;
                if (get_code_second < 0) {
                    setGetCodeButtonEnable(true);
                    setBtgetCodeText("重新获取");
                    // mSubscription is already assigned at this point, since the first tick comes
                    // a second after subscribe returns.
                    mSubscription.unsubscribe();
                } else {
                    setBtgetCodeText("获取验证码" + get_code_second + "S");
                }

            }
        };
        mSubscription = observable
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Resetting on subscribe makes every countdown start from CODE_SECOND,
                        // even if an earlier one left get_code_second at -1.
                        get_code_second = CODE_SECOND;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getCodeError() {
        isOclickGetCode = false;
    }

    /**
     * Fields are checked in screen order and only the first failure is reported, so an empty name
     * hides a bad phone number. A confirmation that differs from the password also clears the
     * confirmation field.
     */
    @OnClick(R.id.bt_regist)
    public void onclickRegist() {
        String user_name=et_name.getText().toString().trim();
        if (StringUtil.isEmpty(user_name)) {
            ToastUtils.showMessage("请输入姓名");
        }else {
            String phone = et_Phone.getText().toString().trim();
            if (!StringUtil.isMobileNo(phone)) {
                ToastUtils.showMessage("请输入正确手机号");
            } else {
                String code = et_code.getText().toString().trim();
                if (StringUtil.isEmpty(code)) {
                    ToastUtils.showMessage("请输入验证码");
                } else {
                    String psd = et_psd.getText().toString().trim();
                    if (StringUtil.isEmpty(psd)) {
                        ToastUtils.showMessage("请输入密码");
                    } else {
                        String re_new_psd_string = et_re_psd.getText().toString().trim();
                        if (StringUtil.isEmpty(re_new_psd_string)) {
                            ToastUtils.showMessage("请再次输入新密码");
                        } else if (!psd.equals(re_new_psd_string)) {
                            ToastUtils.showMessage("两次新密码不一致,请重新输入新密码");
                            et_re_psd.setText("");
                        } else {
                            // The values are not passed here; the presenter reads them back
                            // through the getters below.
                            getPresenter().actionRegist();
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.tv_login_text)
    public void onclickLogin() {
        finish();
    }

    public void setLoginText(SpannableString string) {
        tv_login_text.setText(string);
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ActRegistActivity.class);
    }

    /**
     * Each getter trims its text, so the presenter sees the same text that onclickRegist
     * validated.
     */
    public String getPhoneText() {
        return et_Phone.getText().toString().trim();
    }

    public String getCodeText() {
        return et_code.getText().toString().trim();
    }

    public String getPsdText() {
        return et_psd.getText().toString().trim();
    }
    public String getNameText() {
        return et_name.getText().toString().trim();
    }
}
