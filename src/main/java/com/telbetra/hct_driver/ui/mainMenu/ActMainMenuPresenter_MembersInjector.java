/*
 * Injects ActMainMenuPresenter: supertype fields first, then mDrBaseModel from its provider, which
 * is asked again on every injectMembers call.
 */
package com.telbetra.hct_driver.ui.mainMenu;

import com.telbetra.hct_driver.module.DrBaseModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActMainMenuPresenter_MembersInjector implements MembersInjector<ActMainMenuPresenter> {
  // Any supertype injector fits, so DaggerApiComponent's noOp for the presenter type is accepted.
  private final MembersInjector<? super ActMainMenuPresenter> supertypeInjector;
  private final Provider<DrBaseModel> mDrBaseModelProvider;

  public ActMainMenuPresenter_MembersInjector(
      MembersInjector<? super ActMainMenuPresenter> supertypeInjector,
      Provider<DrBaseModel> mDrBaseModelProvider) {
    // assert runs only with assertions enabled; otherwise a null argument shows up later as a
    // NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDrBaseModelProvider != null;
    this.mDrBaseModelProvider = mDrBaseModelProvider;
  }

  @Override
  public void injectMembers(ActMainMenuPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Whether this is a fresh model or a shared one is decided by the provider's scope, not here.
    instance.mDrBaseModel = mDrBaseModelProvider.get();
  }

  /**
   * Static factory equal to calling the constructor.
   */
  public static MembersInjector<ActMainMenuPresenter> create(
      MembersInjector<? super ActMainMenuPresenter> supertypeInjector,
      Provider<DrBaseModel> mDrBaseModelProvider) {
    return new ActMainMenuPresenter_MembersInjector(supertypeInjector, mDrBaseModelProvider);
  }
}
