/*
 * Request body with an account's old and new login passwords within a group.
 */
package com.weltanix.lib_data.remote.entity

data class ChangePasswordReq(
    val accountId: String,
    val groupId: String,
    val oldLoginPwd: String,
    val newLoginPwd: String
)
