/*
 * Sets the inherited CoroutineScope on an existing LoginViewModel, taking a value from its one
 * provider each time injectMembers runs.
 */
package com.weltanix.pos.viewmodel;

import com.weltanix.pos.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<CoroutineScope> scopeProvider;

  public LoginViewModel_MembersInjector(Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  public static MembersInjector<LoginViewModel> create(Provider<CoroutineScope> scopeProvider) {
    return new LoginViewModel_MembersInjector(scopeProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // Delegates to BaseViewModel_MembersInjector.injectScope and adds no injection of its own
    // beyond this one call.
    BaseViewModel_MembersInjector.injectScope(instance, scopeProvider.get());
  }
}
