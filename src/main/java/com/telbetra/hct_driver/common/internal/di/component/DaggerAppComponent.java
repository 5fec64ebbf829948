/*
 * Implements AppComponent by creating scoped providers for the Navigator, Retrofit, application
 * Context and Prefser in initialize. It then builds an App injector that receives the Retrofit and
 * Prefser providers. Because every provider is scoped, navigator() and each App injection reuse
 * one object per component. The Retrofit and OrderListFragment overloads run no-op injectors and
 * leave their arguments unchanged. Components come from Builder, which requires an AppModule and
 * fills in a default RetrofitUtils.
 */
package com.telbetra.hct_driver.common.internal.di.component;

import android.content.Context;

import com.github.pwittchen.prefser.library.Prefser;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.App_MembersInjector;
import com.telbetra.hct_driver.common.Navigator;
import com.telbetra.hct_driver.common.Navigator_Factory;
import com.telbetra.hct_driver.common.internal.di.module.AppModule;
import com.telbetra.hct_driver.common.internal.di.module.AppModule_ProvideAppContextFactory;
import com.telbetra.hct_driver.common.internal.di.module.AppModule_ProvidePrefserFactory;
import com.telbetra.hct_driver.common.net.RetrofitUtils;
import com.telbetra.hct_driver.common.net.RetrofitUtils_GetRetrofitFactory;
import com.telbetra.hct_driver.ui.orderList.fragment.OrderListFragment;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
	private Provider<Navigator> navigatorProvider;

	private Provider<Retrofit> getRetrofitProvider;

	private Provider<Context> provideAppContextProvider;

	private Provider<Prefser> providePrefserProvider;

	private MembersInjector<App> appMembersInjector;

	private DaggerAppComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	private void initialize(final Builder builder) {
		// Navigator_Factory takes no module, so the Navigator depends on nothing held by the
		// builder.
		this.navigatorProvider = ScopedProvider.create(Navigator_Factory.create());

		// The Retrofit factory is created without arguments, so this provider uses nothing from
		// the builder.
		this.getRetrofitProvider = ScopedProvider.create(RetrofitUtils_GetRetrofitFactory.create());

		this.provideAppContextProvider = ScopedProvider.create(AppModule_ProvideAppContextFactory
				.create(builder.appModule));

		// Prefser is built from the scoped Context, so provideAppContextProvider must be assigned
		// before this line.
		this.providePrefserProvider =
				ScopedProvider.create(AppModule_ProvidePrefserFactory.create(builder.appModule,
						provideAppContextProvider));

		// A no-op supertype injector leaves members declared on App's superclasses uninjected;
		// only App's own members come from the two providers.
		this.appMembersInjector = App_MembersInjector.create(MembersInjectors.noOp(), getRetrofitProvider,
				providePrefserProvider);
	}

	@Override
	public Navigator navigator() {
		return navigatorProvider.get();
	}

	@Override
	public void inject(Retrofit retrofit) {
		// A no-op injection: the Retrofit instance is not touched.
		MembersInjectors.<Retrofit>noOp().injectMembers(retrofit);
	}

	@Override
	public void inject(OrderListFragment target) {
		MembersInjectors.<OrderListFragment>noOp().injectMembers(target);
	}

	@Override
	public void inject(App app) {
		appMembersInjector.injectMembers(app);
	}

	public static final class Builder {
		private AppModule appModule;
		private RetrofitUtils retrofitUtils;

		private Builder() {
		}

		/**
		 * appModule is checked first and is mandatory, while retrofitUtils gets a new default
		 * instance when the caller never set one.
		 */
		public AppComponent build() {
			if (appModule == null) {
				throw new IllegalStateException("appModule must be set");
			}
			if (retrofitUtils == null) {
				this.retrofitUtils = new RetrofitUtils();
			}
			return new DaggerAppComponent(this);
		}

		public Builder appModule(AppModule appModule) {
			if (appModule == null) {
				throw new NullPointerException("appModule");
			}
			this.appModule = appModule;
			return this;
		}

		/**
		 * Null is rejected at once with NullPointerException instead of falling back to the
		 * default that build would create.
		 */
		public Builder retrofitUtils(RetrofitUtils retrofitUtils) {
			if (retrofitUtils == null) {
				throw new NullPointerException("retrofitUtils");
			}
			this.retrofitUtils = retrofitUtils;
			return this;
		}
	}
}
