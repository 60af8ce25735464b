/*
 * Runs as a foreground Android service that keeps one MQTT connection open and passes incoming
 * messages to a processing queue. onCreate builds the client from host-configured credentials and
 * a per-device client ID, connects, then posts a minimal ongoing notification and promotes the
 * service to the foreground. Connection changes arrive in onChange, and on SUCCESS the service
 * subscribes to seven topics, each a fixed prefix followed by the current store's orgId. Every
 * non-empty payload is decoded as UTF-8, logged and queued on MqttMessageProcess. onDestroy
 * disconnects and unsubscribes the same topic list, but only if the client was created.
 */
package com.weltanix.pos.push

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_data.config.HostConfig
import com.weltanix.lib_data.mqtt.MqttClient
import com.weltanix.lib_data.mqtt.MqttConnectStatus
import com.weltanix.lib_data.mqtt.MqttOptions
import com.weltanix.lib_data.mqtt.listener.OnMqttActionListener
import com.weltanix.lib_data.mqtt.listener.OnMqttMessageListener
import com.weltanix.lib_data.mqtt.listener.OnMqttStatusChangeListener
import com.weltanix.pos.App
import com.weltanix.pos.R
import com.weltanix.pos.util.AppUtil
import com.weltanix.pos.util.Encrypt

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * @Description MQTT服务
 */
@AndroidEntryPoint
class MqttService @Inject constructor() : Hilt_MqttService(), OnMqttMessageListener,
    OnMqttStatusChangeListener {

    /**
     * Hilt fills these fields inside super.onCreate(), so they can be used from onCreate only
     * after that call and not from field initializers.
     */
    @Inject
    lateinit var context: Application

    @Inject
    lateinit var mqttMessageProcess: MqttMessageProcess

    @Inject
    lateinit var coreServer: CoreServer

    private var accessKey = HostConfig.MQTT_ACCESS_KEY
    private var secretKey = HostConfig.MQTT_SECRET_KEY
    private var instanceId = HostConfig.MQTT_INSTANCE_ID
    private var username = "Signature|$accessKey|$instanceId"

    /**
     * Uses App.context rather than the injected context because field initializers run in the
     * constructor, before injection has happened.
     */
    private val clientID = "GID_client@@@android-pos_" + AppUtil.getUniqueFlag(App.context)

    /**
     * Derived once from clientID and secretKey, so it must be recomputed if either of them
     * changes.
     */
    private var passWord = Encrypt.encrypt(clientID, secretKey)
    private val topicUploadCallback = "kaci-order-uploadcallback-topic/"
    private val topicSceneCenter = "kaci_scene_ticket_topic/"
    private val topicBasicOrgGoods = "kaci_basic_org_goods_mqtt_topic/"
    private val topicToPosPublic = "kaci_posmc_to_pos_public_topic/"
    private val topicSoldOutPublic = "kaci_stocks_change_topic/"                  //沽清
    private val topicPosDailySettle = "kaci_pos_dailySettle_topic/"               //日结
    private val topicScreenMake = "kaci_screen_make_topic/"                       //屏显制作

    /**
     * Each topic getter reads orgId at call time, so a name follows whatever store coreServer
     * holds at that moment; orgId 1001 turns the upload prefix into
     * kaci-order-uploadcallback-topic/1001.
     */
    private fun getTopicUploadCallback(): String {
        return topicUploadCallback + coreServer.basicData.store().orgId
    }

    private fun getTopicSceneCenter(): String {
        return topicSceneCenter + coreServer.basicData.store().orgId
    }

    private fun getTopicBasicOrgGoods(): String {
        return topicBasicOrgGoods + coreServer.basicData.store().orgId
    }

    private fun getTopicToPosPublic(): String {
        return topicToPosPublic + coreServer.basicData.store().orgId
    }

    private fun getTopicSoldOutPublic(): String {
        return topicSoldOutPublic + coreServer.basicData.store().orgId
    }

    private fun getTopicPosDailySettle(): String {
        return topicPosDailySettle + coreServer.basicData.store().orgId
    }

    private fun getTopicScreenMake(): String {
        return topicScreenMake + coreServer.basicData.store().orgId
    }

    /**
     * Applied to all seven subscriptions; the QoS array passed to subscribe repeats it once per
     * topic.
     */
    private val qos = 1
    /**
     * Passed to MqttOptions together with the credentials as the client's will settings.
     */
    private val willTopic = "willTopic"
    private val willMessage = "offline"

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate(), so the injected context is already available to the client
        // constructor.
        onInitMqttClient()
        onInitNotification()
    }

    private fun onInitNotification() {
        val manager = application.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O; the channel id and name are both the
        // package name, with minimal importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(packageName, packageName, NotificationManager.IMPORTANCE_MIN)
            )
        }

        val notification = NotificationCompat.Builder(applicationContext, packageName)
            .setOngoing(true)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setSmallIcon(R.mipmap.icon_launcher)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setCategory(Notification.CATEGORY_SERVICE)
            .build()
        // Uses the same id 1 as startForeground, so both calls refer to one notification.
        manager.notify(1, notification)

        // On O and later a service started with startForegroundService must call this soon after
        // starting, or the system stops the app.
        startForeground(1, notification)
    }

    private lateinit var mqttClient: MqttClient
    /**
     * The client is attached as both message and status listener before connect, so the first
     * status report reaches onChange.
     */
    private fun onInitMqttClient() {
        val options = MqttOptions(
            HostConfig.MQTT, username, passWord,
            clientID, willTopic, willMessage
        )
        mqttClient = MqttClient(context, options)
        mqttClient.addOnMsgListener(this)
        mqttClient.addOnStatusChangeListener(this)
        mqttClient.connect()
    }

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onPublished(payload: ByteArray?) {
    }

    /**
     * Null or empty payloads are dropped without logging.
     */
    override fun onSubscribed(topic: String?, payload: ByteArray?) {
        if (payload != null && payload.isNotEmpty()) {
            val msg = String(payload, Charsets.UTF_8)
            PosLogger.log("mqtt", "收到消息$topic: $msg")
            mqttMessageProcess.addMessageQueue(msg)
        }
    }

    /**
     * Only SUCCESS acts; each SUCCESS report subscribes again to all seven topics, and every other
     * state is ignored.
     */
    override fun onChange(state: MqttConnectStatus?, t: Throwable?) {
        val ss = arrayOf(
            getTopicUploadCallback(),
            getTopicSceneCenter(),
            getTopicBasicOrgGoods(),
            getTopicToPosPublic(),
            getTopicSoldOutPublic(),
            getTopicPosDailySettle(),
            getTopicScreenMake()
        )
        when (state) {
            MqttConnectStatus.SUCCESS -> {
                // The QoS array must have one entry per topic in ss, here seven.
                mqttClient.subscribe(ss,
                    intArrayOf(qos, qos, qos, qos, qos, qos, qos),
                    object : OnMqttActionListener {
                        override fun onSuccess() {
                            PosLogger.log("mqtt", "mqtt 订阅成功 topic:${ss.toJson()}")
                        }

                        override fun onFailure(exception: Throwable?) {
                            PosLogger.log(
                                "mqtt",
                                "mqtt 订阅失败....  ${exception?.message} ${ss.toJson()}"
                            )
                        }
                    })
            }
            else -> {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard avoids UninitializedPropertyAccessException if the service is destroyed before
        // onInitMqttClient assigned the client.
        if (::mqttClient.isInitialized) {
            mqttClient.disConnect()
            // Topic names are rebuilt from the current orgId rather than taken from the subscribed
            // list.
            mqttClient.unsubscribe(
                arrayOf(
                    getTopicUploadCallback(),
                    getTopicSceneCenter(),
                    getTopicBasicOrgGoods(),
                    getTopicToPosPublic(),
                    getTopicSoldOutPublic(),
                    getTopicPosDailySettle(),
                    getTopicScreenMake()
                )
            )
        }
    }

    companion object {
        fun startService(context: Context) {
            val intent = Intent(context, MqttService::class.java)
            // Both paths reach onCreate, which calls startForeground as the foreground start
            // requires.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        fun stopService(context: Context) {
            // Stopping the service leads to onDestroy, which tears down the MQTT client.
            context.stopService(Intent(context, MqttService::class.java))
        }
    }
}
