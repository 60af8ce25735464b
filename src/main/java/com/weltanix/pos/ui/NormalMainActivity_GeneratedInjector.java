/*
 * Declares the one method a component implements to inject a NormalMainActivity's fields.
 */
package com.weltanix.pos.ui;

public interface NormalMainActivity_GeneratedInjector {
  void injectNormalMainActivity(NormalMainActivity normalMainActivity);
}
