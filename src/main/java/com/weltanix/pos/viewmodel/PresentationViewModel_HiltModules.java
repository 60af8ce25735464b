/*
 * Registers PresentationViewModel for Hilt's view model lookup: KeyModule adds its fully qualified
 * class name to a set of string keys, and BindsModule maps that same name to the
 * PresentationViewModel binding as a ViewModel.
 */
package com.weltanix.pos.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PresentationViewModel_HiltModules {
  private PresentationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.weltanix.pos.viewmodel.PresentationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.weltanix.pos.viewmodel.PresentationViewModel")
    public abstract ViewModel binds(PresentationViewModel vm);
  }
}
