/*
 * Injects the CoroutineScope field that SplashViewModel inherits from its base view model. The
 * provider is stored at creation and read only when injectMembers runs.
 */
package com.weltanix.pos.viewmodel;

import com.weltanix.pos.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
  private final Provider<CoroutineScope> scopeProvider;

  public SplashViewModel_MembersInjector(Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  public static MembersInjector<SplashViewModel> create(Provider<CoroutineScope> scopeProvider) {
    return new SplashViewModel_MembersInjector(scopeProvider);
  }

  @Override
  public void injectMembers(SplashViewModel instance) {
    // The injection is delegated to the base class injector, so every subclass sets the scope the
    // same way.
    BaseViewModel_MembersInjector.injectScope(instance, scopeProvider.get());
  }
}
