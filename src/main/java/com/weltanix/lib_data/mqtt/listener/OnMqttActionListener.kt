/*
 * Callback contract reporting whether an MQTT action succeeded or failed, with cause.
 */
package com.weltanix.lib_data.mqtt.listener

interface OnMqttActionListener {
    fun onSuccess()
    fun onFailure(exception: Throwable?)
}
