/*
 * Declares the app-wide singleton graph built from AppModule and RetrofitUtils. It exposes the
 * Navigator and injection entry points for App, Retrofit and OrderListFragment.
 */
package com.telbetra.hct_driver.common.internal.di.component;

import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.Navigator;
import com.telbetra.hct_driver.common.internal.di.module.AppModule;
import com.telbetra.hct_driver.common.net.RetrofitUtils;
import com.telbetra.hct_driver.ui.orderList.fragment.OrderListFragment;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
@Component(
        modules = {AppModule.class, RetrofitUtils.class}
)
public interface AppComponent {

    // Under singleton scope, every call on one component returns the same Navigator.
    Navigator navigator();

    void inject(App target);

    // DaggerAppComponent sets no fields on Retrofit or OrderListFragment.
    void inject(Retrofit target);

    void inject(OrderListFragment target);

}
