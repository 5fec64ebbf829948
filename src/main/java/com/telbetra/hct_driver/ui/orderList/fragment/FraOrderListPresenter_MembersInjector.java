/*
 * Fills the injected fields of a FraOrderListPresenter. It first injects the fields declared on
 * its BaseRxPresenter supertype through the supertype injector, then sets mDrBaseModel from the
 * provider. The static create method builds the injector from both dependencies. A null instance
 * throws NullPointerException instead of being skipped.
 */
package com.telbetra.hct_driver.ui.orderList.fragment;

import com.telbetra.hct_driver.common.base.BaseRxPresenter;
import com.telbetra.hct_driver.module.DrBaseModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FraOrderListPresenter_MembersInjector implements MembersInjector<FraOrderListPresenter> {
  private final MembersInjector<BaseRxPresenter<OrderListFragment>> supertypeInjector;
  private final Provider<DrBaseModel> mDrBaseModelProvider;

  public FraOrderListPresenter_MembersInjector(
      MembersInjector<BaseRxPresenter<OrderListFragment>> supertypeInjector,
      Provider<DrBaseModel> mDrBaseModelProvider) {
    // These checks run only when assertions are enabled, so a null dependency may otherwise pass
    // and fail later during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDrBaseModelProvider != null;
    this.mDrBaseModelProvider = mDrBaseModelProvider;
  }

  @Override
  public void injectMembers(FraOrderListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again, so the provider's scoping decides whether presenters
    // share one model.
    instance.mDrBaseModel = mDrBaseModelProvider.get();
  }

  public static MembersInjector<FraOrderListPresenter> create(
      MembersInjector<BaseRxPresenter<OrderListFragment>> supertypeInjector,
      Provider<DrBaseModel> mDrBaseModelProvider) {
    return new FraOrderListPresenter_MembersInjector(supertypeInjector, mDrBaseModelProvider);
  }
}
