/*
 * Supplies the PrinterViewModel key string through a single shared, stateless factory that the
 * holder class creates on first use of create; provide passes the module result through a null
 * check that cannot trip, as the module returns a literal.
 */
package com.weltanix.pos.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrinterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PrinterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PrinterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PrinterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrinterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
