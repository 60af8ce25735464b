/*
 * Sets the inherited CoroutineScope on an existing NormalMainViewModel, taking one value from its
 * single provider on each injectMembers call. It touches no constructor dependency such as the
 * unique scope.
 */
package com.weltanix.pos.viewmodel;

import com.weltanix.pos.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class NormalMainViewModel_MembersInjector implements MembersInjector<NormalMainViewModel> {
  private final Provider<CoroutineScope> scopeProvider;

  public NormalMainViewModel_MembersInjector(Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  public static MembersInjector<NormalMainViewModel> create(
      Provider<CoroutineScope> scopeProvider) {
    return new NormalMainViewModel_MembersInjector(scopeProvider);
  }

  @Override
  public void injectMembers(NormalMainViewModel instance) {
    // Only the base view model's scope is injected here, through
    // BaseViewModel_MembersInjector.injectScope.
    BaseViewModel_MembersInjector.injectScope(instance, scopeProvider.get());
  }
}
