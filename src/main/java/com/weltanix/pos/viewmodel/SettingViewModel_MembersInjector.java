/*
 * Gives an already constructed SettingViewModel its CoroutineScope member by delegating to
 * BaseViewModel_MembersInjector.injectScope, the same step SettingViewModel_Factory.get performs
 * after construction.
 */
package com.weltanix.pos.viewmodel;

import com.weltanix.pos.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SettingViewModel_MembersInjector implements MembersInjector<SettingViewModel> {
  private final Provider<CoroutineScope> scopeProvider;

  public SettingViewModel_MembersInjector(Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  public static MembersInjector<SettingViewModel> create(Provider<CoroutineScope> scopeProvider) {
    return new SettingViewModel_MembersInjector(scopeProvider);
  }

  @Override
  public void injectMembers(SettingViewModel instance) {
    // Calls the provider on every injection, so each call receives whatever scope the provider
    // currently returns.
    BaseViewModel_MembersInjector.injectScope(instance, scopeProvider.get());
  }
}
