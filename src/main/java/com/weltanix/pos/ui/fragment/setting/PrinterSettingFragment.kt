/*
 * Manages three printer groups (front bill, kitchen and cup sticker): the user can add a printer
 * from those not yet chosen, edit or delete a chosen one, and send a test print to it. Every
 * change starts from the group's list in MMKVUtil.printSetting. It changes a copy of that list and
 * saves the copy through settingViewModel.savePrintSetting. It then re-initialises that group in
 * printerViewModel, and setChoosePrinterData reloads all three adapters from MMKVUtil. initData
 * builds one sample order, which all test prints share. In group-meal mode the kitchen and
 * cup-sticker sections are hidden.
 */
package com.weltanix.pos.ui.fragment.setting

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.model.order.OrderMemberPayRecordModel
import com.weltanix.lib_core.model.order.OrderSubjectModel
import com.weltanix.lib_core.print.PrintGoods
import com.weltanix.lib_core.print.PrintOrder
import com.weltanix.lib_data.remote.entity.RowPrinter
import com.weltanix.lib_data.util.ServerTimeUtil
import com.weltanix.pos.adapter.SettingPrinterAdapter
import com.weltanix.pos.base.BaseDataBindingFragment
import com.weltanix.pos.databinding.FragmentPrinterSettingBinding
import com.weltanix.pos.enums.PosMealMode
import com.weltanix.pos.ui.dialog.SettingAddPrinterDialog
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.roundview.RoundTextView
import com.weltanix.pos.viewmodel.PrinterViewModel
import com.weltanix.pos.viewmodel.SettingViewModel
import java.math.BigDecimal

class PrinterSettingFragment : BaseDataBindingFragment<FragmentPrinterSettingBinding>() {

    /**
     * Assigned only in initData from createTestOrder; every testClick callback reads it, so it
     * must be set before any test print runs, or Kotlin throws on the uninitialised lateinit.
     */
    lateinit var order: PrintOrder

    /**
     * One dialog instance, created on first use, serves both add and edit for all three groups.
     * The first argument passed to showDialog here is 0 for front, 1 for kitchen and 2 for
     * cup-sticker printers, and the third is true when adding and false when editing.
     */
    internal val settingAddPrinterDialog: SettingAddPrinterDialog by lazy {
        SettingAddPrinterDialog(requireActivity())
    }

    /**
     * Both view models are scoped to the host activity, so their state is shared with other
     * fragments of the same activity.
     */
    private val printerViewModel: PrinterViewModel by viewModels({ requireActivity() })
    private val settingViewModel: SettingViewModel by viewModels({ requireActivity() })

    /**
     * For editing, the dialog receives only the tapped printer. On confirm, any saved entry with
     * the same printerId is removed and the result appended, so the list keeps one entry per id.
     * For example, [A, B, C] with B edited becomes [A, C, B'].
     */
    private val fontPrinterAdapter: SettingPrinterAdapter by lazy {
        SettingPrinterAdapter(
            testClick = {
                // 前台测试打印
                printerViewModel.frontPrintTest(order, it)
            },
            editClick = {
                settingAddPrinterDialog.showDialog(0, listOf(it), false) { printer ->
                    // 编辑前台打印机
                    val choosePrinter = (MMKVUtil.printSetting.billPrinters ?: emptyList()).toMutableList()
                    // 如果编辑后的打印机已经存在则删除
                    choosePrinter.removeIf { printer.printerId == it.printerId }
                    // Appending after removal means an edited printer moves to the end of the
                    // list.
                    choosePrinter.add(printer)
                    settingViewModel.savePrintSetting(
                        frontPrinter = choosePrinter
                    )
                    // The group is re-initialised after the save, then the adapters are refreshed
                    // so the list on screen matches the saved setting.
                    printerViewModel.initFrontPrinter()
                    setChoosePrinterData()
                }
            },
            deleteClick = { deletePrinter ->
                deletePrinter.mac = ""
                deletePrinter.port = ""
                val choosePrinter = (MMKVUtil.printSetting.billPrinters ?: emptyList()).toMutableList()
                // 删除前台打印机
                choosePrinter.removeIf { it.printerId == deletePrinter.printerId }
                settingViewModel.savePrintSetting(
                    frontPrinter = choosePrinter
                )
                printerViewModel.deletePrinterData(deletePrinter)
                printerViewModel.initFrontPrinter()
                setChoosePrinterData()
            }
        )
    }
    /**
     * Same edit and delete flow as the front adapter, applied to kitchenPrinters with dialog type
     * 1 and the kitchen init and test calls.
     */
    private val kitchenPrinterAdapter: SettingPrinterAdapter by lazy {
        SettingPrinterAdapter(
            testClick = {
                // 厨房测试打印
                printerViewModel.kitchenPrintTest(order, it)
            },
            editClick = {
                settingAddPrinterDialog.showDialog(1, listOf(it), false) { printer ->
                    // 编辑厨房打印机
                    val choosePrinter = (MMKVUtil.printSetting.kitchenPrinters ?: emptyList()).toMutableList()
                    // 如果编辑后的打印机已经存在则删除
                    choosePrinter.removeIf { printer.printerId == it.printerId }
                    choosePrinter.add(printer)
                    settingViewModel.savePrintSetting(
                        kitchenPrinter = choosePrinter
                    )
                    printerViewModel.initKitchenPrinter()
                    setChoosePrinterData()
                }
            },
            deleteClick = { deletePrinter ->
                deletePrinter.mac = ""
                deletePrinter.port = ""
                val choosePrinter = (MMKVUtil.printSetting.kitchenPrinters ?: emptyList()).toMutableList()
                // 删除厨房打印机
                choosePrinter.removeIf { it.printerId == deletePrinter.printerId }
                settingViewModel.savePrintSetting(
                    kitchenPrinter = choosePrinter
                )
                printerViewModel.deletePrinterData(deletePrinter)
                printerViewModel.initKitchenPrinter()
                setChoosePrinterData()
            }
        )
    }
    /**
     * Same flow again for cupStickerPrinters with dialog type 2 and the cup-sticker init and test
     * calls.
     */
    private val cupPrinterAdapter: SettingPrinterAdapter by lazy {
        SettingPrinterAdapter(
            testClick = {
                // 杯贴测试打印
                printerViewModel.cupStickerPrintTest(order, it)
            },
            editClick = {
                settingAddPrinterDialog.showDialog(2, listOf(it), false) { printer ->
                    // 编辑打印机
                    val choosePrinter = (MMKVUtil.printSetting.cupStickerPrinters ?: emptyList()).toMutableList()
                    // 如果编辑后的打印机已经存在则删除
                    choosePrinter.removeIf { printer.printerId == it.printerId }
                    choosePrinter.add(printer)
                    settingViewModel.savePrintSetting(
                        cupStickerPrinter = choosePrinter
                    )
                    printerViewModel.initCupStickerPrinter()
                    setChoosePrinterData()
                }
            },
            deleteClick = { deletePrinter ->
                deletePrinter.mac = ""
                deletePrinter.port = ""
                val choosePrinter = (MMKVUtil.printSetting.cupStickerPrinters ?: emptyList()).toMutableList()
                // 删除杯贴打印机
                choosePrinter.removeIf { it.printerId == deletePrinter.printerId }
                settingViewModel.savePrintSetting(
                    cupStickerPrinter = choosePrinter
                )
                printerViewModel.deletePrinterData(deletePrinter)
                printerViewModel.initCupStickerPrinter()
                setChoosePrinterData()
            }
        )
    }

    /**
     * Wires the three add buttons and attaches the adapters; each add button follows the same
     * steps for its own group.
     */
    override fun initView() {
        binding.apply {
            // 添加小票打印机
            tvAddFontPrinter.clicksFlow(lifecycleScope) {
                // A missing saved list counts as empty; this snapshot is also the base the new
                // printer is appended to.
                val chooseList = MMKVUtil.printSetting.billPrinters ?: emptyList()
                // Candidates are all printers the view model knows for this group, minus any whose
                // printerId is already chosen.
                var noChooseList = filterNoChoosePrinter(printerViewModel.getFrontPrinter(), chooseList)
                // With no candidates, a warning toast is shown and the dialog is never opened.
                if (noChooseList.isEmpty()) {
                    ToastUtil.warningToast("暂无可添加打印机")
                    return@clicksFlow
                }
                settingAddPrinterDialog.showDialog(0, noChooseList, true) { printer ->
                    // 保存选择的小票打印机
                    // 添加前台打印机
                    val choosePrinter = chooseList.toMutableList()
                    choosePrinter.add(printer)
                    // The new list is written straight into MMKVUtil.printSetting as well as
                    // passed to savePrintSetting; setChoosePrinterData reads it back from
                    // MMKVUtil.
                    MMKVUtil.printSetting.billPrinters = choosePrinter
                    settingViewModel.savePrintSetting(
                        frontPrinter = choosePrinter
                    )
                    printerViewModel.initFrontPrinter()
                    setChoosePrinterData()
                }
            }
            // 添加厨房打印机
            tvAddKitchenPrinter.clicksFlow(lifecycleScope) {
                // Kitchen add: same steps as the front add, using kitchenPrinters,
                // getKitchenPrinter and dialog type 1.
                val chooseList = MMKVUtil.printSetting.kitchenPrinters ?: emptyList()
                var noChooseList = filterNoChoosePrinter(printerViewModel.getKitchenPrinter(), chooseList)
                if (noChooseList.isEmpty()) {
                    ToastUtil.warningToast("暂无可添加打印机")
                    return@clicksFlow
                }
                settingAddPrinterDialog.showDialog(1, noChooseList, true) { printer ->
                    // 添加厨房打印机
                    val choosePrinter = chooseList.toMutableList()
                    choosePrinter.add(printer)
                    MMKVUtil.printSetting.kitchenPrinters = choosePrinter
                    settingViewModel.savePrintSetting(
                        kitchenPrinter = choosePrinter
                    )
                    printerViewModel.initKitchenPrinter()
                    setChoosePrinterData()
                }
            }
            // 添加杯贴打印机
            tvAddCupPrinter.clicksFlow(lifecycleScope) {
                // Cup-sticker add: same steps, using cupStickerPrinters, getCupStickerPrinter and
                // dialog type 2.
                val chooseList = MMKVUtil.printSetting.cupStickerPrinters ?: emptyList()
                var noChooseList = filterNoChoosePrinter(printerViewModel.getCupStickerPrinter(), chooseList)
                if (noChooseList.isEmpty()) {
                    ToastUtil.warningToast("暂无可添加打印机")
                    return@clicksFlow
                }
                settingAddPrinterDialog.showDialog(2, noChooseList, true) { printer ->
                    // 添加杯贴打印机
                    val choosePrinter = chooseList.toMutableList()
                    choosePrinter.add(printer)
                    MMKVUtil.printSetting.cupStickerPrinters = choosePrinter
                    settingViewModel.savePrintSetting(
                        cupStickerPrinter = choosePrinter
                    )
                    printerViewModel.initCupStickerPrinter()
                    setChoosePrinterData()
                }
            }

            // Setting the adapters here creates the three lazy adapters.
            recyclerFontPrinter.adapter = fontPrinterAdapter
            recyclerKitchen.adapter = kitchenPrinterAdapter
            recyclerCup.adapter = cupPrinterAdapter
        }
    }

    /**
     * Keeps, in their original order, the entries of the first list whose printerId appears
     * nowhere in the second list. For example, all [1, 2, 3] and chosen [2] give copies of 1 and
     * 3. Each kept entry is a new object made by a JSON round trip through Gson, so it is not the
     * same instance as the one in the first list.
     */
    private fun filterNoChoosePrinter(allFontPrinter: List<RowPrinter>, frontPrinter: List<RowPrinter>): List<RowPrinter> {
        val noChooseList = mutableListOf<RowPrinter>()
        allFontPrinter.forEach {
            if (!frontPrinter.any { chooseOne -> chooseOne.printerId == it.printerId }) {
                // 通过 JSON 序列化复制一份打印机数据
                noChooseList.add(JsonUtil.gson.fromJson(it.toJson(), RowPrinter::class.java))
            }
        }
        return noChooseList
    }

    /**
     * Only toggles the enabled state of the given view.
     */
    private fun setTestButtonBG(textView: RoundTextView, enable: Boolean) {
        textView.setEnabled(enable)
    }

    /**
     * Order matters: the sample order must exist before any test click, and the mode check runs
     * before the lists are filled.
     */
    override fun initData() {
        printerViewModel.getPrinterList()
        order = createTestOrder()
        setPosModeGone()
        setChoosePrinterData()
    }

    override fun initListener() {

    }

    /**
     * 初始化已选择的打印机数据
     */
    internal fun setChoosePrinterData() {
        // Read once here; a null group list is shown as empty. Every add, edit and delete ends
        // with this call.
        val printSetting = MMKVUtil.printSetting
        // 小票打印机
        fontPrinterAdapter.list = printSetting.billPrinters ?: emptyList()
        // 厨房打印机
        kitchenPrinterAdapter.list = printSetting.kitchenPrinters ?: emptyList()
        // 杯贴打印机
        cupPrinterAdapter.list = printSetting.cupStickerPrinters ?: emptyList()
    }

    /**
     * 团餐模式隐藏厨房和杯贴打印机
     */
    private fun setPosModeGone() {
        // Does nothing when the mode value is null or is any mode other than group meal. It only
        // hides the sections and never shows them again.
        settingViewModel.modePosSetting.value?.let {
            if (it.value == PosMealMode.GROUP_MEAL.value) {
                binding.apply {
                    tvPrintKitchen.gone()
                    tvAddKitchenPrinter.gone()
                    recyclerKitchen.gone()

                    tvPrintCup.gone()
                    tvAddCupPrinter.gone()
                    recyclerCup.gone()
                }
            }
        }
    }

    /**
     * 创建测试单据
     */
    private fun createTestOrder(): PrintOrder {
        // Both timestamps come from the same server-time source and use the same format. All other
        // fields are fixed literals, and platformType ends up as the string "3".
        val orderPrint = PrintOrder(
            orderCreateTime = ServerTimeUtil.currentTimeMillis.transToStringTime("yyyy-MM-dd HH:mm:ss"),
            checkoutTime = ServerTimeUtil.currentTimeMillis.transToStringTime("yyyy-MM-dd HH:mm:ss"),
            orderType = 2,
            actualPayAmount = BigDecimal("2"),
            orderTotalAmount = BigDecimal("4"),
            orgName = "xxxx门店",
            orderNo = "12345678901234567",
            operatorName = "tester",
            memberName = "张三",
            receiverName = "张先生",
            receiverMobile = "130****0000",
            receiverAddress = "xx小区",
            groupId = "123456789",
            platformType = '3'.toString(),
            tableBrand = "110",
            goodsTotalPackage = 0
        )
        val goodsPrintList = mutableListOf<PrintGoods>()
        // Adds two goods, whose names differ only by the suffix 1 or 2. Their quantities, prices
        // and amounts are fixed literals, not computed.
        for (i in 1..2) {
            goodsPrintList.add(
                PrintGoods(
                    goodsName = "这是测试商品测试商品$i",
                    goodsQty = BigDecimal("2"),
                    goodsType = 1,
                    saleUnit = "份",
                    goodsSalePrice = BigDecimal("2"),
                    detailRemark = "商品备注商品备注商品备注商品备注",
                    goodsSaleAmount = BigDecimal("4"),
                    practice = "正常冰，少糖,正常冰，少糖,正常冰，少糖,正常冰，少糖"
                )
            )
        }
        orderPrint.goodsList = goodsPrintList

        // Adds two identical payment entries.
        val paymentList = mutableListOf<OrderSubjectModel>()
        for (i in 1 .. 2) {
            paymentList.add(
                OrderSubjectModel(
                    paySubjectName = "xx支付",
                    payAmount = BigDecimal("10"),
                )
            )
        }

        orderPrint.payList = paymentList

        // Adds a single member record whose three amounts are all zero.
        val payList = mutableListOf<OrderMemberPayRecordModel>()
        payList.add(OrderMemberPayRecordModel(
            transId = "123456",
            customerPhone = "188********",
            customerName = "张三",
            transAmount = BigDecimal("0"),
            transMoneyAmount = BigDecimal("0"),
            transGiveAmount = BigDecimal("0")
        ))
        orderPrint.memberList = payList

        // A new order is built on each call; initData stores it in order for every test print.
        return orderPrint
    }
}
