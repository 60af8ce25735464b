/*
 * Declares the one method a component implements to inject a ScanActivity's fields.
 */
package com.weltanix.pos.ui.activity;

public interface ScanActivity_GeneratedInjector {
  void injectScanActivity(ScanActivity scanActivity);
}
