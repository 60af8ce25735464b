/*
 * Registers WebViewModel with Hilt by binding it into a map of ViewModels under its class name.
 * The same name is also contributed to a set of keys.
 */
package com.weltanix.pos.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WebViewModel_HiltModules {
  private WebViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key must stay identical to the one KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.weltanix.pos.viewmodel.WebViewModel")
    public abstract ViewModel binds(WebViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.weltanix.pos.viewmodel.WebViewModel";
    }
  }
}
