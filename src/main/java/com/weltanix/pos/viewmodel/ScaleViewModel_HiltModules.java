/*
 * Registers ScaleViewModel under its fully qualified class name twice: once as a string in a
 * multibound set, and once as the value in a multibound ViewModel map under that same key.
 */
package com.weltanix.pos.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ScaleViewModel_HiltModules {
  private ScaleViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Has to equal the StringKey on binds exactly, since both entries are meant to refer to one
      // view model.
      return "com.weltanix.pos.viewmodel.ScaleViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.weltanix.pos.viewmodel.ScaleViewModel")
    public abstract ViewModel binds(ScaleViewModel vm);
  }
}
