package com.weltanix.lib_data.remote.entity

/**
 * 会员卡消费撤销请求参数
 */
data class CancelMemberCardConsumeReq (
    //集团号
    var groupId:String,
    //交易流水号
    var transId:String
)
