/*
 * Sets the CoroutineScope member on a ShiftClassesViewModel created outside its factory, calling
 * the same BaseViewModel_MembersInjector.injectScope that ShiftClassesViewModel_Factory.get calls
 * after construction.
 */
package com.weltanix.pos.viewmodel;

import com.weltanix.pos.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ShiftClassesViewModel_MembersInjector implements MembersInjector<ShiftClassesViewModel> {
  private final Provider<CoroutineScope> scopeProvider;

  public ShiftClassesViewModel_MembersInjector(Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  public static MembersInjector<ShiftClassesViewModel> create(
      Provider<CoroutineScope> scopeProvider) {
    return new ShiftClassesViewModel_MembersInjector(scopeProvider);
  }

  @Override
  public void injectMembers(ShiftClassesViewModel instance) {
    // The provider is queried on every injection, never cached, so repeated calls each use
    // whatever scope it returns at that time.
    BaseViewModel_MembersInjector.injectScope(instance, scopeProvider.get());
  }
}
