/*
 * Fetches the order queryLastOrder returns for SETTLED and params, and rebuilds its full model; a
 * null row becomes Left(NotDataError). convertOrderModel fills goods with their coupons, filters
 * package goods and groups goods with OrderUtil.assemblyData. It may append a packing-fee line and
 * loads payment subjects, overlaying values from an optional OrderSubject. It sets orderLock last,
 * from the finished subject list.
 */
package com.weltanix.lib_core.usecase.order

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.model.order.asModel

import javax.inject.Inject
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.order.OrderGoodsCouponModel
import com.weltanix.lib_core.util.OrderUtil
import com.weltanix.lib_data.db.local_eneity.OrderSubject
import java.math.BigDecimal

//查询最后一笔订单
class QueryLastOrderUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<Int, OrderModel>(server) {

    override suspend fun run(params: Int): Either<Failure, OrderModel> {
        return when (val order =
            server.localDataStore.orderDao.queryLastOrder(
                OrderStatus.SETTLED.value, params
            )?.asModel()?.apply {
                convertOrderModel(server, this)
            }) {
            null -> Either.Left(Failure.NotDataError)
            else -> Either.Right(order)
        }
    }

}

/**
 * Mutates order in place. Package goods load after goodsList is set, because they are kept only
 * when a goods item shares their sequenceId. assemblyData runs before updatePackageGoods appends
 * the fee line, so that line is never regrouped.
 */
fun convertOrderModel(server: CoreServer, order: OrderModel, orderSubject: OrderSubject? = null) {
    server.localDataStore.orderGoodsDao.queryOrderGoodsList(order.orderNo).map {
        val goodsModel = it.asModel()
        val couponModelList = server.localDataStore.orderGoodsCouponDao.queryGoodsCoupon(it.detailId)
            ?.map { coupon -> coupon.asModel() }?.toMutableList() ?: mutableListOf()
        // With an orderSubject, coupons whose payId matches take its subject code and name;
        // without one, coupons keep their stored values.
        couponModelList.forEach { coupon ->
            orderSubject?.let {subject ->
                if(coupon.payId == subject.payId) {
                    coupon.paySubjectCode = subject.paySubjectCode
                    coupon.paySubjectName = subject.paySubjectName
                }
            }
        }
        goodsModel.goodsCouponList = couponModelList
        goodsModel
    }.toMutableList().also {
        order.goodsList = it
    }
    // A package row whose sequenceId matches no goods item is dropped and adds nothing to the fee.
    server.localDataStore.orderGoodsDao.queryOrderPackage(order.orderNo).filter {
        order.goodsList.any { goods->
            goods.sequenceId == it.sequenceId
        }
    }.map {
        val goodsModel = it.asModel()
        goodsModel.goodsCouponList = server.localDataStore.orderGoodsCouponDao.queryGoodsCoupon(it.detailId)
            ?.map { coupon -> coupon.asModel() }?.toMutableList() ?: mutableListOf()
        goodsModel
    }.toMutableList().also {
        order.goodsPackageList = it
    }
    order.goodsList = OrderUtil.assemblyData(order.goodsList)
    updatePackageGoods(server, order)
    val subjectModelList = server.localDataStore.orderSubjectDao.queryOrderSubjectList(order.orderNo)?.
            map { it.asModel() }?.toMutableList() ?: mutableListOf()
    // Every stored subject sharing the given payId is overwritten with its codes, names and
    // amounts, converted to BigDecimal.
    orderSubject?.let {subject ->
        subjectModelList.filter {
            it.payId == subject.payId
        }.forEach {
            it.paySubjectGroupCode = subject.paySubjectGroupCode
            it.paySubjectGroupName = subject.paySubjectGroupName
            it.paySubjectCode = subject.paySubjectCode
            it.paySubjectName = subject.paySubjectName
            it.payAmount = subject.payAmount.toBigDecimal()
            it.payDiscountAmount = subject.payDiscountAmount.toBigDecimal()
            it.actualReceiptAmount = subject.actualReceiptAmount.toBigDecimal()
            it.isAutoSupplement = subject.isAutoSupplement
            it.commercialSubsidy = subject.commercialSubsidy.toBigDecimal()
        }
    }
    order.subjectList = subjectModelList
    //含整单优惠科目时锁定订单
    order.orderLock = order.subjectList.any{
        it.paySubjectCode == SubjectType.ORDERDISCOUNT.subjectCode
    }
}

private fun updatePackageGoods(coreServer: CoreServer, order: OrderModel) {
    // With the packing-charge parameter off, the loaded package goods are discarded, so no fee
    // line is added.
    if (!coreServer.checkBusinessParams(OrgBusinessParamsType.PACKING_RELATION_PACKING_CHARGE))
        order.goodsPackageList.clear()
    //将打包商品汇总为一个打包费特殊商品追加到商品列表末尾
    if (order.goodsPackageList.isNotEmpty()) {
        // The fee line has quantity 1 and supply type PACKAGE_FEE, so its salesPrice carries the
        // whole summed fee.
        val packagePrice = coreServer.getSpecialGoods("DBF0001","打包费")
        packagePrice.goodsPackage = 1
        packagePrice.goodsType = GoodsType.SPECIAL_GOODS.value
        packagePrice.goodsQty = BigDecimal.ONE
        packagePrice.supplyGoodsType = GoodsType.PACKAGE_FEE.value
        packagePrice.needPracticeFull = true
        packagePrice.needSideDishFull = true
        // Package goodsSaleAmount values of 1.50 and 2.00 give a salesPrice and originSalesPrice
        // of 3.50.
        var salesAmount = BigDecimal.ZERO
        order.goodsPackageList.forEach {
            salesAmount+= it.goodsSaleAmount
        }
        packagePrice.salesPrice = salesAmount
        // A JSON round trip builds new coupon objects, so changes on the fee line's coupons leave
        // the package goods' coupons untouched.
        packagePrice.goodsCouponList = order.goodsPackageList.map {
            it.goodsCouponList.map { coupon ->
                JsonUtil.gson.fromJson(coupon.toJson(), OrderGoodsCouponModel::class.java)
            }
        }.flatten().toMutableList()
        packagePrice.originSalesPrice = packagePrice.salesPrice
        order.goodsList.add(order.goodsList.size,packagePrice)
    }
}
