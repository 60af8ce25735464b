/*
 * Produces order identifiers and reshapes a flat goods list into parent and child lines.
 * createBillNo, createOrderPayKey and createClientSn build strings from time, device and counter
 * or random parts. assemblyData first indexes side-dish lines by fixingsRelationId and
 * assemble-detail lines by relationGoodsDetailId. A second pass then attaches each group to the
 * line whose detailId matches, and returns only the top-level lines in their original order.
 */
package com.weltanix.lib_core.util

import com.weltanix.lib_base.extension.autoGenericCode
import com.weltanix.lib_base.extension.generate7DigitCode
import com.weltanix.lib_base.extension.md5
import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_data.util.ServerTimeUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/*订单相关工具类*/
object OrderUtil {

    /**
     * 生成单据号
     * @param posCode String 员工号
     * @param deviceId String 终端编号
     * @param serialNo Long 自增数
     * @return String 单据号
     */
    fun createBillNo(posCode: String, deviceId: String, serialNo: Long): String {
        //当前时间
        val timeDate = ServerTimeUtil.currentTimeMillis.transToStringTime("yyMMddHHmmss")
        //固定7位编号
        val lineNo = deviceId.generate7DigitCode()
        val user = posCode.autoGenericCode(2)
        val billNo = serialNo.toString().autoGenericCode(4)
        // Parts are joined in a fixed order: 12-character server timestamp, device code, employee
        // part, then serial part.
        return String.format("%s%s%s%s", timeDate, lineNo, user, billNo)
    }

    /**
     * 创建订单支付主键
     * @param orderNo String
     * @return String
     */
    fun createOrderPayKey(orderNo: String): String {
        // Uses the device clock, not ServerTimeUtil, and adds 9 characters (HHmmssSSS) after
        // orderNo.
        return orderNo + SimpleDateFormat("HHmmssSSS", Locale.getDefault()).format(
            Calendar.getInstance().time
        )
    }

    /**
     * 创建单据业务主键
     * @param deviceId String
     * @return String
     */
    fun createClientSn(deviceId: String): String {
        // The MD5 input is server millis, then deviceId, then a 10-digit random number of nonzero
        // digits.
        return String.format(
            "%s%s%s",
            ServerTimeUtil.currentTimeMillis.toString(),
            deviceId,
            MathUtil.getRandomNum(10)
        ).md5()
    }

    /**
     * 将数据进行重新整理 定酒并购商品需要处理的父子层级结构 或 拼装商品相关
     * @param goodsList MutableList<OrderGoodsModel>
     * @return MutableList<OrderGoodsModel>
     */
    fun assemblyData(goodsList: MutableList<OrderGoodsModel>): MutableList<OrderGoodsModel> {
        // Maps each parent detailId to its assemble-detail children.
        val goodsAssemblyList = HashMap<Long?, MutableList<OrderGoodsModel>>()
        // Maps each parent detailId to its side-dish lines.
        val sideDishList = HashMap<Long?, MutableList<OrderGoodsModel>>()
        goodsList.forEach { model ->
            if (model.goodsType == GoodsType.SIDE_DISH.value) {
                if (sideDishList.containsKey(model.fixingsRelationId)) {
                    sideDishList[model.fixingsRelationId]?.add(model)
                } else {
                    val dataList = mutableListOf<OrderGoodsModel>()
                    dataList.add(model)
                    sideDishList[model.fixingsRelationId ?: 0L] = dataList
                }
            }
            if (model.goodsType == GoodsType.ASSEMBLE_DETAIL.value) {
                // Assemble details are second-level rows under their assembled parent.
                model.listLevel = 2
                if (goodsAssemblyList.containsKey(model.relationGoodsDetailId)) {
                    goodsAssemblyList[model.relationGoodsDetailId]?.add(model)
                } else {
                    val dataList = mutableListOf<OrderGoodsModel>()
                    dataList.add(model)
                    goodsAssemblyList[model.relationGoodsDetailId ?: 0L] = dataList
                }
            }
        }
        val reData = mutableListOf<OrderGoodsModel>()
        // This second pass runs after both maps are complete, so a child listed before its parent
        // is still attached.
        goodsList.forEach { goodsModel ->
            // 加配商品只需要作为商品明细展示,不与其它商品处于同一层
            if (goodsModel.goodsType != GoodsType.SIDE_DISH.value) {
                // 聚合固定搭配菜品
                if (sideDishList.containsKey(goodsModel.detailId)) {
                    // Side dishes whose fixingsRelationId equals this line's detailId become its
                    // children, and an assemble-detail line can own side dishes too.
                    goodsModel.sideDishSelectList = sideDishList[goodsModel.detailId] ?: mutableListOf()
                    goodsModel.sideDishSelectList.forEach { item ->
                        item.run {
                            // A side dish under an assemble detail sits one level deeper (3) than
                            // one under a top-level line (2).
                            if (goodsModel.goodsType == GoodsType.ASSEMBLE_DETAIL.value) {
                                listLevel = 3
                            } else {
                                listLevel = 2
                            }
                        }
                    }
                }
            }

            // 聚合拼装商品包装
            if (goodsModel.goodsType != GoodsType.ASSEMBLE_DETAIL.value && goodsModel.goodsType != GoodsType.SIDE_DISH.value) {
                if (goodsAssemblyList.containsKey(goodsModel.detailId)) {
                    goodsModel.goodsAssemblyList = goodsAssemblyList[goodsModel.detailId] ?: mutableListOf()
                }
                // Only lines that are neither side dishes nor assemble details are returned.
                // Example: [A(detailId 5), S(fixingsRelationId 5), D(relationGoodsDetailId 5)]
                // returns [A], with S and D attached to A.
                reData.add(goodsModel)
            }
        }

        return reData
    }
}
