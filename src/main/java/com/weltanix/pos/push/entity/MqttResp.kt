/*
 * Holds one MQTT push message, splitting its comma-joined type field into entries.
 */
package com.weltanix.pos.push.entity

data class MqttResp(
    val groupId: Long,
    val type: String,
    val body: String?,
    val orgId: Long,
    val time: String
) {
    /** Comma-separated message types. */
    fun getType(): List<String> = type.split(",")
}
