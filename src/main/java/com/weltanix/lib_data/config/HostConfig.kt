package com.weltanix.lib_data.config

/**
 * Where the app finds its backend. The host and ports are read on every access from the system
 * properties pos.server.host (default 127.0.0.1), pos.server.port (default 18080) and
 * pos.mqtt.port (default 11883), so they can be set before the app starts; every URL below is
 * on that one server, whatever the environment type.
 */
object HostConfig {

    var currentType: EnvType = EnvType.PRODUCT

    val envType: EnvType
        get() = currentType

    private val host: String
        get() = System.getProperty("pos.server.host", "127.0.0.1")

    private val port: String
        get() = System.getProperty("pos.server.port", "18080")

    private val mqttPort: String
        get() = System.getProperty("pos.mqtt.port", "11883")

    val SHOP_CENTER: String
        get() = "http://$host:$port/"

    val h5_SERVER: String
        get() = "${SHOP_CENTER}h5"

    val INVOICE: String
        get() = "${SHOP_CENTER}invoice"

    val TTS_ENGINE_URL: String
        get() = "${SHOP_CENTER}download/tts-engine.apk"

    val REMOTE_APK_URL: String
        get() = "${SHOP_CENTER}download/remote.apk"

    val REMOTE_DESK_URL: String
        get() = "${SHOP_CENTER}download/remote-desk.apk"

    val MQTT: String
        get() = "tcp://$host:$mqttPort"

    // Placeholders: the backend stand-in checks the request sign and the MQTT password with these.
    const val SECRET = "pos-secret"
    const val MQTT_ACCESS_KEY = "pos-mqtt-access-key"
    const val MQTT_SECRET_KEY = "pos-mqtt-secret-key"
    const val MQTT_INSTANCE_ID = "pos-mqtt-instance"

    // The remote logger keeps its entries on the device, so these only name them.
    const val SLS_END_POINT = "local"
    const val SLS_PROJECT = "pos"
    const val SLS_LOG_STORE = "pos-log"
    const val SLS_ACCESS_KEY_ID = "pos-sls-access-key-id"
    const val SLS_ACCESS_KEY_SECRET = "pos-sls-access-key-secret"

    const val ALIPAY_APP_ID = "pos-alipay-app-id"
    const val ALIPAY_ISVID = "pos-alipay-isv-id"
    const val ALIPAY_APP_VERSION = "1.0.0"
}
