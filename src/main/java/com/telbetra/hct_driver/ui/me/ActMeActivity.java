/*
 * Me screen that shows a name and mobile number pushed in by ActMePresenter through setUserInfo,
 * and opens settings on tap. Its presenter is built through a factory that injects it via the API
 * component before Nucleus uses it.
 */
package com.telbetra.hct_driver.ui.me;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.base.BaseActivity;
import com.telbetra.hct_driver.common.utils.StringUtil;

import nucleus.factory.PresenterFactory;
import nucleus.factory.RequiresPresenter;

/**
 * 我: the driver's name and mobile number, and the way to the settings.
 */
@RequiresPresenter(ActMePresenter.class)
public class ActMeActivity extends BaseActivity<ActMePresenter> {

    /**
     * Bound in ActMeActivity_ViewBinding and set back to null on unbind, so read these fields only
     * while the screen is bound.
     */
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_me_layout;
    }

    @Override
    protected CharSequence getTitleName() {
        return getString(R.string.me);
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ActMeActivity.class);
    }

    @Override
    protected void injectorPresenter() {
        super.injectorPresenter();
        // Captured after super.injectorPresenter, so the wrapper delegates to the factory that
        // call set.
        final PresenterFactory<ActMePresenter> superFactory = super.getPresenterFactory();
        setPresenterFactory(new PresenterFactory<ActMePresenter>() {
            @Override
            public ActMePresenter createPresenter() {
                ActMePresenter presenter = superFactory.createPresenter();
                getApiComponent().inject(presenter);
                return presenter;
            }
        });
    }

    /**
     * Each value passes through StringUtil.getDefultString first. With no stored user the
     * presenter never calls this, so the views keep their layout text.
     */
    public void setUserInfo(String name, String phone) {
        tv_name.setText(StringUtil.getDefultString(name));
        tv_phone.setText(StringUtil.getDefultString(phone));
    }

    @OnClick(R.id.tv_setting)
    public void onClickSetting() {
        navigator.navigateToSetting(this);
    }
}
