/*
 * Login response fields; isShortAccount is the only nullable one, plus whatever BaseResp supplies.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class PosLoginResp(
    val token: String,
    val accountId: String,
    val userName: String,
    val groupLoginName: String,
    val isShortAccount: String?
) : BaseResp()
