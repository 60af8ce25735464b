/*
 * Supplies the NormalMainViewModel key string from NormalMainViewModel_HiltModules.KeyModule as a
 * Factory backed by one shared instance.
 */
package com.weltanix.pos.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NormalMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NormalMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded on first use, so every create() call returns the same lazily
    // built instance without locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() returns null, so get() never returns
    // null.
    return Preconditions.checkNotNullFromProvides(NormalMainViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NormalMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NormalMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
