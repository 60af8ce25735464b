/*
 * Groups the identifiers a member card consumption query sends: group, card, order and transaction
 * numbers.
 */
package com.weltanix.lib_data.remote.entity

data class MemberCardConsumeQueryReq(
    var groupId: String,                 // 集团号
    var cardId: String,                  // 卡id
    var transOrderNo: String,            // 会员卡消费单号
    var transPayNo: String               // 交易单号
)
