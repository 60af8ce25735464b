/*
 * Serves the QuickPayViewModel key string as a Dagger Factory. It delegates to KeyModule.provide
 * and rejects a null result, and because the factory holds no state, one shared instance serves
 * every caller.
 */
package com.weltanix.pos.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuickPayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuickPayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the provides method returns null.
    return Preconditions.checkNotNullFromProvides(QuickPayViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialised only when create first touches it, giving lazy, once-only
   * construction under JVM class-initialisation rules.
   */
  private static final class InstanceHolder {
    private static final QuickPayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuickPayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
