/*
 * Holds one sellable item's catalog, price, stock and sale-window data, and derives from the
 * server clock whether the item is sellable now. isInSaleDay and isInSaleTime check the day and
 * time-of-day rules. nextSaleTime and nextExpireTime give the next instant, in milliseconds, at
 * which that availability may change; both read ServerTimeUtil.currentTimeMillis and saleTimes.
 * Times of day are handled as hour times 100 plus minute, so 09:30 is 930. Equality and hashing
 * use only a few identity, price and stock fields.
 */
package com.weltanix.lib_core.model.goods

import com.weltanix.lib_base.extension.getDayOfMonth
import com.weltanix.lib_base.extension.getDayOfWeek
import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_base.extension.transToTimeHHmm
import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_data.db.basic_entity.SaleTime
import com.weltanix.lib_data.util.ServerTimeUtil
import java.math.BigDecimal
import java.util.Calendar

/**
 * Every field except isPosShelves and skuSortIndex is var, including those that equals and
 * hashCode read, so changing them changes the hash. Constructor parameters without defaults, such
 * as bookId, barcodes, minSaleQty and packingCharge, must be supplied by the caller.
 */
data class GoodsModel(
    //sku和spu的关系是spu -> sku

    //skuId，商品的唯一标识
    var skuId: String,
    var grandParentID: String = "",
    var grandParentName: String = "",
    var parentID: String = "",
    var parentName: String = "",
    var categoryId: String?,
    var categoryName: String = "",
    var categoryCode: String,
    // 外部编码
    var skuCode: String = "",

    //spuId
    var goodsId: String,
    //商品名字
    var goodsName: String = "",
    //内部编码
    var goodsCode: String = "",
    //商品图片
    var goodsImgUrl: String = "",
    //商品类型 默认普通商品
    var goodsType: Int = 1,
    //助记码
    var mnemonicCode: String = "",
    //是否是秤重商品(0 不是，1 是)
    var isWeight: Int = 0,
    //基本单位
    var stdUnit: String = "",
    //销售单位
    var saleUnit: String = "",
    //售价
    var salesPrice: BigDecimal = BigDecimal.ZERO,
    //VIP价格
    var vipPrice: BigDecimal = BigDecimal.ZERO,
    //销售税率
    var salesTaxRate: BigDecimal = BigDecimal.ZERO,
    //商品税收编码
    var salesTaxCode: String = "",
    //销售单位和基本计量单位机换算系数
    var convertRate: BigDecimal = BigDecimal.ZERO,
    //收入科目ID
    var incomeSubjectId: String = "0",
    //收入科目名称
    var incomeSubjectName: String = "",
    //科目表的ID
    var bookId: String,
    //账簿，可看成是公司或者业务
    var segmentId: String,
    //基本单位的id
    var stdUnitId: String,
    //销售单位的id
    var saleUnitId: String,
    //和部门有关系
    var departKey: String,
    var departName: String,
    //商品标识
    var goodsMark: String,
    //商品别名
    var goodsAlias: String,
    //属性
    var specs: String,
    //是否有保质期 1：有，0： 没有
    var isShelfLife: Int,
    //保质期单位(0 工作日，1 自然日)
    var shelfType: Int,
    //保质期天数
    var shelfLifeDays: Int,
    //扣减库存(1 是，0 否)
    var deductionOfInventory: Int,
    //是否是购物袋
    var isShoppingBag: Int,
    //商品条码
    var barcodes: List<String>,
    //是否不参与折扣
    var isDiscount: Int,
    //商品关联的各类单号
    var concatTmp: String = "",
    //商品是否是散卖商品(0:否\1:是)
    var sellSeparately: Int,
    //商品在当前门店显示的排序序号
    var sortIndex: Int,

    //下面这几个字段是来自supply库的
    var supplyGrandParentID: String = "",
    var supplyGrandParentName: String = "",
    var supplyParentID: String = "",
    var supplyParentName: String = "",
    var supplyCategoryId: String = "",
    var supplyCategoryName: String = "",
    var supplyCategoryCode: String = "",

    //最小起售量
    var minSaleQty: BigDecimal,
    //最大限购量
    var maxSaleQty: BigDecimal,
    //商品销售日期限制类型
    var dayType: String,
    //商品销售时间段是否可控('是1','否0')
    var isControlSaleDay: String,
    //商品销售时间段开始日期
    var startDay: Long,
    //商品销售时间段结束日期
    var endDay: Long,
    //商品销售日期表达式： dayType = 2（星期几），dayType=3（几号）
    var saleDay: String,
    //商品销售时间段表达式
    var saleTime: String,
    var saleTimes: List<SaleTime>? = null,
    //商品是否上架
    val isPosShelves: String,
    //门店每日销量
    var dailySaleNum: BigDecimal = BigDecimal.ZERO,
    //是否强制沽清(0 否，1 是)
    var isForceSoldOut: Int = 0,
    //是否设置了限制销售(0 没配置，1 已配置)
    var isLimitSale: Int = 0,
    //是否设置了门店同步配送(0 没配置，1 已配置)
    var isShopSyncDelivery: Int = 0,
    //门店安全库存
    var shopSafetyNum: BigDecimal = BigDecimal.ZERO,
    //沽清设置ID
    var soldOutSettingId: String = "",
    //剩余库存
    var usableNum: BigDecimal = BigDecimal.ZERO,
    var isGuqing: Int = 0,
    var skuGoodsList: MutableList<GoodsModel> = arrayListOf(),
    //是否使用spu最低价（套餐商品使用）
    var skuMiniPrice: Boolean = false,
    //是否允许小数点 0不维护 1允许 2不允许
    var isCanDecimal: Int = 0,
    //收银端加料是否和父级组合主商品计算点位 1：计算，2：不计算
    var combinationShareType: Int = 1,
    //打包费
    var packingCharge: BigDecimal,
    //成本承担部门ID
    var costDepartmentId: String = "0",
    //成本承担部门名字
    var costDepartmentName: String = "",
    //选择的数量 默认为0
    var chooseCount: BigDecimal = BigDecimal(0),
    //是否是可以打小票的商品 0不是 1是
    var isPrinter: Int = 0,

    //这两个是临时变量，自动购买用
    //自动售卖状态
    var autoBuy: Boolean = false,
    //自动购买排序
    val skuSortIndex: Int,
) {
    // True only when goodsType equals the value of GoodsType.ASSEMBLE_MASTER; the default
    // goodsType of 1 is compared the same way.
    val isAssembleGoods: Boolean get() {
        return goodsType == GoodsType.ASSEMBLE_MASTER.value
    }

    // Formats usableNum with transformZeros and puts the 剩 prefix in front of it.
    fun displayStock(): String {
        return "剩" + usableNum.transformZeros()
    }

    //0：隐藏 1：展示 2：库存不足且未强制沽清
    fun stockShow(): Int {
        // isGuqing decides the branch. 0 hides the stock. 1 shows it when stock is positive; at
        // zero or below it shows it only when isForceSoldOut is 1, otherwise it returns 2. Any
        // other value shows it. Example: isGuqing=1, usableNum=0, isForceSoldOut=0 gives 2.
        return when (isGuqing) {
            0 -> 0
            1 -> {
                if (usableNum > BigDecimal.ZERO) {
                    1
                } else {
                    if (isForceSoldOut == 1) {
                        1
                    } else {
                        2
                    }
                }
            }

            else -> 1
        }
    }

    val isInSaleDay: Boolean get() {
        //不限
        if ("0" == dayType) {
            return true
        }
        // Formats now as an eight-digit yyyyMMdd number, so a numeric compare orders days.
        // startDay and endDay are compared as inclusive bounds of the same form, and only when
        // isControlSaleDay is "1".
        val currentLocalDate = ServerTimeUtil.currentTimeMillis.transToStringTime("yyyyMMdd").toLong()
        if ("1" == isControlSaleDay && (currentLocalDate < startDay || currentLocalDate > endDay)) {
            return false
        }
        //星期几
        val c = Calendar.getInstance()
        c.timeInMillis = ServerTimeUtil.currentTimeMillis
        val week = c.getDayOfWeek()
        val day = c.getDayOfMonth()
        // With dayType "2", saleDay is a comma list matched as text against getDayOfWeek's number
        // for today. An empty saleDay skips the check and allows every weekday.
        if ("2" == dayType && saleDay.isNotEmpty() && !saleDay.split(",").toList().contains(week.toString())) {
            return false
        }
        //几号
        return if ("3" == dayType && saleDay.isNotEmpty() && !saleDay.split(",").contains(day.toString())) {
            false
        } else "0" != dayType
    }

    val isInSaleTime: Boolean get() {
        //不限
        if ("0" == saleTime) {
            return true
        }
        val currentLocalTime = ServerTimeUtil.currentTimeMillis.transToTimeHHmm("HHmm").toLong()

        // 开始时间不小于结束时间的时间段视为跨天: from its start to midnight and from midnight to its end
        return saleTimes?.let { saleList ->
            saleList.any {
                (currentLocalTime in it.startTime..it.endTime) ||
                        ((currentLocalTime >= it.startTime || currentLocalTime <= it.endTime) && it.startTime >= it.endTime)
            }
        } ?: false
    }


    // Only goodsId, skuId, saleUnit, salesPrice, goodsName, isGuqing and usableNum decide
    // equality; null or an argument of another type is never equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is GoodsModel && equalsContent(other)
    }

    // Stops at the first differing field. BigDecimal equality counts scale, so a salesPrice of 1.0
    // and one of 1.00 make two goods unequal.
    fun equalsContent(goods: GoodsModel): Boolean {
        if (goodsId != goods.goodsId) {
            return false
        }
        if (skuId != goods.skuId) {
            return false
        }
        if (saleUnit != goods.saleUnit) {
            return false
        }
        if (salesPrice != goods.salesPrice) {
            return false
        }
        if (goodsName != goods.goodsName) {
            return false
        }
        if (isGuqing != goods.isGuqing) {
            return false
        }
        if (usableNum != goods.usableNum) {
            return false
        }

        return true
    }

    // 通过 JSON 序列化得到的深拷贝
    fun copy(): GoodsModel {
        // The result is rebuilt from a serialized string rather than by copying references, so
        // changes to it do not reach this object.
        val json = this.toJson()
        return JsonUtil.gson.fromJson(json, GoodsModel::class.java)
    }

    // Only the fields that equals compares are combined, with the usual 31 multiplier, so goods
    // that are equal hash alike.
    override fun hashCode(): Int {
        var result = skuId.hashCode()
        result = 31 * result + goodsId.hashCode()
        result = 31 * result + goodsName.hashCode()
        result = 31 * result + saleUnit.hashCode()
        result = 31 * result + salesPrice.hashCode()
        result = 31 * result + usableNum.hashCode()
        result = 31 * result + isGuqing
        return result
    }

    val nextSaleTime: Long? get() {
        //不限
        if (dayType == "0") {
            return null
        }

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = ServerTimeUtil.currentTimeMillis
        // The time of day is cleared here so that a slot found below keeps zero seconds and
        // milliseconds when only the hour and minute are set.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // When today is not a sale day, the result is tomorrow's midnight, where the day check is
        // done again, even if tomorrow is also not a sale day.
        if (!isInSaleDay) {
            calendar.timeInMillis = ServerTimeUtil.currentTimeMillis
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }

        val currentLocalTime = ServerTimeUtil.currentTimeMillis.transToTimeHHmm("HHmm").toLong()
        // Ignores 0–0 slots and takes the earliest slot starting strictly after now. Example:
        // slots 900–1100 and 1400–1700 at 1200 give 1400. A slot starting exactly now is skipped.
        val nextTimeOfDay = saleTimes
            ?.filter { !(it.startTime == 0L && it.endTime == 0L) }
            ?.sortedBy { it.startTime }
            ?.firstOrNull { it.startTime > currentLocalTime }

        if (nextTimeOfDay != null) {
            calendar.set(
                Calendar.HOUR_OF_DAY,
                (nextTimeOfDay.startTime / 100).toInt()
            )
            // The start splits into hour and minute: 1430 gives 14 and 30.
            calendar.set(Calendar.MINUTE, (nextTimeOfDay.startTime % 100).toInt())
            return calendar.timeInMillis
        }
        // 当天没有更晚的时间段
        return null
    }


    /**
     * 获取商品下一个失效时间
     */
    val nextExpireTime: Long? get() {
        // Unrestricted goods never expire.
        if (dayType == "0") return null

        // Goes on when either check passes, so a saleTime of "0" alone is enough to continue.
        if (!isInSaleDay && !isInSaleTime) return null

        val calendar = Calendar.getInstance()
        val currentLocalTime = ServerTimeUtil.currentTimeMillis.transToTimeHHmm("HHmm").toLong()

        // Picks the last listed non-zero slot that holds now. A slot counts as overnight only when
        // start is strictly greater than end, and then only the part from start to midnight
        // matches. Example: slot 2200–200 matches at 2300 but not at 100.
        val currentSaleEntry = saleTimes
            ?.filter { !(it.startTime == 0L && it.endTime == 0L) }
            ?.lastOrNull { slot ->
                val start = slot.startTime
                val end = slot.endTime
                (currentLocalTime in start..end) ||
                        (currentLocalTime >= start && start > end)
            }

        // Only slots that end later in the same day give an end time. Overnight slots and the case
        // where no slot matched fall through to the next midnight.
        val endTime = currentSaleEntry
            ?.takeIf { it.endTime > it.startTime }
            ?.endTime

        if (endTime != null) {
            return toEndTimeMillis(endTime)
        }

        // 否则下一次触发为次日 00:00
        calendar.timeInMillis = ServerTimeUtil.currentTimeMillis
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    // Converts an HHmm end into today's time one minute after it, because the end minute itself is
    // still inside the slot. Example: 1730 gives 17:31:00. For 1759 the minute becomes 60, which
    // Calendar's default lenient mode rolls over to 18:00.
    private fun toEndTimeMillis(hhmm: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = ServerTimeUtil.currentTimeMillis
        calendar.set(Calendar.HOUR_OF_DAY, (hhmm / 100).toInt())
        calendar.set(Calendar.MINUTE, (hhmm % 100).toInt() + 1)
        calendar.set(Calendar.SECOND, 0)
        return calendar.timeInMillis
    }

}
