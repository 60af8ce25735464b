/*
 * Writes an order and all its detail rows to the local database. Goods are flattened into one
 * list: each goods line, then each of its assembly items followed by that item's side dishes, then
 * the goods line's own side dishes. The order row is inserted first. The flattened rows are then
 * inserted with a parent id of 0, and the returned ids are copied back by list position. Child
 * rows are then rewritten with their relation ids. Coupons, package-fee lines with their coupons,
 * and subjects follow, and each depends on detail ids assigned earlier.
 */
package com.weltanix.lib_core.usecase.order

import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.model.order.OrderGoodsCouponModel
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.model.order.asEntity

/**
 * 保存订单明细
 */
fun saveOrder(server: CoreServer, order: OrderModel) {

    //重新处理下组合明细（规格加料套餐等）
    val newGoodsList = arrayListOf<OrderGoodsModel>()

    // The order in which items are added here is the index order used later to match inserted ids
    // back to models.
    order.goodsList.forEach {

        //商品的订单码和商品归属时间
        it.apply {
            orderNo = order.orderNo
            workdate = order.workdate
        }

        newGoodsList.add(it)

        //如果是组合商品
        if (it.isAssembleGoods) {
            it.goodsAssemblyList.forEach { assemblyItem ->

                assemblyItem.apply {
                    orderNo = it.orderNo
                    workdate = it.workdate
                }
                newGoodsList.add(assemblyItem)
                if (assemblyItem.sideDishSelectList.isNotEmpty()) {
                    assemblyItem.sideDishSelectList.forEach { sideDish ->
                        sideDish.apply {
                            // Inside these lambdas, `it` is the top-level goods line, so side
                            // dishes of an assembly item take packageMark from the top-level line.
                            packageMark = it.packageMark
                            orderNo = it.orderNo
                            workdate = it.workdate
                        }
                        newGoodsList.add(sideDish)
                    }
                }


            }
        }

        if (it.sideDishSelectList.isNotEmpty()) {
            it.sideDishSelectList.forEach { sideDish ->
                sideDish.apply {
                    packageMark = it.packageMark
                    orderNo = it.orderNo
                    workdate = it.workdate
                }
                newGoodsList.add(sideDish)
            }
        }
    }

    order.subjectList.forEach {
        it.orderNo = order.orderNo
        // Subjects take the store's current work date rather than reading order.workdate.
        it.workdate = server.basicData.store().realWorkDate()
    }

    //保存订单到本地数据库
    server.localDataStore.orderDao.insertOrder(order.asEntity())

    val insertList = arrayListOf<Long>()


    //订单结算的时候 再覆盖detailRemark 统一明细显示
    if (order.orderStatus == OrderStatus.SETTLED) {
        newGoodsList.forEach {
            // For settled orders only, detailRemark is replaced with displayRemark on every
            // flattened row before insert.
            it.detailRemark = it.displayRemark
        }
    }

    //保存商品到本地数据库
    insertList.addAll(
        server.localDataStore.orderGoodsDao.insertOrderGoods(newGoodsList.map {
            // Every flattened row is written with a parent id of 0, because parent ids are not
            // known until this insert returns.
            it.asEntity(
                0
            )
        })
    )

    //判断明细是否保存完才开始保存优惠，处理优惠中的明细id
    insertList.forEachIndexed { index, id ->
        newGoodsList[index].apply goods@{
            // For example, if the row at index 2 receives id 57, a package-fee line with the same
            // sequenceId gets relationGoodsDetailId 57 and this row's order number.
            detailId = id
            //查找自助结算单
            order.goodsPackageList.find {
                it.supplyGoodsType == GoodsType.PACKAGE_FEE.value && it.sequenceId == this.sequenceId
            }?.apply {
                orderNo = this@goods.orderNo
                relationGoodsDetailId = this@goods.detailId
            }
        }
    }

    //组合子商品部分，设置组合父商品详情id
    val list = arrayListOf<OrderGoodsModel>()
    // This second pass rewrites assembly items and side dishes using the ids from the first
    // insert, passing each row's own detailId.
    order.goodsList.forEach {
        it.goodsAssemblyList.forEach { assemblyGoods ->
            assemblyGoods.apply {
                relationGoodsDetailId = it.detailId
            }
            list.add(assemblyGoods)

            //组合子商品加料
            assemblyGoods.sideDishSelectList.forEach { assemblySideDish ->
                assemblySideDish.apply {
                    // An assembly item's side dish points to the assembly item through
                    // fixingsRelationId and to the top-level goods line through
                    // relationGoodsDetailId, which was set on the assembly item just above.
                    fixingsRelationId = assemblyGoods.detailId
                    relationGoodsDetailId = assemblyGoods.relationGoodsDetailId
                }
                list.add(assemblySideDish)
            }
        }

        //普通商品加料
        it.sideDishSelectList.forEach { sideDish ->
            sideDish.apply {
                fixingsRelationId = it.detailId
            }
            list.add(sideDish)
        }
    }

    //保存子商品明细
    server.localDataStore.orderGoodsDao.insertOrderGoods(list.map { it.asEntity(it.detailId) })

    // Coupons are collected only after the ids are backfilled, so each coupon gets its goods row's
    // detailId.
    val couponList = arrayListOf<OrderGoodsCouponModel>()
    //保存商品优惠
    newGoodsList.forEach {
        it.goodsCouponList.forEach { goodsCoupon ->
            goodsCoupon.apply {
                detailId = it.detailId
                orderNo = order.orderNo
            }
        }
        couponList.addAll(it.goodsCouponList)
    }

    server.localDataStore.orderGoodsCouponDao.insertGoodsCoupon(couponList.map { it.asEntity() })

    //保存自助结算单明细
    if (order.goodsPackageList.isNotEmpty()) {
        // Package-fee lines get their ids by position, and their coupons are then linked the same
        // way as goods coupons.
        var packageIndex = 0
        server.localDataStore.orderGoodsDao.insertOrderGoods(order.goodsPackageList.map {
            it.asEntity(
                0
            )
        }).forEach {
            //回填明细id
            order.goodsPackageList[packageIndex].apply {
                detailId = it
            }
            packageIndex++
        }

        val couponPackageList = arrayListOf<OrderGoodsCouponModel>()
        //保存商品优惠
        order.goodsPackageList.forEach {
            it.goodsCouponList.forEach { goodsCoupon ->
                goodsCoupon.apply {
                    detailId = it.detailId
                    orderNo = order.orderNo
                }
            }
            couponPackageList.addAll(it.goodsCouponList)
        }

        server.localDataStore.orderGoodsCouponDao.insertGoodsCoupon(couponPackageList.map { it.asEntity() })
    }


    //保存优惠科目
    server.localDataStore.orderSubjectDao.insertOrderSubject(order.subjectList.map { it.asEntity() })
}
