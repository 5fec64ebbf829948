/*
 * Supplies Prefser by passing the Context from its context provider to AppModule.providePrefser on
 * every get(); it holds no instance, so each call builds a new Prefser unless the component caches
 * the result for the @Singleton scope.
 */
package com.telbetra.hct_driver.common.internal.di.module;

import android.content.Context;

import com.github.pwittchen.prefser.library.Prefser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvidePrefserFactory implements Factory<Prefser> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePrefserFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Prefser get() {
    // The context is fetched at each call, not at construction, so that binding is resolved
    // lazily.
    Prefser provided = module.providePrefser(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Prefser> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidePrefserFactory(module, contextProvider);
  }
}
