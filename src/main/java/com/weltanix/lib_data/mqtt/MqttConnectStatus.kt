package com.weltanix.lib_data.mqtt

/**
 * Mqtt服务状态
 */
enum class MqttConnectStatus {
    SUCCESS,  // 连接成功
    FAILURE,  // 连接失败
    /**
     * LOST makes MqttClient reconnect at once; FAILURE waits for a delayed retry.
     */
    LOST      // 断开连接
}
