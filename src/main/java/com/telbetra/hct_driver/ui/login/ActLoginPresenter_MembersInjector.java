/*
 * Dagger injector for ActLoginPresenter: it first runs the injector for the BaseRxPresenter
 * members, then sets mDrBaseModel from its provider.
 */
package com.telbetra.hct_driver.ui.login;

import com.telbetra.hct_driver.common.base.BaseRxPresenter;
import com.telbetra.hct_driver.module.DrBaseModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActLoginPresenter_MembersInjector implements MembersInjector<ActLoginPresenter> {
  private final MembersInjector<BaseRxPresenter<ActLoginActivity>> supertypeInjector;
  private final Provider<DrBaseModel> mDrBaseModelProvider;

  public ActLoginPresenter_MembersInjector(
      MembersInjector<BaseRxPresenter<ActLoginActivity>> supertypeInjector,
      Provider<DrBaseModel> mDrBaseModelProvider) {
    // These asserts check only when assertions are enabled; otherwise a null argument shows up
    // later, during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDrBaseModelProvider != null;
    this.mDrBaseModelProvider = mDrBaseModelProvider;
  }

  @Override
  public void injectMembers(ActLoginPresenter instance) {
    // A null instance fails here with a clear message rather than inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection, so whether presenters share one DrBaseModel
    // depends on the provider's scope.
    instance.mDrBaseModel = mDrBaseModelProvider.get();
  }

  public static MembersInjector<ActLoginPresenter> create(
      MembersInjector<BaseRxPresenter<ActLoginActivity>> supertypeInjector,
      Provider<DrBaseModel> mDrBaseModelProvider) {
    return new ActLoginPresenter_MembersInjector(supertypeInjector, mDrBaseModelProvider);
  }
}
