package com.weltanix.lib_data.remote.entity

/**
 *  单机版收银登录请求
 */
data class OfflineLoginPosReq(
    /**用户名**/
    val userLoginName:String,
    /**密码**/
    val userLoginPwd:String
)
