/*
 * Dagger factory that supplies the application module's main CoroutineScope. get() delegates to
 * the static provideMainScope, which calls the module and throws NullPointerException if it
 * returns null. Nothing is cached here, so each get() calls the module again.
 */
package com.weltanix.pos.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class ApplicationModule_ProvideMainScopeFactory implements Factory<CoroutineScope> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMainScopeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideMainScope(module);
  }

  public static ApplicationModule_ProvideMainScopeFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMainScopeFactory(module);
  }

  public static CoroutineScope provideMainScope(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainScope());
  }
}
