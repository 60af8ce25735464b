/*
 * Declares the one method a component implements to inject a GroupMealConsumeActivity's fields.
 */
package com.weltanix.pos.ui;

public interface GroupMealConsumeActivity_GeneratedInjector {
  void injectGroupMealConsumeActivity(GroupMealConsumeActivity groupMealConsumeActivity);
}
