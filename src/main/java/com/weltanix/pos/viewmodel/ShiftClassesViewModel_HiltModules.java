/*
 * Registers ShiftClassesViewModel with Dagger under its fully qualified class name, both as a
 * string in a multibound set and as the value in a multibound ViewModel map under that same key.
 */
package com.weltanix.pos.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShiftClassesViewModel_HiltModules {
  private ShiftClassesViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds character for character, or the set entry and the map
      // entry refer to different keys.
      return "com.weltanix.pos.viewmodel.ShiftClassesViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.weltanix.pos.viewmodel.ShiftClassesViewModel")
    public abstract ViewModel binds(ShiftClassesViewModel vm);
  }
}
