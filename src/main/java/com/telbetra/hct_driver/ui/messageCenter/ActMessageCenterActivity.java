/*
 * Message center screen with a single entry that opens the order message list. Its presenter is
 * injected through a wrapped Nucleus factory before use.
 */
package com.telbetra.hct_driver.ui.messageCenter;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.LaunchType;
import com.telbetra.hct_driver.common.base.BaseActivity;

import nucleus.factory.PresenterFactory;
import nucleus.factory.RequiresPresenter;

/**
 * 消息中心: the entry to the order messages.
 */
@RequiresPresenter(ActMessageCenterPresenter.class)
public class ActMessageCenterActivity extends BaseActivity<ActMessageCenterPresenter> {

    @Override
    protected int getLayoutResId() {
        return R.layout.act_messagecenter_layout;
    }

    @Override
    protected CharSequence getTitleName() {
        return getString(R.string.message_center);
    }

    public static Intent getCallingIntent(Context context) {
        // A plain intent; this screen reads nothing from it.
        return new Intent(context, ActMessageCenterActivity.class);
    }

    @Override
    protected void injectorPresenter() {
        super.injectorPresenter();
        // Read after super.injectorPresenter, so the wrapper builds presenters with the factory
        // that call set, then injects them.
        final PresenterFactory<ActMessageCenterPresenter> superFactory = super.getPresenterFactory();
        setPresenterFactory(new PresenterFactory<ActMessageCenterPresenter>() {
            @Override
            public ActMessageCenterPresenter createPresenter() {
                ActMessageCenterPresenter presenter = superFactory.createPresenter();
                getApiComponent().inject(presenter);
                return presenter;
            }
        });
    }

    @OnClick(R.id.tv_order_msg)
    public void onClickOrderMsg() {
        // Passes LaunchType.LAUNCH_TYPE_FROM_NOMEL as the launch type for the order message list.
        navigator.navigateToOrderMsgList(this, LaunchType.LAUNCH_TYPE_FROM_NOMEL);
    }
}
