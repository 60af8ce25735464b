/*
 * Sets the coroutine scope on a PresentationViewModel that already exists, for example one built
 * through PresentationViewModel_Factory.newInstance, by fetching one scope per injectMembers call
 * and passing it to BaseViewModel_MembersInjector.injectScope.
 */
package com.weltanix.pos.viewmodel;

import com.weltanix.pos.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PresentationViewModel_MembersInjector implements MembersInjector<PresentationViewModel> {
  private final Provider<CoroutineScope> scopeProvider;

  public PresentationViewModel_MembersInjector(Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  public static MembersInjector<PresentationViewModel> create(
      Provider<CoroutineScope> scopeProvider) {
    return new PresentationViewModel_MembersInjector(scopeProvider);
  }

  @Override
  public void injectMembers(PresentationViewModel instance) {
    BaseViewModel_MembersInjector.injectScope(instance, scopeProvider.get());
  }
}
