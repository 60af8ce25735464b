/*
 * Supplies the PresentationViewModel key string through one shared, stateless factory that the
 * holder class creates on the first create call; provide wraps the module method in a null check
 * that cannot fail, because that method returns a literal.
 */
package com.weltanix.pos.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PresentationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PresentationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PresentationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PresentationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
