/*
 * Injects the order-detail presenter's dependencies: members inherited from BaseRxPresenter first,
 * through the supertype injector, then mDrBaseModel from its provider. The provider's get is
 * called on each injection, so whether presenters share one DrBaseModel depends on that provider's
 * scope. create is the static factory that pairs the two collaborators.
 */
package com.telbetra.hct_driver.ui.orderDetail;

import com.telbetra.hct_driver.common.base.BaseRxPresenter;
import com.telbetra.hct_driver.module.DrBaseModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActOrderDetailPresenter_MembersInjector implements MembersInjector<ActOrderDetailPresenter> {
  private final MembersInjector<BaseRxPresenter<ActOrderDetailActivity>> supertypeInjector;
  private final Provider<DrBaseModel> mDrBaseModelProvider;

  public ActOrderDetailPresenter_MembersInjector(
      MembersInjector<BaseRxPresenter<ActOrderDetailActivity>> supertypeInjector,
      Provider<DrBaseModel> mDrBaseModelProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled; otherwise a null
    // collaborator is stored and fails later, during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDrBaseModelProvider != null;
    this.mDrBaseModelProvider = mDrBaseModelProvider;
  }

  @Override
  public void injectMembers(ActOrderDetailPresenter instance) {
    // A null instance is rejected before either injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are set before the presenter's own field, so inherited state is ready when
    // mDrBaseModel arrives.
    supertypeInjector.injectMembers(instance);
    instance.mDrBaseModel = mDrBaseModelProvider.get();
  }

  public static MembersInjector<ActOrderDetailPresenter> create(
      MembersInjector<BaseRxPresenter<ActOrderDetailActivity>> supertypeInjector,
      Provider<DrBaseModel> mDrBaseModelProvider) {
    return new ActOrderDetailPresenter_MembersInjector(supertypeInjector, mDrBaseModelProvider);
  }
}
