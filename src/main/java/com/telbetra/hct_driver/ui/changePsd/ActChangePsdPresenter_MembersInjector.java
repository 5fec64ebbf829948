/*
 * Dagger members injector for ActChangePsdPresenter. injectMembers first lets the base-class
 * injector fill the BaseRxPresenter fields, then sets mDrBaseModel from its provider. create
 * builds an injector from those two dependencies.
 */
package com.telbetra.hct_driver.ui.changePsd;

import com.telbetra.hct_driver.common.base.BaseRxPresenter;
import com.telbetra.hct_driver.module.DrBaseModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActChangePsdPresenter_MembersInjector implements MembersInjector<ActChangePsdPresenter> {
  private final MembersInjector<BaseRxPresenter<ActChangePsdActivity>>
      supertypeInjector;
  private final Provider<DrBaseModel> mDrBaseModelProvider;

  public ActChangePsdPresenter_MembersInjector(
      MembersInjector<BaseRxPresenter<ActChangePsdActivity>>
          supertypeInjector,
      Provider<DrBaseModel> mDrBaseModelProvider) {
    // These asserts only run when Java assertions are enabled; otherwise null arguments are stored
    // unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDrBaseModelProvider != null;
    this.mDrBaseModelProvider = mDrBaseModelProvider;
  }

  @Override
  public void injectMembers(ActChangePsdPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, so the base part is complete before the subclass field
    // is set.
    supertypeInjector.injectMembers(instance);
    // Provider.get is called on every injection, so each presenter gets whatever the provider
    // supplies at that moment.
    instance.mDrBaseModel = mDrBaseModelProvider.get();
  }

  public static MembersInjector<ActChangePsdPresenter> create(
      MembersInjector<BaseRxPresenter<ActChangePsdActivity>>
          supertypeInjector,
      Provider<DrBaseModel> mDrBaseModelProvider) {
    return new ActChangePsdPresenter_MembersInjector(supertypeInjector, mDrBaseModelProvider);
  }
}
