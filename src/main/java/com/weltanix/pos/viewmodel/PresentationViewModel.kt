/*
 * Holds the presentation screen's state as LiveData: the current order, the scan-pay status, the
 * pay QR code, the applied promotions and the last order.
 */
package com.weltanix.pos.viewmodel

import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.weltanix.lib_base.extension.combineLiveData
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.model.order.LastOrderModel
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.pos.base.BaseViewModel
import com.weltanix.pos.enums.ScanPayingStatus
import com.weltanix.pos.repo.BaseRepository

import javax.inject.Inject

class PresentationViewModel @Inject constructor(
    val service: CoreServer, repository: BaseRepository
) : BaseViewModel(repository) {

    val currentOrderData = MutableLiveData<OrderModel>()

    val scanPayingStatus = MutableLiveData(ScanPayingStatus.CANCEL)

    var payQrCode = ""

    /**
     * Derived from currentOrderData by combineLiveData, with GoodsListMapper as the mapping, so it
     * is not set directly.
     */
    val goodsListData: LiveData<List<OrderGoodsModel>> = combineLiveData(currentOrderData, GoodsListMapper)

    val executePromotionData = MutableLiveData<List<ExecutePromotion>>(mutableListOf())

    val lastOrder = MutableLiveData<LastOrderModel>()

    /**
     * True only when the device model name contains lowercase "mini"; the match is case-sensitive
     * and a null model gives false.
     */
    fun isMini() = Build.MODEL?.contains("mini") == true

}
