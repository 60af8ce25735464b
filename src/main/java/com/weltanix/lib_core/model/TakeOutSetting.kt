/*
 * Holds takeout settings and works out whether the shop-status reminder or the new-order speech
 * reminder should fire, based on the push-to-POS flag, each reminder's own flag and the platform
 * shop statuses.
 */
package com.weltanix.lib_core.model

import com.weltanix.lib_data.remote.entity.QueryTakeoutShopInfoResp

data class TakeOutSetting(
    var isOrderPos: Boolean = false,  //订单是否推送到pos机
    var shopInfo: List<QueryTakeoutShopInfoResp>? = null,  //平台门店状态
    var isShopRemind: Boolean = false,  //门店不是接单状态提醒
    var shopRemindInterval: Int = 20, //门店不是接单状态提醒间隔
    var isSpeechRemind: Boolean = false,  //来订单提醒是否开启
    var speechRemindInterval: Int = 1,  //来订单提醒间隔
) {

    //门店不是接单状态需要提示
    fun needStatusRemind(): Boolean {
        // A null shopInfo gives null here, so the let is skipped and the method returns false; an
        // empty list gives false as well.
        val canRemind = shopInfo?.any { it.status == 0 }
        canRemind?.let {
            return it && isOrderPos && isShopRemind
        }
        return false
    }

    //需要语音提示
    fun needSpeechRemind(): Boolean {
        val canRemind = shopInfo?.any { it.status == 0 }
        canRemind?.let {
            return it && isOrderPos && isSpeechRemind
        }
        return false
    }

    //开启了来订单语音提醒
    val isOpenSpeechRemind: Boolean get() {
        // Unlike needSpeechRemind, this ignores shop statuses.
        return isOrderPos && isSpeechRemind
    }

    //开启了店铺状态提醒
    fun isOpenStatusRemind(): Boolean {
        return isOrderPos && isShopRemind
    }

}
