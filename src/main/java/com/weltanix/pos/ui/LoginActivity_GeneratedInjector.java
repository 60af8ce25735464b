/*
 * Declares the one method a component implements to inject a LoginActivity's fields.
 */
package com.weltanix.pos.ui;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
