/*
 * Declares one method that injects dependencies into a given HotfixOrderActivity.
 */
package com.weltanix.pos.debug;

public interface HotfixOrderActivity_GeneratedInjector {
  void injectHotfixOrderActivity(HotfixOrderActivity hotfixOrderActivity);
}
