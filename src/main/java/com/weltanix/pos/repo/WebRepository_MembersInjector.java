/*
 * Sets the ttsHelper field on a WebRepository that already exists, either from a stored provider
 * or from a value passed in.
 */
package com.weltanix.pos.repo;

import com.weltanix.lib_base.helper.TtsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebRepository_MembersInjector implements MembersInjector<WebRepository> {
  private final Provider<TtsHelper> ttsHelperProvider;

  public WebRepository_MembersInjector(Provider<TtsHelper> ttsHelperProvider) {
    this.ttsHelperProvider = ttsHelperProvider;
  }

  public static MembersInjector<WebRepository> create(Provider<TtsHelper> ttsHelperProvider) {
    return new WebRepository_MembersInjector(ttsHelperProvider);
  }

  @Override
  public void injectMembers(WebRepository instance) {
    // Asks the provider for a TtsHelper on every call, then assigns it through the static helper.
    injectTtsHelper(instance, ttsHelperProvider.get());
  }

  public static void injectTtsHelper(WebRepository instance, TtsHelper ttsHelper) {
    // Writes the field directly, so the field must be visible from this package. Calling this
    // again replaces the earlier value.
    instance.ttsHelper = ttsHelper;
  }
}
