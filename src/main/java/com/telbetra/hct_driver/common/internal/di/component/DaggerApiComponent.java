/*
 * Implements ApiComponent by wiring providers once, in initialize, and then handing each inject
 * call to a prepared members injector. One Context provider from AppModule feeds one DrBaseModel
 * provider from ApiModule. Both are wrapped in ScopedProvider, so all presenters injected through
 * one component draw on the same DrBaseModel provider. Each presenter injector gets a no-op
 * supertype injector and the shared model provider. Components come from Builder, which needs an
 * AppModule and creates a default ApiModule when none is given.
 */
package com.telbetra.hct_driver.common.internal.di.component;

import android.content.Context;

import com.telbetra.hct_driver.common.internal.di.module.ApiModule;
import com.telbetra.hct_driver.common.internal.di.module.ApiModule_ProvideDrBaseModelFactory;
import com.telbetra.hct_driver.common.internal.di.module.AppModule;
import com.telbetra.hct_driver.common.internal.di.module.AppModule_ProvideAppContextFactory;
import com.telbetra.hct_driver.module.DrBaseModel;
import com.telbetra.hct_driver.ui.changePsd.ActChangePsdPresenter;
import com.telbetra.hct_driver.ui.changePsd.ActChangePsdPresenter_MembersInjector;
import com.telbetra.hct_driver.ui.config.ActConfigPresenter;
import com.telbetra.hct_driver.ui.config.ActConfigPresenter_MembersInjector;
import com.telbetra.hct_driver.ui.forgetPsd.ActForgetPsdPresenter;
import com.telbetra.hct_driver.ui.forgetPsd.ActForgetPsdPresenter_MembersInjector;
import com.telbetra.hct_driver.ui.login.ActLoginPresenter;
import com.telbetra.hct_driver.ui.login.ActLoginPresenter_MembersInjector;
import com.telbetra.hct_driver.ui.mainMenu.ActMainMenuPresenter;
import com.telbetra.hct_driver.ui.mainMenu.ActMainMenuPresenter_MembersInjector;
import com.telbetra.hct_driver.ui.me.ActMePresenter;
import com.telbetra.hct_driver.ui.me.ActMePresenter_MembersInjector;
import com.telbetra.hct_driver.ui.messageCenter.ActMessageCenterPresenter;
import com.telbetra.hct_driver.ui.messageCenter.ActMessageCenterPresenter_MembersInjector;
import com.telbetra.hct_driver.ui.orderDetail.ActOrderDetailPresenter;
import com.telbetra.hct_driver.ui.orderDetail.ActOrderDetailPresenter_MembersInjector;
import com.telbetra.hct_driver.ui.orderList.fragment.FraOrderListPresenter;
import com.telbetra.hct_driver.ui.orderList.fragment.FraOrderListPresenter_MembersInjector;
import com.telbetra.hct_driver.ui.orderMessageList.ActOrderMsgListPresenter;
import com.telbetra.hct_driver.ui.orderMessageList.ActOrderMsgListPresenter_MembersInjector;
import com.telbetra.hct_driver.ui.regist.ActRegistPresenter;
import com.telbetra.hct_driver.ui.regist.ActRegistPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerApiComponent implements ApiComponent {
	/**
	 * Memoizes the Context from the builder's AppModule, created on the first get() and reused
	 * afterwards.
	 */
	private Provider<Context> provideAppContextProvider;

	/**
	 * Shared by every presenter injector below; the first get() builds the DrBaseModel from the
	 * scoped Context and each later get() returns that same object.
	 */
	private Provider<DrBaseModel> provideDrBaseModelProvider;

	/**
	 * One injector per presenter type, each assigned once in initialize and used only by the
	 * matching inject overload.
	 */
	private MembersInjector<FraOrderListPresenter> fraOrderListPresenterMembersInjector;

	private MembersInjector<ActRegistPresenter> actRegistPresenterMembersInjector;

	private MembersInjector<ActLoginPresenter> actLoginPresenterMembersInjector;

	private MembersInjector<ActMainMenuPresenter> actMainMenuPresenterMembersInjector;

	private MembersInjector<ActMePresenter> actMePresenterMembersInjector;

	private MembersInjector<ActChangePsdPresenter> actChangePsdPresenterMembersInjector;

	private MembersInjector<ActOrderDetailPresenter> actOrderDetailPresenterMembersInjector;

	private MembersInjector<ActForgetPsdPresenter> actForgetPsdPresenterMembersInjector;

	private MembersInjector<ActConfigPresenter> actConfigPresenterMembersInjector;

	private MembersInjector<ActOrderMsgListPresenter> actOrderMsgListPresenterMembersInjector;

	private MembersInjector<ActMessageCenterPresenter> actMessageCenterPresenterMembersInjector;

	/**
	 * Private, so instances come only from Builder.build, which has already made sure appModule is
	 * set and apiModule is non-null.
	 */
	private DaggerApiComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	/**
	 * Each built component gets its own scoped providers. Two components therefore build two
	 * separate DrBaseModel objects, while presenters injected from one component share one.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Order matters: each create call receives the current value of the provider field passed to
	 * it. The context provider must be assigned before the model provider, and the model provider
	 * before any presenter injector, or a null provider would be handed over.
	 */
	private void initialize(final Builder builder) {
		this.provideAppContextProvider = ScopedProvider.create(AppModule_ProvideAppContextFactory
				.create(builder.appModule));

		// Example: if a login presenter and then a main-menu presenter are injected from this
		// component, and each asks for the model, the first get() creates the DrBaseModel and the
		// second returns the same instance.
		this.provideDrBaseModelProvider =
				ScopedProvider.create(ApiModule_ProvideDrBaseModelFactory.create(builder.apiModule,
						provideAppContextProvider));

		// A no-op supertype injector means no members declared on presenter superclasses are
		// injected by this component; only each presenter's own members are filled.
		this.fraOrderListPresenterMembersInjector =
				FraOrderListPresenter_MembersInjector.create(MembersInjectors.noOp(),
						provideDrBaseModelProvider);

		this.actRegistPresenterMembersInjector =
				ActRegistPresenter_MembersInjector.create(MembersInjectors.noOp(),
						provideDrBaseModelProvider);

		this.actLoginPresenterMembersInjector =
				ActLoginPresenter_MembersInjector.create(MembersInjectors.noOp(),
						provideDrBaseModelProvider);

		// The explicit type argument on noOp here, as in the two other such calls, has the same
		// effect as the inferred form used elsewhere.
		this.actMainMenuPresenterMembersInjector =
				ActMainMenuPresenter_MembersInjector.create(MembersInjectors.<ActMainMenuPresenter>noOp(),
						provideDrBaseModelProvider);

		this.actMePresenterMembersInjector =
				ActMePresenter_MembersInjector.create(MembersInjectors.<ActMePresenter>noOp(),
						provideDrBaseModelProvider);

		this.actChangePsdPresenterMembersInjector =
				ActChangePsdPresenter_MembersInjector.create(MembersInjectors.noOp(),
						provideDrBaseModelProvider);

		this.actOrderDetailPresenterMembersInjector =
				ActOrderDetailPresenter_MembersInjector.create(MembersInjectors.noOp(),
						provideDrBaseModelProvider);

		this.actForgetPsdPresenterMembersInjector =
				ActForgetPsdPresenter_MembersInjector.create(MembersInjectors.noOp(),
						provideDrBaseModelProvider);

		this.actConfigPresenterMembersInjector =
				ActConfigPresenter_MembersInjector.create(MembersInjectors.noOp(),
						provideDrBaseModelProvider);

		this.actOrderMsgListPresenterMembersInjector =
				ActOrderMsgListPresenter_MembersInjector.create(MembersInjectors.noOp(),
						provideDrBaseModelProvider);

		this.actMessageCenterPresenterMembersInjector =
				ActMessageCenterPresenter_MembersInjector.create(MembersInjectors.<ActMessageCenterPresenter>noOp(),
						provideDrBaseModelProvider);
	}

	/**
	 * Each overload hands the presenter straight to its injector, so null handling and field
	 * assignment are left entirely to that injector.
	 */
	@Override
	public void inject(FraOrderListPresenter fraOrderListPresenter) {
		fraOrderListPresenterMembersInjector.injectMembers(fraOrderListPresenter);
	}

	@Override
	public void inject(ActRegistPresenter presenter) {
		actRegistPresenterMembersInjector.injectMembers(presenter);
	}

	@Override
	public void inject(ActLoginPresenter presenter) {
		actLoginPresenterMembersInjector.injectMembers(presenter);
	}

	@Override
	public void inject(ActMainMenuPresenter presenter) {
		actMainMenuPresenterMembersInjector.injectMembers(presenter);
	}

	@Override
	public void inject(ActMePresenter presenter) {
		actMePresenterMembersInjector.injectMembers(presenter);
	}

	@Override
	public void inject(ActChangePsdPresenter presenter) {
		actChangePsdPresenterMembersInjector.injectMembers(presenter);
	}

	@Override
	public void inject(ActOrderDetailPresenter presenter) {
		actOrderDetailPresenterMembersInjector.injectMembers(presenter);
	}

	@Override
	public void inject(ActForgetPsdPresenter presenter) {
		actForgetPsdPresenterMembersInjector.injectMembers(presenter);
	}

	@Override
	public void inject(ActConfigPresenter presenter) {
		actConfigPresenterMembersInjector.injectMembers(presenter);
	}

	@Override
	public void inject(ActOrderMsgListPresenter presenter) {
		actOrderMsgListPresenterMembersInjector.injectMembers(presenter);
	}

	@Override
	public void inject(ActMessageCenterPresenter presenter) {
		actMessageCenterPresenterMembersInjector.injectMembers(presenter);
	}

	/**
	 * Collects the two modules. Setters reject null and may be called in any order or more than
	 * once; the last value wins.
	 */
	public static final class Builder {
		private ApiModule apiModule;
		private AppModule appModule;

		private Builder() {
		}

		/**
		 * apiModule falls back to a new ApiModule. appModule has no default, because the Context
		 * provider is created from it, so build throws IllegalStateException when it is missing.
		 */
		public ApiComponent build() {
			if (apiModule == null) {
				this.apiModule = new ApiModule();
			}
			if (appModule == null) {
				throw new IllegalStateException("appModule must be set");
			}
			return new DaggerApiComponent(this);
		}

		/**
		 * Passing null fails at once with NullPointerException; build supplies the default
		 * ApiModule only when this setter is never called.
		 */
		public Builder apiModule(ApiModule apiModule) {
			if (apiModule == null) {
				throw new NullPointerException("apiModule");
			}
			this.apiModule = apiModule;
			return this;
		}

		/**
		 * Must be called with a non-null module before build, which otherwise refuses to create
		 * the component.
		 */
		public Builder appModule(AppModule appModule) {
			if (appModule == null) {
				throw new NullPointerException("appModule");
			}
			this.appModule = appModule;
			return this;
		}
	}
}
