/*
 * Fills the injected fields of an ActConfigPresenter. It first runs the BaseRxPresenter injector
 * so inherited members are set, then assigns mDrBaseModel from its Provider. create builds the
 * injector from those two collaborators, whose non-null asserts run only when assertions are
 * enabled.
 */
package com.telbetra.hct_driver.ui.config;

import com.telbetra.hct_driver.common.base.BaseRxPresenter;
import com.telbetra.hct_driver.module.DrBaseModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActConfigPresenter_MembersInjector implements MembersInjector<ActConfigPresenter> {
  private final MembersInjector<BaseRxPresenter<ActConfigActivity>> supertypeInjector;
  private final Provider<DrBaseModel> mDrBaseModelProvider;

  public ActConfigPresenter_MembersInjector(
      MembersInjector<BaseRxPresenter<ActConfigActivity>> supertypeInjector, Provider<DrBaseModel> mDrBaseModelProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDrBaseModelProvider != null;
    this.mDrBaseModelProvider = mDrBaseModelProvider;
  }

  @Override
  public void injectMembers(ActConfigPresenter instance) {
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

  public static MembersInjector<ActConfigPresenter> create(MembersInjector<BaseRxPresenter<ActConfigActivity>> supertypeInjector, Provider<DrBaseModel> mDrBaseModelProvider) {
    return new ActConfigPresenter_MembersInjector(supertypeInjector, mDrBaseModelProvider);
  }
}
