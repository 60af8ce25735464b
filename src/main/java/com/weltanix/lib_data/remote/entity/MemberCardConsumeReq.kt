package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

/**
 * Request body for a member card consume call. Defaulted fields sit between required ones, so a
 * caller can leave them out only by using named arguments. cardNo and validateType have no
 * default, so they must always be passed, even as null.
 */
data class MemberCardConsumeReq(

    /** 商家 ID */
    var groupId: String,

    /** 会员卡 ID */
    var cardId: String,

    /** 会员 ID */
    var customerId: String,

    /** 卡号 */
    var cardNo: String?,

    /** 商家名称 */
    var groupName: String,

    /** 交易门店 ID */
    var transOrgId: String,

    /** 交易门店名称 */
    var transOrgName: String,

    /** 交易金额 */
    var transAmount: BigDecimal,

    /** 会员交易订单号 */
    var transOrderNo: String,

    /** 支付单号 */
    var transPayNo: String,

    /** 交易类型，默认 30 */
    var transType: Int = 30,

    /** 交易时间（毫秒级时间戳） */
    var transDate: Long,

    /** 交易来源，默认 0 */
    var sourceWay: Int = 0,

    /** 交易积分 */
    var transPoint: BigDecimal,

    /** 交易积分对应金额 */
    var transPointAmount: BigDecimal,

    /** 消费余额 */
    var originBalance: BigDecimal,

    /** 消费账户（手机号） */
    var customerPhone: String,

    /** 交易门店组织路径 */
    var transOrgPath: String,

    /** 交易门店组织编码 */
    var transOrgCode: String,

    /** 场景码，默认 3 */
    var scene: Int = 3,

    /** 实付金额 */
    var actualPayAmount: BigDecimal,

    /** 验证类型 */
    var validateType: Int?,

    /** 验证码 */
    var captcha: String,

    /** 卡密码 */
    var cardPwd: String,

    var trdPlatform: Int? = 0,

    )
