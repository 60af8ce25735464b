/*
 * Sets the coroutine scope on a PrinterViewModel that already exists, for example one built
 * through PrinterViewModel_Factory.newInstance, by fetching one scope from scopeProvider per
 * injectMembers call and passing it to BaseViewModel_MembersInjector.injectScope.
 */
package com.weltanix.pos.viewmodel;

import com.weltanix.pos.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PrinterViewModel_MembersInjector implements MembersInjector<PrinterViewModel> {
  private final Provider<CoroutineScope> scopeProvider;

  public PrinterViewModel_MembersInjector(Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  public static MembersInjector<PrinterViewModel> create(
      Provider<CoroutineScope> scopeProvider) {
    return new PrinterViewModel_MembersInjector(scopeProvider);
  }

  @Override
  public void injectMembers(PrinterViewModel instance) {
    BaseViewModel_MembersInjector.injectScope(instance, scopeProvider.get());
  }
}
