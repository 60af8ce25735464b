/*
 * Pickup code reply extending BaseResp with one mutable, non-null pickupCode string.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class GetShopPickUpCodeResp(
    var pickupCode:String
):BaseResp()
