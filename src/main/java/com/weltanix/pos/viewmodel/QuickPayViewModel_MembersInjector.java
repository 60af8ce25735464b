/*
 * Sets the CoroutineScope member on a QuickPayViewModel built elsewhere, using the same
 * BaseViewModel_MembersInjector.injectScope call that QuickPayViewModel_Factory.get makes right
 * after construction.
 */
package com.weltanix.pos.viewmodel;

import com.weltanix.pos.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class QuickPayViewModel_MembersInjector implements MembersInjector<QuickPayViewModel> {
  private final Provider<CoroutineScope> scopeProvider;

  public QuickPayViewModel_MembersInjector(Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  public static MembersInjector<QuickPayViewModel> create(
      Provider<CoroutineScope> scopeProvider) {
    return new QuickPayViewModel_MembersInjector(scopeProvider);
  }

  @Override
  public void injectMembers(QuickPayViewModel instance) {
    // Asks the provider for a scope on every call rather than caching one, so each injection uses
    // whatever the provider returns at that moment.
    BaseViewModel_MembersInjector.injectScope(instance, scopeProvider.get());
  }
}
