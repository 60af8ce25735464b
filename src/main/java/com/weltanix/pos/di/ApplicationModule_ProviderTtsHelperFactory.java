/*
 * Dagger factory for TtsHelper. Each get() first pulls the Application from ctxProvider, then
 * passes it to the static providerTtsHelper, which calls the module and throws
 * NullPointerException on a null result. The factory caches nothing, so every get() resolves the
 * Application and calls the module again.
 */
package com.weltanix.pos.di;

import android.app.Application;

import com.weltanix.lib_base.helper.TtsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProviderTtsHelperFactory implements Factory<TtsHelper> {
  private final ApplicationModule module;

  private final Provider<Application> ctxProvider;

  public ApplicationModule_ProviderTtsHelperFactory(ApplicationModule module,
      Provider<Application> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public TtsHelper get() {
    return providerTtsHelper(module, ctxProvider.get());
  }

  public static ApplicationModule_ProviderTtsHelperFactory create(ApplicationModule module,
      Provider<Application> ctxProvider) {
    return new ApplicationModule_ProviderTtsHelperFactory(module, ctxProvider);
  }

  public static TtsHelper providerTtsHelper(ApplicationModule instance, Application ctx) {
    return Preconditions.checkNotNullFromProvides(instance.providerTtsHelper(ctx));
  }
}
