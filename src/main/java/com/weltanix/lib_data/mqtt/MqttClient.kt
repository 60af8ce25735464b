/*
 * Wraps a Paho MqttAndroidClient behind IMqtt. It builds connect options, including an optional
 * will, from MqttOptions, and forwards incoming messages and delivery confirmations to one message
 * listener. Every connection outcome passes through changeState. It records the state and notifies
 * the status listener. When the state is not SUCCESS, it posts ConnectRunner on a main-looper
 * Handler, so connect, changeState and ConnectRunner form a retry loop until the broker accepts.
 * disConnect clears both listeners and any pending retry before releasing the client.
 */
package com.weltanix.lib_data.mqtt

import android.content.Context
import android.database.sqlite.SQLiteException
import android.os.Handler
import android.os.Looper

import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_data.mqtt.listener.OnMqttActionListener
import com.weltanix.lib_data.mqtt.listener.OnMqttMessageListener
import com.weltanix.lib_data.mqtt.listener.OnMqttStatusChangeListener

import kotlin.math.max

import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage

class MqttClient(
    context: Context,
    private val mqttOptions: MqttOptions,
) : IMqtt {

    /**
     * Built once, on first access: in init when a will is set, otherwise on the first connect.
     * Paho's automatic reconnect runs alongside the Handler retry loop in changeState.
     */
    private val mqttConnectOptions: MqttConnectOptions by lazy {
        MqttConnectOptions().apply {
            isAutomaticReconnect = true
            isCleanSession = mqttOptions.isCleanSession
            connectionTimeout = mqttOptions.connectTimeOut
            keepAliveInterval = mqttOptions.keepAliveInterval
            userName = mqttOptions.userName
            password = mqttOptions.password.toCharArray()
        }
    }

    /**
     * Starts as FAILURE, so the first connect call that finds the client already connected still
     * reports SUCCESS through the else branch of connect.
     */
    private var mState: MqttConnectStatus = MqttConnectStatus.FAILURE
    private var mStatusListener: OnMqttStatusChangeListener? = null
    private var mMessageListener: OnMqttMessageListener? = null

    private var mqttAndroidClient: MqttAndroidClient? = null

    private var connectHandler: Handler? = null

    init {
        // A will is only set for a concrete topic without wildcards
        if (
            mqttOptions.willTopic.isNotEmpty() &&
            mqttOptions.willTopic.isNotBlank() &&
            !mqttOptions.willTopic.contains("#") &&
            !mqttOptions.willTopic.contains("+")
        ) {
            // Will messages are sent non-retained, and the payload is willMsg encoded as UTF-8.
            mqttConnectOptions.setWill(
                mqttOptions.willTopic,
                mqttOptions.willMsg.toByteArray(),
                mqttOptions.willQos,
                false
            )
        }

        mqttAndroidClient = MqttAndroidClient(
            /* context = */ context.applicationContext,
            /* serverURI = */ mqttOptions.serverURI,
            /* clientId = */ mqttOptions.clientId
        ).apply {
            setCallback(object : MqttCallbackExtended {
                // Only the last forwarded message is remembered, so a message equal to the one
                // just before it is dropped. The same message arriving after a different one is
                // forwarded again.
                var lastMessage: MqttMessage? = null

                // An automatic reconnect only logs here and leaves mState as LOST or FAILURE. The
                // next scheduled ConnectRunner then finds the client connected and reports
                // SUCCESS.
                override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                    if (reconnect) {
                        PosLogger.log("mqtt", "连接成功 connectComplete")
                    }

                }

                override fun connectionLost(cause: Throwable?) {
                    changeState(MqttConnectStatus.LOST, cause)
                }

                // Messages with a null or empty topic, a null message or a null payload are
                // dropped without updating lastMessage.
                override fun messageArrived(topic: String?, message: MqttMessage?) {
                    if (!topic.isNullOrEmpty()) {
                        if (message != null && message != lastMessage) {
                            if (message.payload != null) {
                                lastMessage = message
                                mMessageListener?.onSubscribed(topic, message.payload)
                            }
                        }
                    }
                }

                override fun deliveryComplete(token: IMqttDeliveryToken?) {
                    if (token != null) {
                        val payload = token.message?.payload
                        if (payload != null) {
                            mMessageListener?.onPublished(payload)
                        }
                    }
                }
            })
        }
        connectHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Posted by changeState as the delayed retry. One instance is created lazily and reused for
     * every post.
     */
    private inner class ConnectRunner : Runnable {
        override fun run() {
            connect()
        }
    }

    private var connectRunner: ConnectRunner? = null

    /**
     * When the client is not connected, it starts an asynchronous connect, and the result reaches
     * changeState through the listener. When it is already connected, it cancels pending retries
     * and reports SUCCESS only if the state differs, so repeated calls don't notify again.
     */
    override fun connect() {
        try {
            if (mqttAndroidClient == null || !mqttAndroidClient!!.isConnected) {
                mqttAndroidClient?.connect(mqttConnectOptions, null, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken) {
                        // While disconnected, up to 100 outgoing messages are held in memory and
                        // not persisted. Because old messages are not evicted, a publish after the
                        // buffer is full fails, and publish only prints that exception.
                        val disconnectedBufferOptions = DisconnectedBufferOptions().apply {
                            isBufferEnabled = true
                            bufferSize = 100
                            isPersistBuffer = false
                            isDeleteOldestMessages = false
                        }
                        mqttAndroidClient?.setBufferOpts(disconnectedBufferOptions)
                        PosLogger.log("mqtt", "连接成功  IMqttActionListener connect")
                        changeState(MqttConnectStatus.SUCCESS, null)
                    }

                    override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                        changeState(MqttConnectStatus.FAILURE, exception)
                    }
                })
            } else {
                connectHandler?.removeCallbacksAndMessages(null)
                if (mState != MqttConnectStatus.SUCCESS) {
                    PosLogger.log("mqtt", "连接成功 connect")
                    changeState(MqttConnectStatus.SUCCESS, null)
                }
            }
        } catch (e: MqttException) {
            changeState(MqttConnectStatus.FAILURE, e)
        } catch (e: SQLiteException) {
            changeState(MqttConnectStatus.FAILURE, e)
        }
    }

    /**
     * Listeners are cleared first, so nothing is reported while tearing down. Pending retries are
     * also cancelled. If unregisterResources or close throws, the steps after it are skipped and
     * the error is only logged.
     */
    override fun disConnect() {
        mMessageListener = null
        mStatusListener = null
        connectHandler?.removeCallbacksAndMessages(null)

        mqttAndroidClient?.let {
            try {
                it.unregisterResources()
                it.close()
                it.disconnect()
            } catch (e: Exception) {
                PosLogger.log("mqtt", "mqtt disconnect error:${e.stackTraceToString()}")
            }
        }
    }

    override fun subscribe(topics: Array<String>, qos: IntArray, listener: OnMqttActionListener?) {
        try {
            // The topics are copied into a new array before being handed to the client.
            val topicList = topics.toList().toTypedArray()
            // The listener hears the asynchronous result only. A synchronous MqttException is
            // printed, and the listener is never called.
            mqttAndroidClient?.subscribe(topicList, qos, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    listener?.onSuccess()
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    listener?.onFailure(exception)
                }
            })
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike subscribe, this catches any Exception. The listener is not called in that case.
     */
    override fun unsubscribe(topics: Array<String>, listener: OnMqttActionListener?) {
        try {
            val topicList = topics.toList().toTypedArray()
            mqttAndroidClient?.unsubscribe(topicList, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    listener?.onSuccess()
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    listener?.onFailure(exception)
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Delivery is not confirmed here. Once delivery completes, the payload reaches the message
     * listener through deliveryComplete and onPublished.
     */
    override fun publish(topic: String, payload: ByteArray, qos: Int, retain: Boolean) {
        try {
            mqttAndroidClient?.publish(topic, payload, qos, retain)

        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    /**
     * Example: changeState(LOST) records LOST, notifies the listener and calls connect at once. It
     * then clears the handler and posts ConnectRunner after reconnectInterval. A negative interval
     * such as -500 is clamped to 0, so the retry is posted with no delay.
     */
    private fun changeState(state: MqttConnectStatus, throwable: Throwable?) {
        mState = state
        mStatusListener?.onChange(state, throwable)
        if (mState == MqttConnectStatus.LOST) {
            connect()
        }
        // Clearing before posting keeps at most one retry pending. This includes any retry posted
        // by a nested changeState during the connect call above.
        connectHandler?.removeCallbacksAndMessages(null)
        // Schedule another connection attempt unless connected
        if (mState != MqttConnectStatus.SUCCESS) {
            if (connectRunner == null) {
                connectRunner = ConnectRunner()
            }
            connectHandler?.postDelayed(connectRunner!!, max(0L, mqttOptions.reconnectInterval))
        }
    }

    /**
     * Replaces any earlier listener rather than adding to it. Passing null detaches the current
     * listener.
     */
    override fun addOnMsgListener(listener: OnMqttMessageListener?) {
        mMessageListener = listener
    }

    override fun addOnStatusChangeListener(listener: OnMqttStatusChangeListener?) {
        mStatusListener = listener
    }

}
