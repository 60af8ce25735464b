/*
 * Dagger factory supplying ViewModelModule's main CoroutineScope, separate from the application
 * module's provider of the same type. get() delegates to the static provideMainScope, which calls
 * the module and throws NullPointerException if it returns null. Each get() calls the module
 * again.
 */
package com.weltanix.pos.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class ViewModelModule_ProvideMainScopeFactory implements Factory<CoroutineScope> {
  private final ViewModelModule module;

  public ViewModelModule_ProvideMainScopeFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideMainScope(module);
  }

  public static ViewModelModule_ProvideMainScopeFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideMainScopeFactory(module);
  }

  public static CoroutineScope provideMainScope(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainScope());
  }
}
