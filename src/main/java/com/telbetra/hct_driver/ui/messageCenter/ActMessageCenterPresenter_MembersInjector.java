/*
 * Injects ActMessageCenterPresenter by running the supertype injector and then filling
 * mDrBaseModel from its provider. The provider is asked again on every injectMembers call.
 */
package com.telbetra.hct_driver.ui.messageCenter;

import com.telbetra.hct_driver.module.DrBaseModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActMessageCenterPresenter_MembersInjector implements MembersInjector<ActMessageCenterPresenter> {
  // Any supertype injector fits, so DaggerApiComponent's noOp for the presenter type is accepted.
  private final MembersInjector<? super ActMessageCenterPresenter> supertypeInjector;
  private final Provider<DrBaseModel> mDrBaseModelProvider;

  public ActMessageCenterPresenter_MembersInjector(
      MembersInjector<? super ActMessageCenterPresenter> supertypeInjector,
      Provider<DrBaseModel> mDrBaseModelProvider) {
    // These asserts act only with assertions enabled; otherwise a null slips through and fails at
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDrBaseModelProvider != null;
    this.mDrBaseModelProvider = mDrBaseModelProvider;
  }

  @Override
  public void injectMembers(ActMessageCenterPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are set before this class's own field.
    supertypeInjector.injectMembers(instance);
    // Whether models are shared is the provider's choice.
    instance.mDrBaseModel = mDrBaseModelProvider.get();
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<ActMessageCenterPresenter> create(
      MembersInjector<? super ActMessageCenterPresenter> supertypeInjector,
      Provider<DrBaseModel> mDrBaseModelProvider) {
    return new ActMessageCenterPresenter_MembersInjector(supertypeInjector, mDrBaseModelProvider);
  }
}
