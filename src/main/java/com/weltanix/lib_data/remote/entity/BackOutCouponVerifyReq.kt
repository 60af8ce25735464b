/*
 * Carries group, org, certificate and employee fields; the channel token defaults to empty and the
 * cancel remark to a fixed text.
 */
package com.weltanix.lib_data.remote.entity

data class BackOutCouponVerifyReq(
    val groupId: String,
    val orgId: String,
    val channelAuthToken:String="",
    val certificateNo:String,
    val empCode:String,
    val empName:String,
    val cancelRemark:String="取消"
)
