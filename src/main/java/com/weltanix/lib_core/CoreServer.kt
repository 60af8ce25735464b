/*
 * Extends CoreDataStore with device access for business code: printer, POS and scale managers,
 * each built lazily on first use, plus helpers that read BasicData. Hardware calls check the POS
 * model against capability interfaces such as HasCashDrawer, SupportScan and HasLCDScreen and do
 * nothing when a capability is missing. The check and get helpers look up organisation business
 * parameters and button permissions, and getSpecialGoods turns a goods code into an order line.
 */
package com.weltanix.lib_core

import android.content.Context

import com.imin.library.IminSDKManager
import com.weltanix.lib_core.enums.AccountAuthType
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.manager.PosManager
import com.weltanix.lib_core.manager.PrinterManager
import com.weltanix.lib_core.manager.ScaleManager
import com.weltanix.lib_core.model.goods.asOrderGoods
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.util.MathUtil
import com.weltanix.lib_data.remote.RemoteClientConfig
import com.weltanix.lib_pos.HasCashDrawer
import com.weltanix.lib_pos.HasLCDScreen
import com.weltanix.lib_pos.SupportScan

/**
 * 所有需要业务都会调用此类，主要服务有：
 *  打印机
 * 扫码枪
 * 称重
 */
class CoreServer(
    val appContext: Context,
    remoteServiceConfig: RemoteClientConfig
) : CoreDataStore(appContext, remoteServiceConfig) {

    /**
     *  打印机管理
     */
    val printerManager: PrinterManager by lazy {
        PrinterManager(this)
    }
    /**
     *  POS机管理
     */
    val posManager: PosManager by lazy {
        PosManager(appContext)
    }

    val scaleManger: ScaleManager by lazy {
        ScaleManager(this)
    }

    /**
     * Tries three routes one after another: the Imin SDK, the POS model's own drawer when it
     * implements HasCashDrawer, then the printer manager.
     */
    fun openCash() {
        IminSDKManager.opencashBox(appContext)
        posManager.pos.let {
            if (it is HasCashDrawer) {
                it.openCashDrawer()
            }
        }
        printerManager.openCashBox()
    }

    /**
     * 是否是有扫码枪的设备
     */
    fun supportScan(): Boolean {
        return posManager.pos is SupportScan
    }

    /**
     * 外展屏幕滚动文字
     * @param message 滚动文字
     */
    fun sendMessage(message: String) {
        (posManager.pos as? HasLCDScreen)?.run {
            // lcdScreen can be null even on a HasLCDScreen model; then no message is shown.
            lcdScreen?.renderMessage(message)
        }
    }


    /**
     * 外展屏幕滚动文字
     */
    fun sendMessage(top: String, bottom: String) {
        (posManager.pos as? HasLCDScreen)?.run {
            lcdScreen?.renderMessage(top = top, bottom = bottom)
        }
    }

    //------------------------ check
    fun checkBusinessParams(type: OrgBusinessParamsType, value: String = "1"): Boolean {
        // Returns true only when a parameter with this code exists and its value equals value
        // exactly, so a missing parameter gives false; by default the check is for "1".
        return basicData.orgBusinessParamsList.find {
            it.paramCode == type.value
        }?.let {
            value == it.paramValue
        } ?: false
    }

    fun getBusinessParams(type: OrgBusinessParamsType, defaultValue: String = ""): String {
        // When no parameter has this code, or its value is null, defaultValue is returned.
        return basicData.orgBusinessParamsList.find {
            it.paramCode == type.value
        }?.paramValue ?: defaultValue
    }


    fun checkBtnPermission(item: String): Boolean {
        // Items with no entry in accountPermissionMap are allowed; mapped items are allowed only
        // when the account's permission list contains the mapped code.
        return (AccountAuthType.accountPermissionMap[item] as String?)?.let {
            basicData.accountPermissionList.contains(it)
        } ?: true
    }

    fun getBtnPermission(item: String): String {
        // Items with no entry in the map give an empty string.
        return AccountAuthType.accountPermissionMap[item] as String? ?: ""
    }

    fun getSpecialGoods(code: String, name: String): OrderGoodsModel {
        // A catalog product with this code is preferred. Otherwise a bare model with a fresh
        // random detailId is built.
        basicData.goods.find { it.goodsCode == code }
            ?.asOrderGoods()?.let {
                return it
            }
        // The detailId is a fresh random value, so two calls for the same code that is not in the
        // catalog give lines with different detailIds.
        val payId = MathUtil.getRandomPayID()
        return OrderGoodsModel(
            goodsCode = code,
            goodsName = name,
            detailId = payId
        )
    }

}
