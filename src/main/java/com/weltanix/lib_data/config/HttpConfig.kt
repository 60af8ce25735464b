package com.weltanix.lib_data.config

/**
 * Settings of one shop-center client. A groupId of "0" means no group is chosen yet, and then
 * HeaderInterceptor sends no groupId, orgId or brandId. Timeouts are in seconds.
 */
data class HttpConfig(
    val baseUrl: String,
    val groupId: String = "0",
    val orgId: String = "0",
    val brandId: String = "0",
    val accessToken: String = "",
    val secret: String,
    val deviceId: String = "",
    val clientVersion: String,
    val connectTimeOut: Int = 30,
    val readTimeOut: Int = 30,
    val writeTimeOut: Int = 30
)
