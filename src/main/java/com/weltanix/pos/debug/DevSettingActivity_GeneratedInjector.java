/*
 * Declares one method that injects dependencies into a given DevSettingActivity.
 */
package com.weltanix.pos.debug;

public interface DevSettingActivity_GeneratedInjector {
  void injectDevSettingActivity(DevSettingActivity devSettingActivity);
}
