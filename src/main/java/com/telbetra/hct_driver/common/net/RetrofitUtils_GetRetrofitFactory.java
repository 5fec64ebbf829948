/*
 * Single enum constant whose get() calls the static RetrofitUtils.getRetrofit() each time, so each
 * call builds a new Retrofit unless the component caches it for @Singleton.
 */
package com.telbetra.hct_driver.common.net;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public enum RetrofitUtils_GetRetrofitFactory implements Factory<Retrofit> {
  INSTANCE;

  @Override
  public Retrofit get() {
    Retrofit provided = RetrofitUtils.getRetrofit();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create() {
    return INSTANCE;
  }
}
