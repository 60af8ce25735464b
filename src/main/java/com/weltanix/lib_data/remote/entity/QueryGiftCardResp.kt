/*
 * Response wrapping one non-null GiftCardItem record and extending BaseResp.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

class QueryGiftCardResp(
    val record: GiftCardItem
) : BaseResp()
