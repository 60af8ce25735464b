/*
 * Mutable pickup code request for a group and org; prefix defaults to "P".
 */
package com.weltanix.lib_data.remote.entity

data class GetShopPickUpCodeReq(
    var groupId: String,
    var orgId: String,
    var prefix: String = "P"
)
