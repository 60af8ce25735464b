/*
 * Response carrying a payment QR code and its expiry time.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class CustomerScanPaymentResp(
    val qrCode: String,
    val expireTime: Long
) : BaseResp()
