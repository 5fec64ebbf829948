/*
 * Injects ActMePresenter: the supertype injector runs first, then mDrBaseModel is set from its
 * provider, with a new get on each call.
 */
package com.telbetra.hct_driver.ui.me;

import com.telbetra.hct_driver.module.DrBaseModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActMePresenter_MembersInjector implements MembersInjector<ActMePresenter> {
  // Any supertype injector fits, so DaggerApiComponent's noOp for the presenter type is accepted.
  private final MembersInjector<? super ActMePresenter> supertypeInjector;
  private final Provider<DrBaseModel> mDrBaseModelProvider;

  public ActMePresenter_MembersInjector(
      MembersInjector<? super ActMePresenter> supertypeInjector,
      Provider<DrBaseModel> mDrBaseModelProvider) {
    // Checked only when assertions are enabled; otherwise a null fails later, at injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDrBaseModelProvider != null;
    this.mDrBaseModelProvider = mDrBaseModelProvider;
  }

  @Override
  public void injectMembers(ActMePresenter instance) {
    // A null presenter is refused at once rather than passed to the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider, not this class, decides whether models are shared.
    instance.mDrBaseModel = mDrBaseModelProvider.get();
  }

  /**
   * Static factory equal to the constructor.
   */
  public static MembersInjector<ActMePresenter> create(
      MembersInjector<? super ActMePresenter> supertypeInjector,
      Provider<DrBaseModel> mDrBaseModelProvider) {
    return new ActMePresenter_MembersInjector(supertypeInjector, mDrBaseModelProvider);
  }
}
