/*
 * Groups promotion entries under one pay subject; the entry list may be null.
 */
package com.weltanix.lib_data.remote.entity

data class PromotionDetail(
    val paySubjectCode: String,
    val paySubjectName: String,
    val promotionDetailInfos: List<PromotionDetailInfo>?

)
