/*
 * Injects the CoroutineScope that WebViewModel inherits from its base view model. The scope
 * provider is kept and read on each injectMembers call.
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
public final class WebViewModel_MembersInjector implements MembersInjector<WebViewModel> {
  private final Provider<CoroutineScope> scopeProvider;

  public WebViewModel_MembersInjector(Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  public static MembersInjector<WebViewModel> create(Provider<CoroutineScope> scopeProvider) {
    return new WebViewModel_MembersInjector(scopeProvider);
  }

  @Override
  public void injectMembers(WebViewModel instance) {
    // The scope is set through the base class injector, the same one WebViewModel_Factory.get
    // uses.
    BaseViewModel_MembersInjector.injectScope(instance, scopeProvider.get());
  }
}
