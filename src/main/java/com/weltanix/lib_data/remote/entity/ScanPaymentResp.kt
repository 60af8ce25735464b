package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp
import java.math.BigDecimal

/**
 * <P>  被扫支付返回
 */
data class ScanPaymentResp(
    val businessType: String,
    val orderType: String,
    val orderNo: String,
    val refundNo: String,
    val transSn: String,
    val tradeNo: String?,
    //支付方式
    val payType: String,
    //支付渠道
    val payWay: String,

    //具体类型，1:微信；2：支付宝
    val subPayway: String,

    //支付总金额
    val totalAmount: String,
    //实际到账金额
    val receiveAmount: String,
    //1:未支付 2:已支付 3:已退款 4:退款中
    val payStatus: String,

    val payTime: String,
    val groupId: String,
    val orgId: String,

    //主扫接口不为空，返回二维码地址
    val qrCode: String,

    //2 支付成功 -1 重新输入支付密码 -2支付中 -3 提交失败重新刷卡
    val transStatus: String,

    val platFormSubsidy: BigDecimal?,
    val commercialSubsidy: BigDecimal?,
) : BaseResp()
