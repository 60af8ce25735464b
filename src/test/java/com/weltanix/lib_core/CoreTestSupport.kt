package com.weltanix.lib_core

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.config.HostConfig
import com.weltanix.lib_data.config.HttpConfig
import com.weltanix.lib_data.remote.RemoteClientConfig
import com.weltanix.lib_data.remote.entity.OrgBusinessParams
import com.weltanix.lib_data.remote.shop.ShopCenterAuthClient
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** A CoreServer on the Robolectric application, its client pointed at HostConfig.SHOP_CENTER. */
fun coreServer(): CoreServer = CoreServer(
    RuntimeEnvironment.getApplication(),
    RemoteClientConfig(ShopCenterAuthClient(HttpConfig(baseUrl = HostConfig.SHOP_CENTER, secret = HostConfig.SECRET, clientVersion = "1.0.0")))
)

fun CoreServer.setParam(type: OrgBusinessParamsType, value: String) {
    basicData.orgBusinessParamsList.add(OrgBusinessParams(type.value, type.name, value, ""))
}

/** One order line: price × qty, qty packages, an optional practice surcharge per package. */
fun line(name: String, price: String, qty: Int, practice: String = "0") = OrderGoodsModel(
    orderNo = "A1", skuId = "sku-$name", goodsId = "g-$name", goodsName = name, goodsCode = "c-$name",
    sequenceId = "seq-$name", salesPrice = BigDecimal(price), originSalesPrice = BigDecimal(price),
    goodsQty = qty.toBigDecimal(), goodsPackage = qty, practiceAmount = BigDecimal(practice), isDiscount = 1,
    saleUnit = "份",
)

fun order(vararg goods: OrderGoodsModel) = OrderModel(orderNo = "A1", goodsList = goods.toMutableList())

/** Runs a use case off the main thread, as UseCase.invoke does, failing the test on a Left. */
fun <P, T> CoreUseCase<P, T>.runOk(params: P): T = when (val r = runBlocking(Dispatchers.IO) { run(params) }) {
    is Either.Right -> r.b
    is Either.Left -> throw AssertionError("use case failed: ${r.a}")
}

fun money(s: String): BigDecimal = BigDecimal(s)

/** Room refuses the main thread; the app reads the database from IO threads too. */
fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }
