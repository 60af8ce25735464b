/*
 * Loads and saves the point-of-sale settings held in MMKVUtil: takeout, meal mode, general
 * switches and printers. Takeout and meal-mode values reach the UI through LiveData, which stay
 * empty until their init method runs. Each save method reads the stored object, changes it and
 * writes it back. The view model also passes takeout status changes to a use case and speech
 * requests to the repository.
 */
package com.weltanix.pos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.model.LocalPrinter
import com.weltanix.lib_core.model.TakeOutSetting
import com.weltanix.lib_core.usecase.takeout.UpdateTakeoutStatusUseCase
import com.weltanix.lib_data.remote.entity.RowPrinter
import com.weltanix.lib_printer.printer.enums.PrinterPortType
import com.weltanix.pos.base.BaseViewModel
import com.weltanix.pos.enums.PosMealMode
import com.weltanix.pos.repo.BaseRepository
import com.weltanix.pos.util.MMKVUtil
import javax.inject.Inject

class SettingViewModel @Inject constructor(
    val updateTakeoutStatusUseCase: UpdateTakeoutStatusUseCase,
    val service: CoreServer,
    repository: BaseRepository,
) : BaseViewModel(repository) {
    /**
     * Holds null until initTakeoutSetting runs, and saveTakeoutSetting does nothing while it is
     * null.
     */
    val takeOutSetting = MutableLiveData<TakeOutSetting>()
    val modePosSetting = MutableLiveData<PosMealMode>()
    fun initTakeoutSetting() {
        takeOutSetting.value = MMKVUtil.takeoutSetting
    }

    fun initPosModeSetting() {
        modePosSetting.value = MMKVUtil.posMode
    }


    /**
     * Each parameter defaults to the stored value, so a caller passes only the switches it changes
     * and the rest are written back unchanged.
     */
    fun saveGeneralSetting(
        isOpenCashBox: Boolean = MMKVUtil.generalSetting.isOpenCashBox,
        isOpenSpeech: Boolean = MMKVUtil.generalSetting.isOpenSpeech,
        isOpenPresentation: Boolean = MMKVUtil.generalSetting.isOpenPresentation,
        isOpenCameraFromScanPay: Boolean = MMKVUtil.generalSetting.isOpenCameraFromScanPay,
        isTargetSearch: Boolean = MMKVUtil.generalSetting.isTargetSearch
    ) {
        val settings = MMKVUtil.generalSetting
        settings.isOpenCashBox = isOpenCashBox
        settings.isOpenSpeech = isOpenSpeech
        settings.isOpenPresentation = isOpenPresentation
        settings.isOpenCameraFromScanPay = isOpenCameraFromScanPay
        settings.isTargetSearch = isTargetSearch
        MMKVUtil.generalSetting = settings
    }

    /**
     * Missing stored lists default to empty. All three lists are replaced. The local printer
     * record is then rebuilt from only the USB and Bluetooth entries. For example, bill printers
     * [USB, network] and kitchen [Bluetooth] give two local printers: the USB bill printer first,
     * then the Bluetooth kitchen printer. A printer listed in two roles appears twice.
     */
    fun savePrintSetting(
        frontPrinter: List<RowPrinter> = MMKVUtil.printSetting.billPrinters ?: emptyList(),
        kitchenPrinter: List<RowPrinter> = MMKVUtil.printSetting.kitchenPrinters ?: emptyList(),
        cupStickerPrinter: List<RowPrinter> = MMKVUtil.printSetting.cupStickerPrinters ?: emptyList()
    ) {
        val printersOld = MMKVUtil.printSetting
        val localPrinters = ArrayList<RowPrinter>()
        val usbAndBluetoothPrinters = ArrayList<RowPrinter>()
        printersOld.billPrinters = frontPrinter
        usbAndBluetoothPrinters.addAll(frontPrinter.filter { it.portType == PrinterPortType.USB.value })
        usbAndBluetoothPrinters.addAll(frontPrinter.filter { it.portType == PrinterPortType.BLUETOOTH.value })
        printersOld.kitchenPrinters = kitchenPrinter
        usbAndBluetoothPrinters.addAll(kitchenPrinter.filter { it.portType == PrinterPortType.USB.value })
        usbAndBluetoothPrinters.addAll(kitchenPrinter.filter { it.portType == PrinterPortType.BLUETOOTH.value })
        printersOld.cupStickerPrinters = cupStickerPrinter
        usbAndBluetoothPrinters.addAll(cupStickerPrinter.filter { it.portType == PrinterPortType.USB.value })
        usbAndBluetoothPrinters.addAll(cupStickerPrinter.filter { it.portType == PrinterPortType.BLUETOOTH.value })

        MMKVUtil.printSetting = printersOld
        // USB and Bluetooth printers are kept as local printers
        usbAndBluetoothPrinters.map {
            if(it.portType == PrinterPortType.USB.value){
                localPrinters.add(it)
            }
            if(it.portType == PrinterPortType.BLUETOOTH.value){
                localPrinters.add(it)
            }
        }
        MMKVUtil.localPrinter = LocalPrinter(localPrinters)
    }

    /**
     * Missing values default to false, 20 for the shop reminder interval and 1 for the speech
     * interval. The fields are changed on the object the LiveData already holds, and that same
     * object is stored.
     */
    fun saveTakeoutSetting(
        isOrderPos: Boolean = takeOutSetting.value?.isOrderPos ?: false,
        isShopRemind: Boolean = takeOutSetting.value?.isShopRemind ?: false,
        shopRemindInterval: Int = takeOutSetting.value?.shopRemindInterval ?: 20,
        isSpeechRemind: Boolean = takeOutSetting.value?.isSpeechRemind ?: false,
        speechRemindInterval: Int = takeOutSetting.value?.speechRemindInterval ?: 1
    ) {
        takeOutSetting.value?.let {
            it.isOrderPos = isOrderPos
            it.isShopRemind = isShopRemind
            it.shopRemindInterval = shopRemindInterval
            it.isSpeechRemind = isSpeechRemind
            it.speechRemindInterval = speechRemindInterval
            MMKVUtil.takeoutSetting = it
        }
    }

    fun savePosModeSetting(posMode: PosMealMode) {
        MMKVUtil.posMode = posMode
    }


    /**
     * Runs the use case in the base view model's scope. A failure result goes to onFailure and a
     * success result calls onSuccess.
     */
    fun updateTakeOutStatus(
        status: Int, onSuccess: () -> Unit, onFailure: (Failure) -> Unit
    ) {
        updateTakeoutStatusUseCase.invoke(status, scope) {
            it.fold(
                { failure ->
                    onFailure.invoke(failure)
                }, {
                    onSuccess.invoke()
                })
        }
    }

    fun speech() {
        // Speaks a fixed greeting phrase through the repository.
        repository.speech("欢迎使用收银系统")
    }

    fun enableSpeech(isEnable: Boolean) {
        repository.enableSpeech(isEnable)
    }
}
