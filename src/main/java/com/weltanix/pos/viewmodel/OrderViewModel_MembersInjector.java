/*
 * Sets the coroutine scope on an OrderViewModel that already exists, such as one made through
 * OrderViewModel_Factory.newInstance, by drawing one value from scopeProvider on each
 * injectMembers call and handing it to BaseViewModel_MembersInjector.injectScope.
 */
package com.weltanix.pos.viewmodel;

import com.weltanix.pos.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class OrderViewModel_MembersInjector implements MembersInjector<OrderViewModel> {
  private final Provider<CoroutineScope> scopeProvider;

  public OrderViewModel_MembersInjector(Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  public static MembersInjector<OrderViewModel> create(Provider<CoroutineScope> scopeProvider) {
    return new OrderViewModel_MembersInjector(scopeProvider);
  }

  @Override
  public void injectMembers(OrderViewModel instance) {
    BaseViewModel_MembersInjector.injectScope(instance, scopeProvider.get());
  }
}
