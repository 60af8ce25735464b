/*
 * Registers OrderViewModel for Hilt's view model lookup: KeyModule adds its fully qualified class
 * name to a set of string keys, and BindsModule maps that same name to the OrderViewModel binding
 * as a ViewModel.
 */
package com.weltanix.pos.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderViewModel_HiltModules {
  private OrderViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.weltanix.pos.viewmodel.OrderViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.weltanix.pos.viewmodel.OrderViewModel")
    public abstract ViewModel binds(OrderViewModel vm);
  }
}
