/*
 * Callbacks for payloads received on a subscribed topic and for published payloads.
 */
package com.weltanix.lib_data.mqtt.listener

interface OnMqttMessageListener {
    fun onSubscribed(topic: String?, payload: ByteArray?)
    fun onPublished(payload: ByteArray?)
}
