/*
 * Publish request aimed at nullable group and shop id lists; every other field has a default, so
 * callers may omit them.
 */
package com.weltanix.lib_data.remote.entity

class PosPublishReq(
    val groupIds: List<String>?,
    val shopIds: List<String>?,
    val updateRemark: String = "",
    val isMustUpdate: Int = 2,
    val versionNo: String = "",
    val downloadUrl: String = "",
    val clientType: String = "100"
)
