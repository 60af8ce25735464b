/*
 * Registers QuickPayViewModel with Dagger under its fully qualified class name: KeyModule adds
 * that name to a multibound string set, and BindsModule puts the view model into a multibound map
 * under the same key.
 */
package com.weltanix.pos.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuickPayViewModel_HiltModules {
  private QuickPayViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds below, or the set entry and the map entry no
      // longer match.
      return "com.weltanix.pos.viewmodel.QuickPayViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.weltanix.pos.viewmodel.QuickPayViewModel")
    public abstract ViewModel binds(QuickPayViewModel vm);
  }
}
