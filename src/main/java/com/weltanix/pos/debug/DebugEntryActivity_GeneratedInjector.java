/*
 * Declares one method that injects dependencies into a given DebugEntryActivity.
 */
package com.weltanix.pos.debug;

public interface DebugEntryActivity_GeneratedInjector {
  void injectDebugEntryActivity(DebugEntryActivity debugEntryActivity);
}
