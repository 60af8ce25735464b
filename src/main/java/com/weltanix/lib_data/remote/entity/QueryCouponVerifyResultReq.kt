/*
 * Request for the verification results of the given certificates under one group and org.
 */
package com.weltanix.lib_data.remote.entity

data class QueryCouponVerifyResultReq(
    val groupId: String,
    val orgId: String,
    val certificateList: List<CertificateItem>
)
