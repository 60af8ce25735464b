package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

/**
 * Amounts are BigDecimal so prices and discounts stay exact decimals; only voucherGiftId may be
 * null, so every other field must be given.
 */
data class CouponCheckReq(
    var groupId:String,//商家ID
    var channelType:String,//券渠道  //1:美团 2:点评3:抖音4:快手10:汇付指付卡
    var certificateWayType:String,//核券方式 1：验券码核销 2：二维码核销 3：手机号核销  //提交核销时必传//
    var voucherName:String,//券名称  所有渠道
    var voucherBeginTime:String,//券开始时间 所有渠道
    var voucherEndTime:String,//券结束时间 所有渠道
    var voucherType:String,//券类型（1代金券 2套餐券 3兑换券,）  //提交核销时：券类型为  1代金券或兑换券时必传//
    var voucherValue:BigDecimal,//券面值 （券面值必须大于 0,）  //提交核销时必传//
    var voucherbuyPrice:BigDecimal,//	券实际金额
    var promotionAmount:BigDecimal,//营销金额（优惠金额）
    var voucherCode:String,//券码
    var voucherGiftId:String?//平台券id(非二维码核销验证成功后 必传)//
)
