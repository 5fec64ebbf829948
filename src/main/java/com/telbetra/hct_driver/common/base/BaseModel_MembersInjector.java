/*
 * Sets the Retrofit field of a BaseModel from a provider, calling get() once for each injected
 * instance; the type parameters only carry the model's generic signature through. A null instance
 * is rejected with NullPointerException, and create wraps a provider in a new injector.
 */
package com.telbetra.hct_driver.common.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseModel_MembersInjector<T, R extends BaseModel> implements MembersInjector<BaseModel<T, R>> {
  private final Provider<Retrofit> mRetrofitProvider;

  public BaseModel_MembersInjector(
      Provider<Retrofit> mRetrofitProvider) {
    assert mRetrofitProvider != null;
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public void injectMembers(BaseModel<T, R> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRetrofit = mRetrofitProvider.get();
  }

  public static <T, R extends BaseModel> MembersInjector<BaseModel<T, R>> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new BaseModel_MembersInjector<T, R>(mRetrofitProvider);
  }
}
