/*
 * Supplies DrBaseModel by calling the module's provideDrBaseModel with a Context taken from the
 * context provider; it keeps no instance, so each get() runs the module method again.
 */
package com.telbetra.hct_driver.common.internal.di.module;

import android.content.Context;

import com.telbetra.hct_driver.module.DrBaseModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideDrBaseModelFactory implements Factory<DrBaseModel> {
  private final ApiModule module;
  private final Provider<Context> mContextProvider;

  public ApiModule_ProvideDrBaseModelFactory(ApiModule module, Provider<Context> mContextProvider) {
    // These asserts run only with assertions enabled; otherwise a null module or provider shows up
    // later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public DrBaseModel get() {
    DrBaseModel provided = module.provideDrBaseModel(mContextProvider.get());
    // The binding is not declared nullable, so a null from the module is turned into an immediate
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DrBaseModel> create(ApiModule module, Provider<Context> mContextProvider) {
    return new ApiModule_ProvideDrBaseModelFactory(module, mContextProvider);
  }
}
