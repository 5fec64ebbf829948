/*
 * Main menu screen that only routes. Each of its four click handlers passes this activity to the
 * inherited navigator to open another screen, and the presenter it creates has its fields injected
 * by the API component.
 */
package com.telbetra.hct_driver.ui.mainMenu;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.base.BaseActivity;

import nucleus.factory.PresenterFactory;
import nucleus.factory.RequiresPresenter;

/**
 * 主界面: today's orders, all orders, message center, me.
 */
@RequiresPresenter(ActMainMenuPresenter.class)
public class ActMainMenuActivity extends BaseActivity<ActMainMenuPresenter> {

    @Override
    protected int getLayoutResId() {
        return R.layout.act_mainmenu_layout;
    }

    @Override
    protected CharSequence getTitleName() {
        return getString(R.string.app_name);
    }

    public static Intent getCallingIntent(Context context) {
        // Carries no extras, since this screen reads none.
        return new Intent(context, ActMainMenuActivity.class);
    }

    /**
     * Wraps the factory set by super.injectorPresenter, so every presenter created through it is
     * injected by getApiComponent before Nucleus gets it.
     */
    @Override
    protected void injectorPresenter() {
        super.injectorPresenter();
        // Read after the super call, so this is the factory that call left in place.
        final PresenterFactory<ActMainMenuPresenter> superFactory = super.getPresenterFactory();
        setPresenterFactory(new PresenterFactory<ActMainMenuPresenter>() {
            @Override
            public ActMainMenuPresenter createPresenter() {
                ActMainMenuPresenter presenter = superFactory.createPresenter();
                getApiComponent().inject(presenter);
                return presenter;
            }
        });
    }

    @OnClick(R.id.tv_today_order)
    public void onClickTodayOrder() {
        navigator.navigateToOrderListToday(this);
    }

    @OnClick(R.id.tv_all_order)
    public void onClickAllOrder() {
        navigator.navigateToOrderListAll(this);
    }

    @OnClick(R.id.tv_message_center)
    public void onClickMessageCenter() {
        navigator.navigateToMessageCenter(this);
    }

    @OnClick(R.id.tv_me)
    public void onClickMe() {
        navigator.navigateToMe(this);
    }
}
