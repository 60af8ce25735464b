package com.weltanix.lib_core.print

import com.google.gson.annotations.SerializedName
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.order.OrderMemberPayRecordModel
import com.weltanix.lib_core.model.order.OrderSubjectModel
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_core.model.subject.asOrderSubject
import java.math.BigDecimal

data class PrintOrder(
    //实收金额
    var actualPayAmount: BigDecimal = BigDecimal.ZERO,
    var actualRecvAmount: BigDecimal = BigDecimal.ZERO,
    //预约开始
    val bookType: String = "",
    //优惠金额
    @SerializedName("discountAmount")
    var orderDiscountAmount: BigDecimal = BigDecimal.ZERO,
    //单据金额
    val goodsTotalAmount: BigDecimal = BigDecimal.ZERO,
    //总数
    val goodsTotalPackage: Int,
    val goodsTotalQty: BigDecimal = BigDecimal.ZERO,
    //是否重新打印 1:重打 0：首打
    val isReprint: Int = 0,
    val orderTotalAmount: BigDecimal = BigDecimal.ZERO,
    //原单金额
    val originAmount: BigDecimal = BigDecimal.ZERO,
    val platformOrderSequence: String = "",
    val refundAmount: BigDecimal = BigDecimal.ZERO,
    //退单原因
    val refundReason: String = "",
    val tableName: String = "",
    //打印类型 1 前台单 2 区域单 3 复合单
    var localPrintType: Int? = 0,
    //主体数据开始
    var groupId: String = "",
    var groupName: String = "",
    var orgId: String = "",
    var orgName: String = "",
    var brandId: String = "",
    var brandName: String = "",
    var userName: String = "",
    //主订单编号
    var orderNo: String = "",
    //找零
    var changeAmount: BigDecimal = BigDecimal.ZERO,
    var orderType: Int = 6,
    //堂食类型
    var orderTag: Int = 1,
    var orderSource: String = "zy",
    var businessType: Int = 3,
    var platformType: String = "6",
    var orderRemark: String = "",
    var groupRemark: String = "",
    //操作人
    var operatorName: String = "",
    @SerializedName("createBy")
    var orderCreateBy: String = "",
    @SerializedName("createTime")
    var orderCreateTime: String = "",
    var checkoutBy: String = "",
    //结账日期
    var checkoutTime: String = "",
    var chooseStartTime: String = "",
    var chooseEndTime: String = "",
    //enum表OrderLocationEnum
    var clientType: Int = 2,
    var deviceName: String = "",
    var clientIp: String = "",
    //业务日期
    var workdate: String = "0",
    var orderMobile: String = "",
    //会员名称
    var memberName: String = "",
    @SerializedName("customerName")
    var receiverName: String = "",
    @SerializedName("customerPhone")
    var receiverMobile: String = "",
    @SerializedName("customerAddress")
    var receiverAddress: String = "",
    var expectDeliveryTime: String = "",
    //流水号
    var platformOrderCode: String = "",
    var dinnersNumber: String = "",
    //配送费
    var deliveryAmount: BigDecimal = BigDecimal.ZERO,
    //餐盒费
    var packageAmount: BigDecimal = BigDecimal.ZERO,
    var tableBrand: String = "",
    @SerializedName("originOrderNo")
    var relationOrderNo: String = "",
    //根据单据的类型，有的叫老板联，有的叫后厨收据。是和单据的类型（尤其是标准小票模板）相关的。
    var title: String = "",
    var printTitle: String = "",
    //短订单编号
    var shortOrderNo: String? = null,
    var hasWeightGoods: Boolean = false,
    var goodsList: List<PrintGoods> = arrayListOf(),
    var payList: MutableList<OrderSubjectModel> = arrayListOf(),
    var memberList: List<OrderMemberPayRecordModel>? = emptyList(),
    var invoiceInfo: String? = null,
    var invoiceTaxNo: String? = null,
    //自提码
    var pickupCode: String = "",
    //吧台呼叫器编号
    var serialNo: String = "",
    var hasDecimalGoods: Boolean = false,
    var bookStart: Int = 0,
    //以下是打印配置，不需要sdk关注
    var printKitchen: Boolean = true,
    var printShop: Boolean = true,
    var printConsumer: Boolean = true,
    //是否包含电子发票二维码（用于区分展示）
    var includeInvoiceQRPrint: Int = 1
) {
    // Any code not listed, including the default "zy", shows as "POS".
    val sourceName: String
        get() = when (orderSource) {
            "elmzl" -> {
                "饿了么"
            }
            "mtzl" -> {
                "美团"
            }
            "dyzl" -> {
                "抖音"
            }
            "qm" -> {
                "企迈"
            }
            "cd" -> {
                "餐道"
            }
            else -> {
                "POS"
            }
        }

    // Merges member-card gift (MEMBERGIFT) and cash (MEMBERCASH) payment lines into one "会员卡" line
    // at the top of payList, and moves the gift amount out of the discount into the paid and
    // received totals. A second call changes nothing, because no MEMBERGIFT line is left after the
    // first.
    fun memberCardGiveMerge() {
        // The sum is ZERO when no line matches, since fold starts from ZERO.
        val pay = payList.filter {
            it.paySubjectCode == SubjectType.MEMBERGIFT.subjectCode
        }.map {
            it.payAmount
        }.fold(BigDecimal.ZERO) { accumulated, value ->
            accumulated.add(value)
        }

        val realPay = payList.filter {
            it.paySubjectCode == SubjectType.MEMBERCASH.subjectCode
        }.map {
            it.payAmount
        }.fold(BigDecimal.ZERO) { accumulated, value ->
            accumulated.add(value)
        }

        // compareTo is used because BigDecimal.equals also compares scale, so 0.00 would not equal
        // ZERO.
        if (pay.compareTo(BigDecimal.ZERO) != 0) {
            val insertIndex = 0
            // Must be looked up before the removals below, otherwise it is always null.
            val tempSubject = payList.find { it.paySubjectCode == SubjectType.MEMBERCASH.subjectCode }
            payList.removeIf { temp ->
                temp.paySubjectCode == SubjectType.MEMBERGIFT.subjectCode
            }
            payList.removeIf {
                it.paySubjectCode == SubjectType.MEMBERCASH.subjectCode
            }
            if (tempSubject != null) {
                // 会员卡赠送与实充合并为一条会员卡支付记录
                val subject = SubjectModel(
                    null,
                    null,
                    SubjectGroupType.membershipCard.groupName,
                    SubjectGroupType.membershipCard.groupCode,
                    tempSubject.paySubjectCode,
                    "会员卡",
                    null,
                    0,
                    0,
                    1,
                    1,
                    0,
                    1
                )
                // The merged line keeps the MEMBERCASH subject code, which keeps the method
                // idempotent.
                val combineSubject = subject.asOrderSubject()
                combineSubject.payAmount = realPay.add(pay)
                // Example: gift 10, cash 50, discount 15 gives one line of 60, a discount of 5,
                // and actualPayAmount and actualRecvAmount each raised by 10.
                orderDiscountAmount = orderDiscountAmount.subtract(pay)
                actualPayAmount = actualPayAmount.add(pay)
                actualRecvAmount = actualRecvAmount.add(pay)
                // Index 0 puts the merged member-card line before every other payment.
                payList.add(insertIndex, combineSubject)
            }
        }
    }

    // Unknown platformType values give an empty string. The default "6" gives "POS".
    val platform: String
        get() {
            return when (platformType) {
                "1" -> {
                    "美团"
                }
                "2" -> {
                    "饿了么"
                }
                "3" -> {
                    "企迈"
                }
                "4" -> {
                    "抖音"
                }
                "5" -> {
                    "小程序"
                }
                "6" -> {
                    "POS"
                }
                "7" -> {
                    "自助大屏"
                }
                "8" -> {
                    "移动收银"
                }
                "9" -> {
                    "商家后台"
                }
                "10" -> {
                    "结算台"
                }
                "11" -> {
                    "易订"
                }
                "12" -> {
                    "斯慧"
                }
                "13" -> {
                    "京东"
                }
                else -> {
                    ""
                }
            }
        }

    // Unknown businessType values give an empty string. The default 3 gives "堂食".
    val businessName: String
        get() {
            return when (businessType) {
                1 -> {
                    "自提"
                }
                2 -> {
                    "外卖"
                }
                3 -> {
                    "堂食"
                }
                4 -> {
                    "外带"
                }
                5 -> {
                    "储值"
                }
                6 -> {
                    "开卡"
                }
                else -> {
                    ""
                }
            }
        }

    // This returns the receipt title, not a name looked up from platformType.
    val platformName: String
        get() {
            return title
        }
}
