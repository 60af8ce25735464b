/*
 * Declares the client contract for connecting to and disconnecting from an MQTT broker,
 * subscribing and publishing, and registering one message listener and one status listener.
 */
package com.weltanix.lib_data.mqtt

import com.weltanix.lib_data.mqtt.listener.OnMqttActionListener
import com.weltanix.lib_data.mqtt.listener.OnMqttMessageListener
import com.weltanix.lib_data.mqtt.listener.OnMqttStatusChangeListener

interface IMqtt {
    fun connect()

    fun disConnect()

    /**
     * Each qos entry applies to the topic at the same index, so both arrays need the same length.
     */
    fun subscribe(topics: Array<String>, qos: IntArray, listener: OnMqttActionListener? = null)

    fun unsubscribe(topics: Array<String>, listener: OnMqttActionListener? = null)

    fun publish(topic: String, payload: ByteArray, qos: Int = 1, retain: Boolean = false)

    fun addOnMsgListener(listener: OnMqttMessageListener?)

    fun addOnStatusChangeListener(listener: OnMqttStatusChangeListener?)
}
