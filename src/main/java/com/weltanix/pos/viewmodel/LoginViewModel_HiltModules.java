package com.weltanix.pos.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * The Hilt module header for {@link LoginViewModel}.
 */
public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  /**
   * The module that provides the key within the map for {@link LoginViewModel}.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This key must equal the @StringKey on binds(), and both are the fully qualified class
      // name. Renaming or moving LoginViewModel means changing both strings together.
      return "com.weltanix.pos.viewmodel.LoginViewModel";
    }
  }

  /**
   * The module that provides the {@link LoginViewModel} to {@link ViewModel} map.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts LoginViewModel into the string-keyed ViewModel map, and Hilt's view model factory looks
     * it up by this key.
     */
    @Binds
    @IntoMap
    @StringKey("com.weltanix.pos.viewmodel.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel viewModel);
  }
}
