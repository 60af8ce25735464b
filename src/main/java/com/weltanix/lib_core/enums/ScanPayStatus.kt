/*
 * Scan-payment states whose value is a Chinese description rather than a status code. The
 * companion converter therefore indexes constants by that description, while scanPayStatusSwitch
 * matches the raw status name that the trailing comments show.
 */
package com.weltanix.lib_core.enums

import com.weltanix.lib_base.util.EnumConverter
import com.weltanix.lib_base.util.HasValue

enum class ScanPayStatus(override val value: String) :HasValue<String>{

    CREATED("订单已创建/支付中"),  //CREATED
    PAID("订单支付成功"),  // PAID
    PAY_CANCELED("支付失败并且已经成功充正"),  //PAY_CANCELED
    PAY_ERROR("支付失败，不确定是否已经成功充正,请联系示例平台客服确认是否支付成功"),  //PAY_ERROR
    REFUNDED("已成功全额退款"),  //REFUNDED
    PARTIAL_REFUNDED("已成功部分退款"),  //PARTIAL_REFUNDED
    REFUND_INPROGRESS("退款进行中"),  //REFUND_INPROGRESS
    REFUND_ERROR("退款失败并且不确定第三方支付通道的最终退款状态"),  //REFUND_ERROR
    CANCELED("客户端发起的撤单已成功"),  //CANCELED
    CANCEL_ERROR("客户端发起的撤单失败并且不确定第三方支付通道的最终状态"),  //CANCEL_ERROR
    CANCEL_INPROGRESS("撤单进行中"),     //CANCEL_INPROGRESS
    INVALID_STATUS_CODE("无效的状态码");   //INVALID_STATUS_CODE

    companion object :
        EnumConverter<String, ScanPayStatus>(values().associateBy(ScanPayStatus::value)) {
        /**
         * Matches exact, case-sensitive names. Any other input, such as lowercase "paid", falls to
         * INVALID_STATUS_CODE, and so does the literal "INVALID_STATUS_CODE" because it has no
         * branch of its own.
         */
        fun scanPayStatusSwitch(value: String) = when (value) {
            "PAY_ERROR" -> PAY_ERROR

            "REFUND_INPROGRESS" -> REFUND_INPROGRESS

            "REFUND_ERROR" -> REFUND_ERROR

            "PAID" -> PAID

            "REFUNDED" -> REFUNDED

            "CANCELED" -> CANCELED

            "PAY_CANCELED" -> PAY_CANCELED

            "CANCEL_ERROR" -> CANCEL_ERROR

            "CREATED" -> CREATED

            "PARTIAL_REFUNDED" -> PARTIAL_REFUNDED

            "CANCEL_INPROGRESS" -> CANCEL_INPROGRESS

            else -> INVALID_STATUS_CODE
        }
    }
}
