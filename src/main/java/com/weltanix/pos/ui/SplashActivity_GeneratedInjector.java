/*
 * Declares the one method a component implements to inject a SplashActivity's fields.
 */
package com.weltanix.pos.ui;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
