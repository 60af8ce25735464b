package com.weltanix.pos.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * The Hilt module header for {@link NormalMainViewModel}.
 */
public final class NormalMainViewModel_HiltModules {
  private NormalMainViewModel_HiltModules() {
  }

  /**
   * The module that provides the key within the map for {@link NormalMainViewModel}.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This key must equal the @StringKey on binds(), and both are the fully qualified class
      // name. Renaming or moving NormalMainViewModel requires updating both strings.
      return "com.weltanix.pos.viewmodel.NormalMainViewModel";
    }
  }

  /**
   * The module that provides the {@link NormalMainViewModel} to {@link ViewModel} map.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds NormalMainViewModel to the string-keyed ViewModel map under the same key that KeyModule
     * contributes.
     */
    @Binds
    @IntoMap
    @StringKey("com.weltanix.pos.viewmodel.NormalMainViewModel")
    public abstract ViewModel binds(NormalMainViewModel viewModel);
  }
}
