/*
 * Declares the singleton-scoped graph, built from ApiModule, that presenters use for field
 * injection. Each inject overload takes one presenter type and fills that presenter's injectable
 * members. A caller builds an implementation and calls inject with a presenter before the
 * presenter reads any injected field.
 */
package com.telbetra.hct_driver.common.internal.di.component;

import com.telbetra.hct_driver.common.internal.di.module.ApiModule;
import com.telbetra.hct_driver.ui.changePsd.ActChangePsdPresenter;
import com.telbetra.hct_driver.ui.config.ActConfigPresenter;
import com.telbetra.hct_driver.ui.forgetPsd.ActForgetPsdPresenter;
import com.telbetra.hct_driver.ui.login.ActLoginPresenter;
import com.telbetra.hct_driver.ui.mainMenu.ActMainMenuPresenter;
import com.telbetra.hct_driver.ui.me.ActMePresenter;
import com.telbetra.hct_driver.ui.messageCenter.ActMessageCenterPresenter;
import com.telbetra.hct_driver.ui.orderDetail.ActOrderDetailPresenter;
import com.telbetra.hct_driver.ui.orderList.fragment.FraOrderListPresenter;
import com.telbetra.hct_driver.ui.orderMessageList.ActOrderMsgListPresenter;
import com.telbetra.hct_driver.ui.regist.ActRegistPresenter;

import dagger.Component;

import javax.inject.Singleton;

/**
 * With singleton scope, scoped bindings are created once per component instance, not once per
 * inject call.
 */
@Singleton
@Component(
        modules = {ApiModule.class}
)
public interface ApiComponent {
    // Overloads are chosen by the argument's static type, so a new presenter needs its own
    // overload here to be injected.
    void inject(ActRegistPresenter presenter);

    void inject(ActLoginPresenter presenter);

    void inject(ActMainMenuPresenter presenter);

    void inject(FraOrderListPresenter presenter);

    void inject(ActMePresenter presenter);

    void inject(ActChangePsdPresenter presenter);

    void inject(ActOrderDetailPresenter presenter);

    void inject(ActForgetPsdPresenter presenter);

    void inject(ActConfigPresenter presenter);

    void inject(ActOrderMsgListPresenter presenter);

    void inject(ActMessageCenterPresenter presenter);
}
