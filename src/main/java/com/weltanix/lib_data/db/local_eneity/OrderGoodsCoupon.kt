/*
 * Room entity for one row of the OrderGoodsCoupon table. Per its field comments, each row ties an
 * order line (detailId) and a payment record (payId) under an order number to the discount a
 * promotion gave that goods item. It records the total discount, the discount in this payment and
 * the amount actually received, with Int flags that default to 0.
 */
package com.weltanix.lib_data.db.local_eneity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "OrderGoodsCoupon")
data class OrderGoodsCoupon(
    @PrimaryKey
    var id : Long,             //记录ID
    var detailId : Long,       //订单明细id
    var payId : Long,          //订单支付记录ID
    var orderNo : String,      //订单号
    var goodsId : String,      //商品id
    var goodsName : String,    //商品名称
    var goodsQty : Double,     //数量
    var discountAmount : Double,//优惠金额(总优惠金额)
    var payDiscountAmount : Double,//付款优惠金额(本次)
    var actualReceiptAmount : Double,//实收金额
    var paySubjectCode : String,     //支付科目
    var paySubjectName : String,     //支付名称
    var promotionType : Int,       //活动类型
    var promotionId : String,     //使用的活动规则
    var promotionName : String,   //活动名称
    var workdate : Long,               //订单时间
    var isJoinReceived : Int = 0,
    var isIncludeScore : Int = 0, //是否积分
    var isBilling : Int = 0,
    var promotionRemark : String, //优惠券使用描述

)
