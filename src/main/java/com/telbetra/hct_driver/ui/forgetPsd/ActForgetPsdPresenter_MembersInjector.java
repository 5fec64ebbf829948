/*
 * Fills the injected fields of an ActForgetPsdPresenter. It first runs the BaseRxPresenter
 * injector so inherited members are set, then assigns mDrBaseModel from its Provider. create
 * builds the injector from those two collaborators, whose non-null asserts run only when
 * assertions are enabled.
 */
package com.telbetra.hct_driver.ui.forgetPsd;

import com.telbetra.hct_driver.common.base.BaseRxPresenter;
import com.telbetra.hct_driver.module.DrBaseModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActForgetPsdPresenter_MembersInjector implements MembersInjector<ActForgetPsdPresenter> {
  private final MembersInjector<BaseRxPresenter<ActForgetPsdActivity>> supertypeInjector;
  private final Provider<DrBaseModel> mDrBaseModelProvider;

  public ActForgetPsdPresenter_MembersInjector(
      MembersInjector<BaseRxPresenter<ActForgetPsdActivity>> supertypeInjector, Provider<DrBaseModel> mDrBaseModelProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDrBaseModelProvider != null;
    this.mDrBaseModelProvider = mDrBaseModelProvider;
  }

  @Override
  public void injectMembers(ActForgetPsdPresenter instance) {
    // A null presenter fails immediately with a NullPointerException instead of failing later on
    // field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get() on each injection; whether it returns the same DrBaseModel every time depends on
    // the provider.
    instance.mDrBaseModel = mDrBaseModelProvider.get();
  }

  public static MembersInjector<ActForgetPsdPresenter> create(MembersInjector<BaseRxPresenter<ActForgetPsdActivity>> supertypeInjector, Provider<DrBaseModel> mDrBaseModelProvider) {
    return new ActForgetPsdPresenter_MembersInjector(supertypeInjector, mDrBaseModelProvider);
  }
}
