/*
 * Fills the injectable members of a BaseActivity. The supertype injector runs first for inherited
 * members, and then an AccountManager from its provider is stored on the instance. create pairs
 * the two collaborators. The constructor checks that neither is null only through assert, so those
 * checks run only when assertions are enabled.
 */
package com.telbetra.hct_driver.common.base;

import android.accounts.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import nucleus.presenter.Presenter;
import nucleus.view.NucleusAppCompatActivity;

public final class BaseActivity_MembersInjector<PresenterType extends Presenter>
    implements MembersInjector<BaseActivity<PresenterType>> {
  private final MembersInjector<NucleusAppCompatActivity<PresenterType>> supertypeInjector;
  private final Provider<AccountManager> accountManagerProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<NucleusAppCompatActivity<PresenterType>> supertypeInjector,
      Provider<AccountManager> accountManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(BaseActivity<PresenterType> instance) {
    // A null instance fails with NullPointerException before either injection step runs.
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    // Inherited NucleusAppCompatActivity members are injected before this type's own field.
    supertypeInjector.injectMembers(instance);
    // get() is called once per injection; whether repeated injections share one AccountManager
    // depends on the provider passed in.
    instance.accountManager = accountManagerProvider.get();
  }

  public static <PresenterType extends Presenter> MembersInjector<BaseActivity<PresenterType>> create(
      MembersInjector<NucleusAppCompatActivity<PresenterType>> supertypeInjector,
      Provider<AccountManager> accountManagerProvider) {
    return new BaseActivity_MembersInjector<PresenterType>(
        supertypeInjector, accountManagerProvider);
  }
}
