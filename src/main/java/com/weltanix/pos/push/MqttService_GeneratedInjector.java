/*
 * Declares the one hook through which a component fills an existing MqttService.
 */
package com.weltanix.pos.push;

public interface MqttService_GeneratedInjector {
  void injectMqttService(MqttService mqttService);
}
