/*
 * Injects the CoroutineScope member into an existing ScaleViewModel through
 * BaseViewModel_MembersInjector, matching the post-construction step in
 * ScaleViewModel_Factory.get.
 */
package com.weltanix.pos.viewmodel;

import com.weltanix.pos.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ScaleViewModel_MembersInjector implements MembersInjector<ScaleViewModel> {
  private final Provider<CoroutineScope> scopeProvider;

  public ScaleViewModel_MembersInjector(Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  public static MembersInjector<ScaleViewModel> create(Provider<CoroutineScope> scopeProvider) {
    return new ScaleViewModel_MembersInjector(scopeProvider);
  }

  @Override
  public void injectMembers(ScaleViewModel instance) {
    // A scope is fetched from the provider anew on each call; nothing is cached in this injector.
    BaseViewModel_MembersInjector.injectScope(instance, scopeProvider.get());
  }
}
