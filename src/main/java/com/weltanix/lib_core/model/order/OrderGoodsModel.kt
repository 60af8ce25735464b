/*
 * Models one order or cart line: its identity, category, quantity and price fields, plus nested
 * coupons, set-meal components, side dishes and chosen practices. The sale amount and coupon
 * amount are worked out on read from other fields and the coupon list, unless a positive value has
 * been stored. The other totals are always summed from the coupon list. Sale-day and sale-time
 * checks read the clock through ServerTimeUtil. equals delegates to equalContent, which decides
 * whether two cart lines may be merged. copyGoods deep-copies a line through JSON and gives the
 * copy and its children fresh detailIds that point at each other, not at the source.
 */
package com.weltanix.lib_core.model.order

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_base.extension.getDayOfMonth
import com.weltanix.lib_base.extension.getDayOfWeek
import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_base.extension.transToTimeHHmm
import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.goods.GoodsModel
import com.weltanix.lib_core.model.goods.PracticeGroupModel
import com.weltanix.lib_core.model.goods.PracticeModel
import com.weltanix.lib_core.model.goods.SideDishGroupModel
import com.weltanix.lib_core.util.MathUtil
import com.weltanix.lib_data.db.basic_entity.SaleTime
import com.weltanix.lib_data.remote.entity.CouponPreVerifyResp
import com.weltanix.lib_data.util.ServerTimeUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Locale

/**
 * Every property is a mutable var except countPackage, so instances are changed in place. The
 * hand-written equals and hashCode replace the ones the data class would generate.
 */
data class OrderGoodsModel(
    var orderNo: String = "",//订单编号
    var skuId: String = "0",//商品skuID
    var skuCode: String = "",//商品skuCode
    var detailId: Long = 0,//子单ID
    var goodsId: String = "0",//商品SpuID
    var goodsName: String = "",//商品名称
    var goodsCode: String = "",//商品编码
    var specs: String = "",//商品规格
    var goodsType: Int = 1,//商品分类，详见常量
    var supplyGoodsType: Int = 1,//商品分类，详见常量
    var grandParentId: String = "",//父类上级ID
    var grandParentName: String = "",//父类上级名称
    var parentId: String = "0",//父类ID
    var parentName: String = "",//父类名称
    var categoryId: String = "0",//子类ID
    var categoryName: String = "",//子类名称
    var supplyGrandParentID: String = "0",//父类上级ID
    var supplyGrandParentName: String = "",//父类上级名称
    var supplyParentID: String = "0",//父类ID
    var supplyParentName: String = "",//父类名称
    var supplyCategoryId: String = "0",//子类ID
    var supplyCategoryName: String = "",//子类名称
    var goodsQty: BigDecimal = BigDecimal.ZERO,//商品数量
    var goodsPackage: Int = 0,//打包费份数
    var salesPrice: BigDecimal = BigDecimal.ZERO,//商品售价
    var originSalesPrice: BigDecimal = BigDecimal.ZERO,//商品原售价
    var vipPrice: BigDecimal = BigDecimal.ZERO,//vip价格
    var pointAmount: BigDecimal = BigDecimal.ZERO,//积分抵扣金额
    var barcode: String = "",//商品条码
    var detailRemark: String = "",//子单备注信息
    var isWeight: Int = 0,//是否是称出来的
    var isGift: Int = 0,//是否是赠品
    var isDiscount: Int = 0,//是否打折 0-不打折，1-打折
    var giveGoodsReson: String = "",//赠送原因
    var giveDeputedBy: String = "",//委托
    var giveDeputedAccount: String = "",//账号
    var packageMark: Int = 0,//打包标记 0-不是打包商品,1-打包商品
    var saleUnit: String = "份",//销售单位
    var convertRate: BigDecimal = BigDecimal.ZERO,//转化率
    var stdUnit: String = "",//标准单位
    var standardPrice: BigDecimal = BigDecimal.ZERO,//标准价格
    var standardNum: BigDecimal = BigDecimal.ZERO,//标准数量
    var salesTaxRate: BigDecimal = BigDecimal.ZERO,//增值税率
    var salesTaxCode: String = "",//税务编码
    var isRefundedDiscount: Int = 0,//打折商品退款时是否打折 1：手动输入折扣金额 2：打折
    var deductionOfInventory: Int = 0,//是否扣减库存 1：扣减 2：不扣减
    var incomeSubjectName: String = "",//收入科目
    var incomeSubjectId: String = "0",//收入科目ID
    var workdate: String = "",//营业日期
    var sourceCode: String? = null,//来源外卖订单 1普通 2美团外卖 3百度外卖
    var pluCode: String? = null,//条码称-PLU编码
    var orderNotes: String? = "",//订单备注
    var relationGoodsDetailId: Long? = null,//套餐商品relationGoodsDetailId = 主单ID
    var sequenceId: String = "0",//商品序列号 同个商品序列号相同
    var promotionId: String? = null,//活动ID
    var promotionGoodType: Int = 0,//营销相关商品类型 1-满赠商品(原价) 2-乾清预定商品(原价) 3-满折商品 4-固定菜品(原价)
    var goodsDiscountRate: Int = 0,//商品折扣
    var goodsAlias: String = "",//拼音
    var goodsCouponList: MutableList<OrderGoodsCouponModel> = mutableListOf(),//商品券
    var goodsAssemblyList: MutableList<OrderGoodsModel> = mutableListOf(),//套餐商品列表
    var goodsAssemblyStr: String = "",//套餐商品串串
    var fixingsRelationId: Long? = null,//套餐商品配菜关联主单detailId
    var practice: String = "",//做法串串
    var practiceAmount: BigDecimal = BigDecimal.ZERO,//做法总额
    var practiceSelectList: MutableList<PracticeModel> = mutableListOf(),// 已选 做法
    var sideDishSelectList: MutableList<OrderGoodsModel> = mutableListOf(),// 已选 配菜
    var sideDishStr: String = "",//配菜串串
    val countPackage: Int = 1,//打包费 份数
    var modifyPrice: BigDecimal = BigDecimal.ZERO,// 已调价(与原价的差值)
    var isModifyPrice: Int = 0, //是否调价
    var modifyPriceReason: String = "",//调价原因
    var modifyPriceBy: String = "",//调价人工号
    var modifyPriceTime: Long = 0,//调价时间
    var combinationDiscountAmount: BigDecimal = BigDecimal.ZERO, //组合/第二份优惠金额
    var plusSalePrice: BigDecimal = BigDecimal.ZERO,// 减法
    var sonPrice: BigDecimal = BigDecimal.ZERO,//配菜调价备注
    var convertRatio: BigDecimal = BigDecimal.ONE,//换算比例
    var giveFlag: String = "",//赠品标志
    var relationSkuId: String = "0",//商品关联的SkuId
    var timeMillis: String = "",//锁定状态id
    var thirdCoupon: CouponPreVerifyResp? = null,//第三方券
    var tagId: String = "",//事件标签id
    var tagGoodsId: String = "",//事件标签商品id
    var needPracticeOrFeed: Boolean = false,//配菜做法是否已捡完
    var listLevel: Int = 1,//当前列表层级
    var isForceSoldOut: Int = 0,//是否超卖
    var usableStockNum: BigDecimal = BigDecimal.ZERO,//可售数量
    var isGuqing: Int = 0,//是否估清 (0: 不估清, //1: 自动估清, 2:手动估清）
    var minSaleQty: BigDecimal = BigDecimal.ONE,//最小购买量量
    var maxSaleQty: BigDecimal = BigDecimal("99999"),//最大购买量量
    var dayType: String = "0",//可售天数 0-不限制 1-指定日期 2-按周 3-按月
    var isControlSaleDay: String = "0",//是否限制可售天数 0 不限制 1限制
    var startDay: Long = 0,//开始可售日期
    var endDay: Long = 0,//结束可售日期
    var saleDay: String = "",//销售天数 2,5 3,12,15,26 逗号分隔
    var saleTime: String = "0",//可售时间 0-不限制时段 1-限制时段
    var saleTimes: List<SaleTime>? = null,//商品可售时段
    var skuGoodsList: MutableList<GoodsModel> = mutableListOf(),//商品多规格列表
    var assembleAddPrice: BigDecimal = BigDecimal.ZERO,//加价购商品的 加购价格
    var isCanDecimal: Int = 0,//是否小数点后3 1是 0否
    var combinationShareType: Int = 1,//是否允许组合优惠：1是，0否（选择做法/配菜时是否需要放入组合）
    var costDepartmentId: String = "0",//成本中心ID
    var costDepartmentName: String = "",//成本中心名称
    var packingCharge: BigDecimal = BigDecimal.ZERO,// 该商品的打包费
    var isPrinted: Int = 0,//是否打印过 0-未打印 1-已打印 用于厨房打印分单时使用
) {
    //购物车专用属性：是否需要配菜
    var needSideDishFull = false
        get() {
            // The stored flag is ignored for promotion goods and set-meal masters, which always
            // report true. A false written by checkDish is only visible for ordinary goods.
            if (promotionGoodType != 0 || this.goodsType == GoodsType.ASSEMBLE_MASTER.value) return true
            return field
        }

    //购物车专用属性：是否需要做法
    var needPracticeFull: Boolean = false
        get() {
            // Same override as needSideDishFull: promotion goods and set-meal masters always count
            // as having their practices filled.
            if (promotionGoodType != 0 || this.goodsType == GoodsType.ASSEMBLE_MASTER.value) return true
            return field
        }

    // 商品金额
    var goodsSaleAmount: BigDecimal = BigDecimal.ZERO
        get() {
            // A stored value of zero or below means "not set", so the amount is computed instead.
            // Only a positive assigned value is returned unchanged.
            return if (field.compareTo(BigDecimal.ZERO) <= 0) {
                if (isWeight == 1) {
                    //称重时：售价 × 数量 + 做法金额
                    goodsQty.multiply(originSalesPrice.add(assembleAddPrice).add(modifyPrice))
                        .setScale(2, RoundingMode.HALF_UP) + practiceAmount
                } else {
                    //普通商品时：售价 × 数量 + 做法金额，非称重乘以购买份数
                    (goodsQty.multiply(originSalesPrice.add(assembleAddPrice).add(modifyPrice)) +
                            BigDecimal.valueOf(goodsPackage.toLong())
                                .multiply(practiceAmount))
                        .setScale(2, RoundingMode.HALF_UP)
                }
            } else {
                // A positive amount set from outside wins over the computed one. Later changes to
                // qty or price are then not reflected until the field is reset to zero or below.
                field
            }
        }

    // 商品使用的优惠券金额
    var goodsCouponAmt: BigDecimal = BigDecimal.ZERO
        get() {
            // Zero or a negative stored value triggers the sum. Only coupons whose paySubjectCode
            // is the ORDERGOOD subject are counted, so order-level subjects are excluded.
            return if (field.compareTo(BigDecimal.ZERO) <= 0) {
                goodsCouponList.filter {
                    it.paySubjectCode == SubjectType.ORDERGOOD.subjectCode
                }.map {
                    it.discountAmount
                }.fold(BigDecimal.ZERO) { acc, decimal -> acc.add(decimal) }
            } else {
                field
            }
        }

    //折扣金额
    var discountNum: BigDecimal = BigDecimal.ZERO

    //折扣类型
    var goodsDiscountType = 1 //1-不使用折扣 2-使用数量折扣 3-使用金额折扣
    /**
     * 获取优惠金额
     */
    val goodsDiscountAmount: BigDecimal
        get() =
            goodsCouponList.filter {
                //未加入实收金额的折扣金额
                it.isJoinReceived == 0
            }
                .map {
                    // Sums discountAmount only for coupons with isJoinReceived == 0. With coupons
                    // of 3 (isJoinReceived 0) and 2 (isJoinReceived 1), the result is 3.
                    it.discountAmount
                }.fold(BigDecimal.ZERO) { acc, decimal -> acc.add(decimal) }


    /**
     * 获取 实收金额【参与计算的】
     */
    val actualReceiptAmount: BigDecimal
        get() =
            goodsCouponList.map {
                // Sums actualReceiptAmount over every coupon, with no filter on subject or
                // isJoinReceived. An empty list gives zero.
                it.actualReceiptAmount
            }.fold(BigDecimal.ZERO) { acc, decimal -> acc.add(decimal) }

    /**
     * 获取 参与应收
     */
    val payDiscountAmount: BigDecimal
        get() =
            goodsCouponList.map {
                // Unfiltered sum of payDiscountAmount over all coupons, zero when the list is
                // empty.
                it.payDiscountAmount
            }.fold(BigDecimal.ZERO) { acc, decimal -> acc.add(decimal) }


    /**
     * 获取单价（优惠后）
     */
    val goodsPayPrice: BigDecimal
        get() {
            // The unit price after discounts, rounded HALF_UP to 2 places. Example: pay amount 24,
            // qty 2 gives 12.00; pay amount 10, qty 3 gives 3.33.
            return goodsPayAmount.divide(goodsQty, 2, RoundingMode.HALF_UP)
        }

    /**
     * 获取实付金额
     */
    val goodsPayAmount: BigDecimal
        get() {
            // Subtracts only the coupons that are not joined into received (goodsDiscountAmount).
            // Example: sale amount 28 with a 4 discount of that kind gives 24.
            return goodsSaleAmount.subtract(goodsDiscountAmount)
        }

    /**
     * 获取商品未付款金额
     */
    val goodsUnPaidPayAmount: BigDecimal
        get() {
            // Unlike goodsPayAmount, this subtracts the discountAmount of every coupon, whatever
            // its isJoinReceived flag.
            return goodsSaleAmount.subtract(
                goodsCouponList.map {
                    it.discountAmount
                }.fold(BigDecimal.ZERO) { acc, decimal -> acc.add(decimal) }
            )
        }


    //是否为套餐商品
    val isAssembleGoods: Boolean get() {
        // Only the set-meal master counts here; its components (ASSEMBLE_DETAIL) return false.
        return this.goodsType == GoodsType.ASSEMBLE_MASTER.value
    }

    /**
     * 获取称重商品换算kg每斤0.5
     */
    val weighUnitPer: Double get() {
        var per = 1.0
        // uppercase(Locale.ROOT) makes "kg" and "g" match "KG" and "G" in any device locale.
        // Chinese unit names are unchanged by it. Any unrecognised unit falls through with 1.0.
        when (saleUnit.uppercase(Locale.ROOT)) {
            "KG" -> {
                per = 1.0
            }

            "公斤" -> {
                per = 1.0
            }

            "千克" -> {
                per = 1.0
            }

            "G" -> {
                per = 0.001
            }

            "克" -> {
                per = 0.001
            }

            "斤" -> {
                per = 0.5
            }

            else -> {}
        }
        return per
    }

    /**
     * 数量显示
     */
    val displayQty: String get() {
        // Weighed goods and goods flagged isCanDecimal get 3 decimal places in the passed format.
        // All others get 0.
        return if (isWeight == 1 || isCanDecimal == 1) {
            //称重商品显示3位小数
            goodsQty.format(3)
        } else {
            //普通商品取整
            goodsQty.format(0)
        }
    }

    /**
     * 是否显示赠送
     */
    fun getDisplayGift(): Boolean {
        // Gift lines inside a set meal (ASSEMBLE_DETAIL) do not show the gift mark, even when
        // isGift is 1.
        return (isGift == 1 && !(goodsType == GoodsType.ASSEMBLE_DETAIL.value))
    }

    val displayRemark: String get() {
        // Any non-zero packageMark counts as packed. With remark "少辣" the result is "打包,少辣". With
        // an empty remark it is just "打包".
        return if (packageMark != 0) {
            if (detailRemark.isNotEmpty()) "打包,${detailRemark}" else "打包"
        } else {
            detailRemark
        }
    }

    /**
     * 获取拆分-剩余 显示值
     */
    fun displayStock(): String {
        // Prefixes "剩余" to usableStockNum after transformZeros is applied to it.
        return "剩余${usableStockNum.transformZeros()}"
    }


    /**
     * 是否显示估清
     */
    fun stockShow() = when {
        //不显示估清：非估清商品
        isGuqing == 0 -> 0
        //显示估清：是估清商品 且 可售库存<=0
        isGuqing == 1 && usableStockNum <= BigDecimal.ZERO ->
            //显示超卖：开启超卖 且 可售库存小于0时
            if (isForceSoldOut == 1 && usableStockNum < BigDecimal.ZERO) 1 else 2
        //显示可售库存
        else -> 1
    }

    /**
     * 是否在可售天数
     */
    val isInSaleDay: Boolean get() {
        // Day type "0" skips both the date-range check and the weekday/month-day checks.
        if ("0" == dayType) return true

        //只考虑天数
        val numberTime = ServerTimeUtil.getCurrentTimeMillis().transToStringTime("yyyyMMdd"
        ).toLong()
        // Today becomes a number made of the yyyyMMdd digits, compared inclusively with startDay
        // and endDay. Those must be stored in the same digit form for the range to work. The range
        // is enforced only when isControlSaleDay is "1", for any dayType other than "0".
        if ("1" == isControlSaleDay && (numberTime < startDay || numberTime > endDay)) {
            return false
        }
        // A Calendar is set to the server time, not the device time, so week and month day agree
        // with the date used above.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = ServerTimeUtil.getCurrentTimeMillis()
        val week = calendar.getDayOfWeek()
        val month = calendar.getDayOfMonth()

        // Day type "1" has no branch of its own. Once the date range has passed, it falls to else
        // and returns true.
        return when (dayType) {
            "2" -> {
                // Weekday tokens are matched exactly as strings after splitting on ",". Whitespace
                // is not trimmed, so "2, 5" does not match a weekday of 5. An empty saleDay allows
                // every weekday.
                if (saleDay.isNotEmpty() && !saleDay.split(",")
                        .contains(week.toString())
                ) {
                    return false
                }
                true
            }

            "3" -> {
                // An empty saleDay allows every day of the month. Entries are compared as whole
                // comma-separated tokens.
                if (saleDay.isNotEmpty() && !saleDay.split(",").contains(
                        month.toString()
                    )
                ) {
                    return false
                }
                true
            }

            else -> {
                true
            }
        }
    }

    /**
     * 是否在可售时段
     */
    val isInSaleTime: Boolean get() {
        // The current server time becomes an HHmm number. For example 09:30 becomes 930, which is
        // compared with each SaleTime's startTime and endTime.
        val currentNumTime = ServerTimeUtil.getCurrentTimeMillis().transToTimeHHmm("HHmm"
        ).toLong()
        // Any saleTime other than "0" turns on the time-window check. The time is on sale if it
        // falls inside at least one window, with both ends included.
        if ("0" != saleTime) {
            // If the restriction is on but saleTimes is null, the line is treated as outside its
            // sale time.
            return saleTimes?.any {
                currentNumTime >= it.startTime && currentNumTime <= it.endTime
            } ?: false
        }
        return true
    }

    // Equality means "can be merged", so two lines with different detailId or goodsQty can still
    // be equal. The same instance is equal to itself before equalContent runs.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        other as OrderGoodsModel
        return equalContent(other)
    }

    /**
     * 判断当前商品与另一个商品是否相同，做商品合并时调用
     */
    fun equalContent(other: OrderGoodsModel): Boolean {
        // The identity, unit, practice, gift, third-party coupon, set-meal, side-dish and package
        // fields must all match before any type-specific rule is applied.
        if (goodsId != other.goodsId) return false
        if (skuId != other.skuId) return false
        if (goodsName != other.goodsName) return false
        if (saleUnit != other.saleUnit) return false
        if (practice != other.practice) return false
        if (isGift != other.isGift) return false
        if (thirdCoupon != other.thirdCoupon) return false
        if (goodsAssemblyStr != other.goodsAssemblyStr) return false
        if (sideDishStr != other.sideDishStr) return false
        if (packageMark != other.packageMark) return false
        // 称重商品 序列号不同时不合并
        if ((this.isWeight == 1 || other.isWeight == 1) && sequenceId != other.sequenceId) return false
        // 打印状态不同时不合并
        if (isPrinted != other.isPrinted) return false
        // A package-fee line is never merged with another line. This check comes after the shared
        // fields are compared.
        if (supplyGoodsType == GoodsType.PACKAGE_FEE.value) return false
        // 临时商品 价格相同时才合并
        if (supplyGoodsType == GoodsType.TEMP.value) {
            // A temporary line merges only with another temporary line at the same salesPrice.
            // This returns before the modify-price and coupon checks. BigDecimal equality depends
            // on scale, so 10.0 and 10.00 do not match.
            return other.supplyGoodsType == GoodsType.TEMP.value
                    && salesPrice == other.salesPrice
        }
        // 套餐商品
        if (other.goodsType == GoodsType.ASSEMBLE_MASTER.value &&
            goodsType == GoodsType.ASSEMBLE_MASTER.value
        ) {
            // Two set-meal masters merge when their components' side dishes and practices flatten
            // to the same string. Component order counts. This also skips the modify-price and
            // coupon checks.
            return other.flattenGoodsModelDetailPracticeAndDish() == this.flattenGoodsModelDetailPracticeAndDish()
        }
        // A line whose price was changed by hand is never merged with another line.
        if (isModifyPrice == 1 || other.isModifyPrice == 1) return false
        // 任一方使用了商品券时不合并
        return goodsCouponList.none { it.paySubjectCode == SubjectType.ORDERGOOD.subjectCode } &&
                other.goodsCouponList.none { it.paySubjectCode == SubjectType.ORDERGOOD.subjectCode }
    }

    override fun hashCode(): Int {
        // Folds each listed field into the hash with multiplier 31. Nullable fields add 0 when
        // null, and Int fields are added directly.
        var result = orderNo.hashCode()
        result = 31 * result + skuId.hashCode()
        result = 31 * result + skuCode.hashCode()
        result = 31 * result + detailId.hashCode()
        result = 31 * result + goodsId.hashCode()
        result = 31 * result + goodsName.hashCode()
        result = 31 * result + goodsCode.hashCode()
        result = 31 * result + specs.hashCode()
        result = 31 * result + goodsType
        result = 31 * result + supplyGoodsType
        result = 31 * result + grandParentId.hashCode()
        result = 31 * result + grandParentName.hashCode()
        result = 31 * result + parentId.hashCode()
        result = 31 * result + parentName.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + supplyGrandParentID.hashCode()
        result = 31 * result + supplyGrandParentName.hashCode()
        result = 31 * result + supplyParentID.hashCode()
        result = 31 * result + supplyParentName.hashCode()
        result = 31 * result + supplyCategoryId.hashCode()
        result = 31 * result + supplyCategoryName.hashCode()
        result = 31 * result + goodsQty.hashCode()
        result = 31 * result + goodsPackage
        result = 31 * result + salesPrice.hashCode()
        result = 31 * result + vipPrice.hashCode()
        result = 31 * result + pointAmount.hashCode()
        result = 31 * result + barcode.hashCode()
        result = 31 * result + detailRemark.hashCode()
        result = 31 * result + isWeight
        result = 31 * result + isGift
        result = 31 * result + isDiscount
        result = 31 * result + giveGoodsReson.hashCode()
        result = 31 * result + giveDeputedBy.hashCode()
        result = 31 * result + giveDeputedAccount.hashCode()
        result = 31 * result + packageMark
        result = 31 * result + saleUnit.hashCode()
        result = 31 * result + convertRate.hashCode()
        result = 31 * result + stdUnit.hashCode()
        result = 31 * result + standardPrice.hashCode()
        result = 31 * result + standardNum.hashCode()
        result = 31 * result + salesTaxRate.hashCode()
        result = 31 * result + salesTaxCode.hashCode()
        result = 31 * result + isRefundedDiscount
        result = 31 * result + deductionOfInventory
        result = 31 * result + incomeSubjectName.hashCode()
        result = 31 * result + incomeSubjectId.hashCode()
        result = 31 * result + workdate.hashCode()
        result = 31 * result + (sourceCode?.hashCode() ?: 0)
        result = 31 * result + (pluCode?.hashCode() ?: 0)
        result = 31 * result + (orderNotes?.hashCode() ?: 0)
        result = 31 * result + (relationGoodsDetailId?.hashCode() ?: 0)
        result = 31 * result + sequenceId.hashCode()
        result = 31 * result + (promotionId?.hashCode() ?: 0)
        result = 31 * result + promotionGoodType
        result = 31 * result + goodsDiscountRate
        result = 31 * result + goodsAlias.hashCode()
        result = 31 * result + goodsCouponList.hashCode()
        result = 31 * result + goodsAssemblyList.hashCode()
        result = 31 * result + goodsAssemblyStr.hashCode()
        result = 31 * result + (fixingsRelationId?.hashCode() ?: 0)
        result = 31 * result + practice.hashCode()
        result = 31 * result + practiceAmount.hashCode()
        result = 31 * result + practiceSelectList.hashCode()
        result = 31 * result + sideDishSelectList.hashCode()
        result = 31 * result + sideDishStr.hashCode()
        result = 31 * result + countPackage
        result = 31 * result + combinationDiscountAmount.hashCode()
        result = 31 * result + plusSalePrice.hashCode()
        result = 31 * result + sonPrice.hashCode()
        result = 31 * result + convertRatio.hashCode()
        result = 31 * result + giveFlag.hashCode()
        result = 31 * result + timeMillis.hashCode()
        result = 31 * result + (thirdCoupon?.hashCode() ?: 0)
        result = 31 * result + tagId.hashCode()
        result = 31 * result + tagGoodsId.hashCode()
        result = 31 * result + needPracticeOrFeed.hashCode()
        result = 31 * result + listLevel
        result = 31 * result + isForceSoldOut
        result = 31 * result + usableStockNum.hashCode()
        result = 31 * result + isGuqing
        result = 31 * result + discountNum.hashCode()
        result = 31 * result + goodsDiscountType
        return result
    }

    fun copyGoods(): OrderGoodsModel {
        // The copy comes from a JSON round trip through JsonUtil.gson, so nested lists and coupons
        // are new objects and not shared with the source.
        val json = this.toJson()
        val goodsTemp =
            JsonUtil.gson.fromJson(json, OrderGoodsModel::class.java)
        // 子商品 generate detailId
        goodsTemp.detailId = MathUtil.getRandomPayID()
        // handle 套餐商品
        if (this.isAssembleGoods && goodsAssemblyList.isNotEmpty()) {
            // The condition is checked on the source, but the edits go to the copy's component
            // list. Each component gets a new detailId and points at the copy's new detailId.
            val assList = goodsTemp.goodsAssemblyList
            assList.forEach {
                it.detailId = MathUtil.getRandomPayID()
                it.relationGoodsDetailId = goodsTemp.detailId
                it.goodsCouponList.forEach { coupon ->
                    coupon.detailId = it.detailId
                    coupon.goodsQty = it.goodsQty
                }
                // Side dishes inside a component link to that component through fixingsRelationId.
                // They link to the set-meal master through relationGoodsDetailId. Their coupons
                // are re-pointed to the side dish's own new id and qty.
                if (it.sideDishSelectList.isNotEmpty()) {
                    it.sideDishSelectList.forEach { side ->
                        side.detailId = MathUtil.getRandomPayID()
                        side.fixingsRelationId = it.detailId
                        side.relationGoodsDetailId = it.relationGoodsDetailId
                        side.goodsCouponList.forEach { coupon ->
                            coupon.detailId = side.detailId
                            coupon.goodsQty = side.goodsQty
                        }
                    }
                }
            }
        }
        // handle 单品商品的配菜
        if (goodsTemp.sideDishSelectList.isNotEmpty()) {
            // Top-level side dishes get a new detailId, as in the set-meal path, and are linked to
            // the new parent; their coupons follow.
            goodsTemp.sideDishSelectList.forEach {
                // Side dishes of the copied line get fresh ids and point at the copy's new
                // detailId. Their coupons follow their side dish.
                it.detailId = MathUtil.getRandomPayID()
                it.fixingsRelationId = goodsTemp.detailId
                it.goodsCouponList.forEach { coupon ->
                    coupon.detailId = it.detailId
                    coupon.goodsQty = it.goodsQty
                }
            }
        }
        // handle 商品的优惠券列表
        goodsTemp.goodsCouponList.forEach {
            // The line's own coupons are re-pointed to the copy's new detailId and take its
            // quantity, so they no longer reference the source line.
            it.detailId = goodsTemp.detailId
            it.goodsQty = goodsTemp.goodsQty
        }
        return goodsTemp
    }

    /**
     * 获取商品套餐的 配菜、做法
     */
    fun flattenGoodsModelDetailPracticeAndDish(): String {
        // Appends each component's sideDishStr, then its practice, each followed by a space. With
        // two components, one with ("豆芽", "少辣") and one with ("", "常规"), the result is "豆芽 少辣  常规
        // ".
        StringBuilder().let { stringBuilder ->
            goodsAssemblyList.forEach {
                stringBuilder.append(it.sideDishStr + " ")
                stringBuilder.append(it.practice + " ")
            }
            return stringBuilder.toString()
        }
    }


    /**
     * 检测商品的配菜是否已选满
     */
    fun checkDish(goodSideDishData: List<SideDishGroupModel>): Boolean {
        if (goodSideDishData.isEmpty()) {
            this.needSideDishFull = true
            return true
        }
        // A group is short when its choseCount is below minChoice. One short group is enough to
        // report false.
        val list = goodSideDishData.filter { it.choseCount < it.minChoice }
        if (list.isNotEmpty()) {
            this.needSideDishFull = false
            return false
        }
        this.needSideDishFull = true
        return true
    }


    /**
     *  商品是否已选满
     */
    fun checkPractice(goodPracticeData: List<PracticeGroupModel>): Boolean {
        if (goodPracticeData.isEmpty()) {
            this.needPracticeFull = true
            return true
        }
        // Same rule as checkDish, applied to practice groups: any group below its minChoice makes
        // the selection incomplete.
        val list = goodPracticeData.filter { it.choseCount < it.minChoice }
        if (list.isNotEmpty()) {
            this.needPracticeFull = false
            return false
        }
        this.needPracticeFull = true
        return true
    }

    /**
     * 查找当前商品默认做法
     */
    fun setDefaultPractice(goodsPracticeData: List<PracticeGroupModel>) {
        // Default items are appended to practiceSelectList without clearing it first. Calling this
        // twice therefore adds the defaults twice, and the totals below include them twice.
        goodsPracticeData.forEach { group ->
            group.practiceModelList.forEach { i ->
                if (i.isDefault == 1) {
                    i.cancel()
                    i.choose(1)
                    this.practiceSelectList.add(i)
                }
            }
        }
        // practiceAmount is recomputed from the whole selection list by summing each item's
        // addPriceTotal.
        this.practiceAmount =
            practiceSelectList.map { it.addPriceTotal }.fold(BigDecimal.ZERO) { acc, decimal ->
                acc.add(
                    decimal
                )
            }
        // An item with a positive addPrice shows its price in brackets. Items "加蛋" (addPrice 2.00)
        // and "少辣" (0) give "加蛋(2.00),少辣".
        this.practice = this.practiceSelectList.joinToString(",") {
            if (it.addPrice.compareTo(BigDecimal.ZERO) > 0) {
                "${it.practiceItemName}(${it.addPrice})"
            } else {
                it.practiceItemName
            }
        }
        // salesPrice becomes origin price plus practice amount plus the manual price adjustment.
        // Example: 10 + 2 + 1 = 13.
        this.salesPrice = this.originSalesPrice + practiceAmount.add(modifyPrice)
    }

    /**
     * 商品替换sku
     */
    fun updateSku(goodSpec: OrderGoodsModel) {
        // Copies the SKU identity, prices, weighing flag and units from the chosen spec. Quantity,
        // coupons, practices and side dishes stay as they are.
        this.skuId = goodSpec.skuId
        this.skuCode = goodSpec.skuCode
        this.specs = goodSpec.specs
        this.originSalesPrice = goodSpec.originSalesPrice
        // The price is rebuilt from the new SKU's original price, keeping this line's existing
        // practiceAmount and modifyPrice, with the same formula as setDefaultPractice.
        this.salesPrice = goodSpec.originSalesPrice + practiceAmount.add(modifyPrice)
        this.vipPrice = goodSpec.vipPrice
        this.isWeight = goodSpec.isWeight
        this.stdUnit = goodSpec.stdUnit
        this.saleUnit = goodSpec.saleUnit
    }
}
