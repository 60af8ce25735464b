/*
 * Declares the one method a component implements to inject a WebViewActivity's fields.
 */
package com.weltanix.pos.ui;

public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
