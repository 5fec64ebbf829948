/*
 * Fills the injectable fields of an ActOrderMsgListPresenter. It first fills the fields declared
 * on BaseRxPresenter through the supertype injector, then sets mDrBaseModel from its provider.
 * create builds an injector from the two dependencies, and the constructor asserts that both are
 * non-null.
 */
package com.telbetra.hct_driver.ui.orderMessageList;

import com.telbetra.hct_driver.common.base.BaseRxPresenter;
import com.telbetra.hct_driver.module.DrBaseModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActOrderMsgListPresenter_MembersInjector implements MembersInjector<ActOrderMsgListPresenter> {
  private final MembersInjector<BaseRxPresenter<ActOrderMsgListActivity>>
      supertypeInjector;
  private final Provider<DrBaseModel> mDrBaseModelProvider;

  public ActOrderMsgListPresenter_MembersInjector(
      MembersInjector<BaseRxPresenter<ActOrderMsgListActivity>> supertypeInjector,
      Provider<DrBaseModel> mDrBaseModelProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDrBaseModelProvider != null;
    this.mDrBaseModelProvider = mDrBaseModelProvider;
  }

  @Override
  public void injectMembers(ActOrderMsgListPresenter instance) {
    // A null target is rejected up front instead of failing partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection takes its own get() from the provider, so whether presenters share one model
    // depends on the provider.
    instance.mDrBaseModel = mDrBaseModelProvider.get();
  }

  public static MembersInjector<ActOrderMsgListPresenter> create(
      MembersInjector<BaseRxPresenter<ActOrderMsgListActivity>> supertypeInjector,
      Provider<DrBaseModel> mDrBaseModelProvider) {  
      return new ActOrderMsgListPresenter_MembersInjector(supertypeInjector, mDrBaseModelProvider);
  }
}
