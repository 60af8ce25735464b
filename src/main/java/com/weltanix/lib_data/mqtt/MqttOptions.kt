package com.weltanix.lib_data.mqtt

/**
 * Will fields default to empty strings; reconnectInterval defaults to 1000 * 5 = 5000.
 */
data class MqttOptions(
    val serverURI: String, //连接的url
    val userName: String, //用户名
    val password: String, //密码
    val clientId: String, //客户端ID
    val willTopic: String = "", //标记服务，异常断开 发送的主题
    val willMsg: String = "", //标记服务，异常断开 发送的内容
    val willQos: Int = 1, //标记服务，异常断开 服务质量
    val retained: Boolean = false, //标记服务，异常断开 保留嘛?
    val isCleanSession: Boolean = true, //是否清空session
    val reconnectInterval: Long = 1000 * 5L, //重连间隔
    val keepAliveInterval: Int = 60, //心跳的间隔
    val connectTimeOut: Int = 10//连接超时
)
