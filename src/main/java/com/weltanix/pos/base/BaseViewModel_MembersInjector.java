/*
 * Fills the scope field of a BaseViewModel for Dagger. create wraps a Provider of CoroutineScope,
 * and each injectMembers call takes get() from that provider and passes the result to injectScope,
 * which assigns the field directly.
 */
package com.weltanix.pos.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<CoroutineScope> scopeProvider;

  public BaseViewModel_MembersInjector(Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  public static MembersInjector<BaseViewModel> create(Provider<CoroutineScope> scopeProvider) {
    return new BaseViewModel_MembersInjector(scopeProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    injectScope(instance, scopeProvider.get());
  }

  public static void injectScope(BaseViewModel instance, CoroutineScope scope) {
    instance.scope = scope;
  }
}
