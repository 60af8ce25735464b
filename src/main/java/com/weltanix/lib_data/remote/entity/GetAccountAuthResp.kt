/*
 * Holds the account authorization reply as a data class extending BaseResp: identity, group and
 * role fields, operation codes and names each packed into one string, rights as nested string
 * lists, and three Double discount limits, none with defaults.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class GetAccountAuthResp(
    val accountId: String,
    val env: String,
    val groupAlias: String,
    val groupId: String,
    val groupLabels: List<String>,
    val groupLoginName: String,
    val groupLogoImg: String,
    val groupName: String,
    val loginName: String,
    val mobileBound: Int,
    val operationCodes: String,
    val operationNames: String,
    val rightsData: List<List<String>>,
    val roleIds: String,
    val roleName: String,
    val roleNames: String,
    val roleType: String,
    val userMobile: String,
    val userName: String,
    val singleItemMaxDiscount: Double,
    val singleMaxFreeAmount: Double,
    val wholeOrderMaxDiscount: Double
) : BaseResp()
