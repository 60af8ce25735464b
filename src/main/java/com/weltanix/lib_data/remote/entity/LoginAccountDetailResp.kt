/*
 * Carries one account's details as an immutable Kotlin data class that extends BaseResp, grouping
 * identity, organization, contact and discount-limit values.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

/**
 * All twenty properties are non-null and declared in the constructor, so the generated equals,
 * hashCode and copy cover every one of them.
 */
data class LoginAccountDetailResp(
    val accountCode: String,
    val accountId: String,
    val accountType: Int,
    val belongingOrgId: String,
    val belongingOrgName: String,
    val emailBound: Int,
    val groupId: String,
    val headImagePath: String,
    val healthCertificateImagePath: String,
    val identityCard: String,
    val isActive: Int,
    val loginName: String,
    val singleItemMaxDiscount: Double,
    val singleMaxFreeAmount: Double,
    val userEmail: String,
    val userMobile: String,// 手机号码
    val userName: String,// 账号名称
    val userRemark: String,// 员工备注
    val userSex: Int,
    val wholeOrderMaxDiscount: Double
) : BaseResp() {

}
