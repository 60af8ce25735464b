/*
 * Injects the service in onCreate with a component from a lazily created service component
 * manager. Because injection runs before super.onCreate, a subclass that calls super.onCreate
 * first finds its fields already set.
 */
package com.weltanix.pos.push;

import android.app.Service;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Object;
import java.lang.Override;

/**
 * The Hilt base of MqttService, written in the shape Hilt 2.48.1 generates: it injects the
 * service through MqttService_GeneratedInjector in onCreate.
 */
public abstract class Hilt_MqttService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Prevents a second injection if inject is called again after onCreate.
   */
  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Must stay ahead of super.onCreate so that fields are ready before any later onCreate code;
    // @CallSuper makes overrides call this method.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Unlocked fast path: once the volatile field is set, no lock is taken.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MqttService_GeneratedInjector) this.generatedComponent()).injectMqttService(UnsafeCasts.<MqttService>unsafeCast(this));
    }
  }
}
