/*
 * Callback notified when the MQTT connection status changes, with an optional cause.
 */
package com.weltanix.lib_data.mqtt.listener

import com.weltanix.lib_data.mqtt.MqttConnectStatus

interface OnMqttStatusChangeListener {
    fun onChange(state: MqttConnectStatus?, throwable: Throwable?)
}
