/*
 * The Gson shape of the cashier's extInfo JSON; code, subCode and barCode drive payment handling.
 */
package com.weltanix.lib_alipay.entity

data class AlipayMemberInfo(
    val code: Int = 0,
    val subCode: String,
    val alipayUid: String?,
    val openId: String?,
    val openResult: Int = 0,
    val loginType: String? = null,
    val cardCode: String? = "",
    val barCode: String = ""
)
