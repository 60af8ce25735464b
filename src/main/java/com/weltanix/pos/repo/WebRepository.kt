/*
 * Serves a web page inside the POS app: it parses JSON strings from the page into entity classes
 * and returns native data to it as JSON strings or callbacks. Printer edits are written to the
 * MMKVUtil local printer list and print settings, then the printer list is reloaded. Order, member
 * and daily-report payloads are passed on to PrintRepository. Goods, sold-out and permission
 * queries run through use cases on the injected scope. Results are cached in goodsCategories and
 * service.basicData.accountPermissionList, which initData fills first.
 */
package com.weltanix.pos.repo

import android.app.Application
import android.util.Log
import com.google.gson.JsonObject
import com.weltanix.lib_base.helper.TtsHelper
import com.weltanix.lib_base.util.IpUtil
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.model.goods.GoodsCategoryModel
import com.weltanix.lib_core.model.goods.GoodsModel
import com.weltanix.lib_core.print.H5MemberResp
import com.weltanix.lib_core.print.H5OrderResp
import com.weltanix.lib_core.usecase.goods.GetCategoryAndGoodsUseCase
import com.weltanix.lib_core.usecase.goods.QuerySoldOutListUseCase
import com.weltanix.lib_core.usecase.store.GetAccountAuthUseCase
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_data.remote.entity.GoodsSoldOutItem
import com.weltanix.lib_data.remote.entity.H5SoldOut
import com.weltanix.lib_data.remote.entity.H5SoldOutGoods
import com.weltanix.lib_data.remote.entity.RowPrinter
import com.weltanix.lib_data.remote.entity.SyncPrinterReq
import com.weltanix.lib_printer.printer.enums.PrinterPortType
import com.weltanix.lib_printer.printer.util.getUSBIdentifier
import com.weltanix.pos.util.MMKVUtil
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

/**
 * As a singleton, goodsCategories and the permission list it refreshes are shared by every caller
 * for the life of the app.
 */
@Singleton
class WebRepository @Inject constructor(
    val ctx: Application,
    val getCategoryAndGoodUseCase: GetCategoryAndGoodsUseCase,
    val querySoldOutListUseCase: QuerySoldOutListUseCase,
    val getAccountAuthUseCase: GetAccountAuthUseCase,
    private val printRepository: PrintRepository,
    private val service: CoreServer,
    val scope: CoroutineScope
) {
    /**
     * Field-injected rather than passed to the constructor, so speech can only be used after the
     * injector has set this field; before that, reading it throws.
     */
    @Inject
    lateinit var ttsHelper: TtsHelper

    /**
     * Holds the latest successful category tree; it is replaced as a whole on each successful
     * queryGoodsCategory and left unchanged when that query fails.
     */
    val goodsCategories: MutableList<GoodsCategoryModel> = mutableListOf()

    /**
     * Starts both loads together without waiting, so the category cache and permissions fill in
     * later, in whichever order their callbacks arrive.
     */
    fun initData(){
        queryGoodsCategory()
        getAccountAuth()
    }

    fun speech(content: String) {
        ttsHelper.speech(content)
    }

    /**
     * The data string must be JSON for a RowPrinter; malformed input makes Gson throw here, and
     * nothing in this method catches it.
     */
    fun modifyPrinter(data: String) {
        val printer = JsonUtil.gson.fromJson(data, RowPrinter::class.java)
        val localPrinter = MMKVUtil.localPrinter
        val printSetting = MMKVUtil.printSetting
        // Only USB printers are kept in the local printer list; an entry with the same printerId
        // is removed first, so edits replace the entry instead of duplicating it.
        if (printer.portType == PrinterPortType.USB.value){
            //usb 打印机同步更新 本地打印机列表
            val oldPrinter = localPrinter.printers.find { it.printerId == printer.printerId }
            if (oldPrinter != null){
                localPrinter.printers.remove(oldPrinter)
            }
            localPrinter.printers.add(printer)
            MMKVUtil.localPrinter = localPrinter
        }
        //前台
        printSetting.billPrinters?.forEach {
            if (it.printerId == printer.printerId){
                copy(printer,it)
            }
        }
        printSetting.kitchenPrinters?.forEach {
            if (it.printerId == printer.printerId){
                copy(printer,it)
            }
        }
        printSetting.cupStickerPrinters?.forEach {
            if (it.printerId == printer.printerId){
                copy(printer,it)
            }
        }
        // The settings object is written back even if no entry matched, so a saved write always
        // follows the edit.
        MMKVUtil.printSetting = printSetting

        // The empty callback means the reload is run only for its side effects in PrintRepository,
        // not for its result.
        printRepository.getPrinterList {  }

    }

    /**
     * Copies type, baud rate, IP, port and paper size from the first argument onto the second;
     * other fields of the second, such as its name, are kept.
     */
    private fun copy(oldPrinter: RowPrinter, newPrinter: RowPrinter) {
        newPrinter.printerType = oldPrinter.printerType
        newPrinter.baudRate = oldPrinter.baudRate
        newPrinter.ip = oldPrinter.ip
        newPrinter.port = oldPrinter.port
        newPrinter.paperSize = oldPrinter.paperSize
    }

    /**
     * Pulls the printer list from PrintRepository, removes duplicate IDs, and filters the result
     * by the request's type and name before calling onSuccess.
     */
    fun getPrintList(req: SyncPrinterReq, onSuccess: (List<RowPrinter>) -> Unit) {
        printRepository.getPrinterList {
            //去重后再处理
            val uniquePrinterId = mutableSetOf<String>()
            val list = mutableListOf<RowPrinter>()
            it.forEach { rowPrinter ->
                if (uniquePrinterId.add(rowPrinter.printerId)) {
                    list.add(rowPrinter)
                }
            }
            // Type 0 matches any printer type; any other value must equal printerType exactly. An
            // empty printerName is contained in every name, so it filters nothing.
            when (req.printerType) {
                0 -> {
                    onSuccess(list.filter {
                        it.printerName.contains(req.printerName)
                    })
                }

                else -> {
                    onSuccess(list.filter {
                        it.printerType == req.printerType && it.printerName.contains(req.printerName)
                    })
                }
            }
        }
    }


    /**
     * Returns a JSON array with one USB identifier string for each device the printer manager
     * lists.
     */
    fun getUsbDevice(): String {
        return service.printerManager.getUsbList().map {
            it.getUSBIdentifier()
        }.toJson()
    }

    /**
     * Builds one JSON object of store, user, device and business settings for the page;
     * basicData.store() and user() are read again for each property.
     */
    fun getUserInfo(): String {
        return JsonObject().apply {
            addProperty("groupId", service.basicData.store().groupId)
            addProperty("groupName", service.basicData.store().groupName)
            addProperty("orgId", service.basicData.store().orgId)
            addProperty("orgName", service.basicData.store().orgName)
            addProperty("orgCode", service.basicData.store().orgCode)
            addProperty("orgPath", service.basicData.store().orgPath)
            addProperty("brandId", service.basicData.store().brandId)
            addProperty("brandName", service.basicData.store().brandName)
            addProperty("userName", service.basicData.user().userName)
            addProperty("userId", service.basicData.user().accountId)
            addProperty("token", service.basicData.token)
            addProperty("clientIp", IpUtil.getLocalIpAddress(service.coreContext))
            addProperty("cs", "pos")
            // These three values are fixed in the code, not read from the installed package.
            addProperty("cv", "1.2.1.21")
            addProperty("version", "1.2.1.21")
            addProperty("source","kaci-android-pos")
            addProperty("deviceId", service.basicData.store().deviceId)
            addProperty("deviceName", service.basicData.store().deviceCode)
            addProperty("operatorId", service.basicData.user().accountId)
            addProperty("operatorName", service.basicData.user().userName)
            addProperty("classes", "")
            // The takeout flag is sent as 1 or 0, not as a boolean, here and in getTakeoutSetting.
            addProperty("enableWaimai",  if (MMKVUtil.takeoutSetting.isOrderPos) 1 else 0)
            addProperty("callNumberSwitch", service.getBusinessParams(OrgBusinessParamsType.CALL_NUMBER_SWITCH))
            addProperty("screenPickupMealMode", service.getBusinessParams(OrgBusinessParamsType.SCREEN_PICK_MODE))
            addProperty("canPartialReturnGoods", service.getBusinessParams(OrgBusinessParamsType.CAN_PARTIAL_RETURN_GOODS))
            addProperty("changeShifts", service.getBusinessParams(OrgBusinessParamsType.CHANGE_SHIFTS))
            addProperty("changeShiftsMode", service.getBusinessParams(OrgBusinessParamsType.CHANGE_SHIFTS_MODE))
            addProperty("statementinvoice", service.getBusinessParams(OrgBusinessParamsType.STATEMENT_INVOICE))
            addProperty("invoiceIndependentPrint", service.getBusinessParams(OrgBusinessParamsType.INVOICE_DEPENDENT_PRINT))
            addProperty("workdate", service.basicData.store().realWorkDate())
            addProperty("dailyMode", service.getBusinessParams(OrgBusinessParamsType.DAILY_MODE))
            addProperty("client", "android")
        }.toJson()
    }

    /**
     * Reads the saved takeout settings and converts the two boolean switches to 1 or 0 for the
     * page.
     */
    fun getTakeoutSetting(): String {
        return JsonObject().apply {
            addProperty("enableWaimai", if (MMKVUtil.takeoutSetting.isOrderPos) 1 else 0)
            addProperty("enableVoiceReminder", if (MMKVUtil.takeoutSetting.isOpenSpeechRemind) 1 else 0)
            addProperty("voiceReminderInterval", MMKVUtil.takeoutSetting.speechRemindInterval)
        }.toJson()
    }

    /**
     * Fills the order content with store identity, sets its local print type, and then decides
     * which slips to print from the reprint flag and the reservation settings.
     */
    fun printOrder(data: String) {
        // Parse errors are caught here and logged only at the end, so a bad payload prints
        // nothing.
        val result = runCatching { JsonUtil.gson.fromJson(data, H5OrderResp::class.java) }
        if (result.isSuccess){
            result.getOrThrow().apply {
                content.groupId = service.basicData.store().groupId
                content.groupName = service.basicData.store().groupName
                content.orgId = service.basicData.store().orgId
                content.orgName = service.basicData.store().orgName
                content.brandId = service.basicData.store().brandId
                content.brandName = service.basicData.store().brandName

                // 商品项里是否含有称重商品
                content.hasWeightGoods = content.goodsList.any { it.isWeighed }
                // 商品项里是否含有小数点
                content.hasDecimalGoods = content.goodsList.any { it.isCanDecimal == 1 }
                //1-结账小票 2-后厨小票 3标签打印  6发票
                //如果是重打印小票的任务
                content.localPrintType = when {
                    // Order of checks matters: "front" and "invoice" map to 1 and 6 only when
                    // isReprint is 1; a "front" order that is not a reprint gets 0.
                    type == "front" && isReprint == 1 -> 1
                    type == "kitchen" -> 2
                    type == "label" -> 3
                    type == "invoice" && isReprint == 1 -> 6
                    else -> 0
                }
                // A reprint prints all three slips and skips the reservation rules entirely.
                if (isReprint == 1){
                    content.printShop = true
                    content.printConsumer = true
                    content.printKitchen = true
                    printRepository.print(content)
                    // Inside apply this return leaves printOrder itself, so the reservation logic
                    // below never runs for a reprint.
                    return
                }
                // Only orders with bookType "1" go through the reservation settings, and only when
                // this setting is not empty; all other orders print every slip.
                val plansetting = service.getBusinessParams(OrgBusinessParamsType.PLAN_ORDER_PRINT_SETTING)
                if (content.bookType == "1" && plansetting.isNotEmpty()){
                    val reservationPrintDocument = service.getBusinessParams(OrgBusinessParamsType.RESERVATION_PRINT_DOCUMENT)
                    val reservationDelayedPrintDocument = service.getBusinessParams(OrgBusinessParamsType.RESERVATION_DELAY_PRINT_DOCUMENT)

                    // Setting "0" prints only when bookStart is 2. Setting "1" uses one document
                    // list when bookStart is 1 and another when it is 2. Other values, and other
                    // bookStart values, print nothing.
                    when (plansetting) {
                        //预约单立即打印
                        "0" -> {
                            if (content.bookStart == 2) {
                                content.printShop = true
                                content.printConsumer = true
                                content.printKitchen = true
                                printRepository.print(content)
                                PosLogger.log("print", "立即打印预约订单 $content")
                            }
                        }
                        //预约单提前预警打印
                        "1" -> {
                            if (content.bookStart == 1) {
                                // Each slip is chosen by substring: a document value of "1,3"
                                // turns on shop and kitchen, but not consumer.
                                content.printShop = reservationPrintDocument.contains("1")
                                content.printConsumer = reservationPrintDocument.contains("2")
                                content.printKitchen = reservationPrintDocument.contains("3")
                                // If none of the listed documents matches, the order is not sent
                                // to the printer at all.
                                if (content.printShop || content.printConsumer || content.printKitchen) {
                                    PosLogger.log("print", "预约订单提前打印 $content")
                                    printRepository.print(content)
                                }
                            } else if (content.bookStart == 2) {
                                content.printShop = reservationDelayedPrintDocument.contains("1")
                                content.printConsumer = reservationDelayedPrintDocument.contains("2")
                                content.printKitchen = reservationDelayedPrintDocument.contains("3")
                                if (content.printShop || content.printConsumer || content.printKitchen) {
                                    PosLogger.log("print", "预约订单定时预打印 $content")
                                    printRepository.print(content)
                                }
                            }
                        }
                    }
                }else{
                    // Non-reservation orders, or reservations with an empty plan setting, print
                    // shop, consumer and kitchen slips.
                    content.printShop = true
                    content.printConsumer = true
                    content.printKitchen = true
                    printRepository.print(content)
                }
            }
        }
        // This runs only when parsing failed; errors thrown later, during printing, are not caught
        // by this result.
        result.onFailure { Log.e("web", it.message.toString()) }
    }

    /**
     * Parses a member payload and hands it to PrintRepository; a parse failure is only logged.
     */
    fun printMember(data: String) {
        val result = runCatching { JsonUtil.gson.fromJson(data, H5MemberResp::class.java) }
        if (result.isSuccess) {
            result.getOrThrow().apply {
                printRepository.printMember(this)
            }
        }
        result.onFailure { Log.e("web", it.message.toString()) }

    }

    /**
     * Like printMember, but failures are logged with the full stack trace through PosLogger.
     */
    fun printDailyReport(data: String) {
        val result = runCatching { JsonUtil.gson.fromJson(data, DailySalesReportResp::class.java) }
        if (result.isSuccess) {
            result.getOrThrow().apply {
                printRepository.printDailyReport(this)
            }
        }
        result.onFailure {
            PosLogger.log("web", "调用打印日报表出错:${it.stackTraceToString()}")
        }
    }

    /**
     * On success, fills goodsCategories and returns a two-level tree (top categories, each with
     * its child categories) to the page, then refreshes the sold-out list.
     */
    fun queryGoodsCategory(onSuccess: ((List<H5SoldOut>) -> Unit)? = null) {

        getCategoryAndGoodUseCase.invoke(false, scope) { either ->
            either.fold(
                {
                    // On failure the caller still gets a callback, with an empty list, so the page
                    // is not left waiting.
                    onSuccess?.invoke(emptyList())
                    PosLogger.log("web", "查询分类商品出错:$it")

                },
                { goodsCategoryModels ->
                    goodsCategories.clear()
                    // Replaced only on success, so after a failed refresh readers still see the
                    // previous tree.
                    goodsCategories.addAll(goodsCategoryModels)
                    onSuccess?.invoke(
                        goodsCategories.map {
                            H5SoldOut(it.categoryId, it.categoryName, it.childList.map {
                                H5SoldOut(it.categoryId, it.categoryName)
                            })
                        }
                    )
                    // The sold-out result is thrown away; the call is made only for the use case's
                    // own side effects.
                    querySoldOutList {

                    }
                }
            )
        }
    }

    /**
     * Always calls onSuccess, with an empty list both on failure and on a null result.
     */
    fun querySoldOutList(onSuccess: (List<GoodsSoldOutItem>) -> Unit) {
        // An empty string is passed as the query argument.
        querySoldOutListUseCase.invoke("", scope) { either ->
            either.fold(
                {
                    PosLogger.log("web", "查询沽清列表出错:$it")
                    onSuccess(emptyList())

                },
                { data ->
                    onSuccess(data ?: emptyList())
                }
            )
        }
    }

    /**
     * Matches goods whose categoryId equals content exactly, leaving out assemble-master goods.
     */
    fun queryGoodsByCategory(content: String, onSuccess: (List<H5SoldOutGoods>) -> Unit) {
        val goodsModels = service.basicData.goods.filter {
            // With no category match the result is simply an empty list.
            it.categoryId == content && it.goodsType != GoodsType.ASSEMBLE_MASTER.value
        }
        if (goodsModels.isEmpty()) {
            onSuccess(emptyList())
        } else {
            onSuccess(goodsModels.map {
                it.asSoldModel()
            })
        }

    }


    /**
     * Same as queryGoodsByCategory, but matches any goods whose concatTmp contains content; an
     * empty content matches every non-master item.
     */
    fun queryGoodsBySearch(content: String, onSuccess: (List<H5SoldOutGoods>) -> Unit) {
        val goodsModels = service.basicData.goods.filter {
            it.concatTmp.contains(content) && it.goodsType != GoodsType.ASSEMBLE_MASTER.value
        }
        if (goodsModels.isEmpty()) {
            onSuccess(emptyList())
        } else {
            onSuccess(goodsModels.map {
                it.asSoldModel()
            })
        }
    }


    /**
     * Maps a goods model to the page's sold-out item, converting the three quantity fields to
     * Double.
     */
    private fun GoodsModel.asSoldModel(): H5SoldOutGoods {
        return H5SoldOutGoods(
            skuId = this.skuId,
            saleUnit = this.saleUnit,
            goodsId = this.goodsId,
            goodsName = this.goodsName,
            shopSafetyNum = this.shopSafetyNum.toDouble(),
            usableNum = this.usableNum.toDouble(),
            dailySaleNum = this.dailySaleNum.toDouble(),
            isForceSoldOut = this.isForceSoldOut,
            isLimitSale = this.isLimitSale,
            isShopSyncDelivery = this.isShopSyncDelivery,
            soldOutSettingId = this.soldOutSettingId,
            isGuqing = this.isGuqing
        )
    }

    /**
     * Loads the account's permissions, refreshes the shared permission list, and stores the latest
     * remote result per account for later offline use.
     */
    fun getAccountAuth(onSuccess: ((List<List<String>>) -> Unit)?=null) {
        // On the left, failure branch, permissions come from the saved list for the current
        // account; if none is saved, the shared list is left unchanged and the caller gets an
        // empty list.
        getAccountAuthUseCase.invoke(0, scope){
            it.fold(
                fnL = {//查询本地
                    val resp = MMKVUtil.accountAuth.find { auth ->  auth.accountId == service.basicData.user().accountId }
                    if (resp != null) {
                        // The list is cleared before refilling, so permissions from a previous
                        // account do not remain.
                        service.basicData.accountPermissionList.clear()
                        resp.rightsData.forEach{ data ->
                            service.basicData.accountPermissionList.add(data[2])
                        }
                        // Each rightsData row stores its permission key at index 2; a row with
                        // fewer than three items throws here.
                        onSuccess?.invoke(resp.rightsData) ?: Unit
                    }else{
                        onSuccess?.invoke(emptyList()) ?: Unit
                    }
                },
                fnR = { resp ->
                    onSuccess?.invoke(resp.rightsData)
                    service.basicData.accountPermissionList.clear()
                    resp.rightsData.forEach{
                        service.basicData.accountPermissionList.add(it[2])
                    }
                    MMKVUtil.accountAuth.toMutableList().also {list ->
                        val oldResp = list.find { data -> data.accountId == resp.accountId }
                        // At most one saved entry per accountId is kept: the old entry is removed
                        // before the new response is added.
                        if (oldResp != null) {
                            list.remove(oldResp)
                        }
                        // The copied list is saved back as a whole, so a later fallback finds this
                        // account's most recent permissions.
                        list.add(resp)
                        MMKVUtil.accountAuth = list
                    }
                }
            )
        }

    }

}
