/*
 * Fills ActRegistPresenter's injected fields: the base presenter's injector runs first, then the
 * model field is taken from its provider.
 */
package com.telbetra.hct_driver.ui.regist;

import com.telbetra.hct_driver.common.base.BaseRxPresenter;
import com.telbetra.hct_driver.module.DrBaseModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActRegistPresenter_MembersInjector
    implements MembersInjector<ActRegistPresenter> {
  private final MembersInjector<BaseRxPresenter<ActRegistActivity>> supertypeInjector;
  private final Provider<DrBaseModel> mDrBaseModelProvider;

  public ActRegistPresenter_MembersInjector(
      MembersInjector<BaseRxPresenter<ActRegistActivity>> supertypeInjector,
      Provider<DrBaseModel> mDrBaseModelProvider) {
    // assert checks run only when assertions are enabled, so a null argument may otherwise be
    // stored and fail later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDrBaseModelProvider != null;
    this.mDrBaseModelProvider = mDrBaseModelProvider;
  }

  @Override
  public void injectMembers(ActRegistPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass field.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection; whether that returns a shared instance depends on the
    // provider's scope.
    instance.mDrBaseModel = mDrBaseModelProvider.get();
  }

  /**
   * Static factory that is the same as calling the constructor.
   */
  public static MembersInjector<ActRegistPresenter> create(
      MembersInjector<BaseRxPresenter<ActRegistActivity>> supertypeInjector,
      Provider<DrBaseModel> mDrBaseModelProvider) {
    return new ActRegistPresenter_MembersInjector(supertypeInjector, mDrBaseModelProvider);
  }
}
