/*
 * Response value extending BaseResp, adding a list of CouponVerifyResult entries.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class CouponVerifyResp(
    val list: List<CouponVerifyResult>,
) : BaseResp()
