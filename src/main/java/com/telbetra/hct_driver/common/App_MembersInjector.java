/*
 * Fills App's two @Inject fields. injectMembers rejects a null target with NullPointerException,
 * runs the supertype injector first, and then assigns mRetrofit and mPrefser from a single get()
 * on each provider. The constructor and the static create factory take the same three
 * dependencies; the constructor checks each for null only through assert, so the checks run only
 * when assertions are enabled.
 */
package com.telbetra.hct_driver.common;

import android.support.multidex.MultiDexApplication;

import com.github.pwittchen.prefser.library.Prefser;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class App_MembersInjector implements MembersInjector<App> {
  private final MembersInjector<MultiDexApplication> supertypeInjector;
  private final Provider<Retrofit> mRetrofitProvider;
  private final Provider<Prefser> mPrefserProvider;

  public App_MembersInjector(
      MembersInjector<MultiDexApplication> supertypeInjector,
      Provider<Retrofit> mRetrofitProvider,
      Provider<Prefser> mPrefserProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mRetrofitProvider != null;
    this.mRetrofitProvider = mRetrofitProvider;
    assert mPrefserProvider != null;
    this.mPrefserProvider = mPrefserProvider;
  }

  @Override
  public void injectMembers(App instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Writes the package-private fields of App directly, which requires this class to live in
    // App's package.
    instance.mRetrofit = mRetrofitProvider.get();
    instance.mPrefser = mPrefserProvider.get();
  }

  public static MembersInjector<App> create(
      MembersInjector<MultiDexApplication> supertypeInjector,
      Provider<Retrofit> mRetrofitProvider,
      Provider<Prefser> mPrefserProvider) {
    return new App_MembersInjector(supertypeInjector, mRetrofitProvider, mPrefserProvider);
  }
}
