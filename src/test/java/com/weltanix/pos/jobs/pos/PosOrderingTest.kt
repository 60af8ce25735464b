package com.weltanix.pos.jobs.pos

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.imin.library.IminSDKManager
import com.google.gson.JsonParser
import com.weltanix.pos.AppTestSupport
import com.weltanix.lib_core.model.goods.PracticeModel
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.pos.R
import com.weltanix.pos.adapter.AllPracticeDetailAdapter
import com.weltanix.pos.ui.dialog.AddTempGoodsDialog
import com.weltanix.pos.ui.dialog.CashPaymentDialog
import com.weltanix.pos.ui.dialog.ChangeQtyDialog
import com.weltanix.pos.ui.dialog.ChangeSalePriceDialog
import com.weltanix.pos.ui.dialog.ChoosePracticeAndDishDialog
import com.weltanix.pos.ui.dialog.CommonHintDialog
import com.weltanix.pos.ui.dialog.ExtractOrderDialog
import com.weltanix.pos.ui.dialog.GoodsDiscountDialog
import com.weltanix.pos.ui.dialog.GoodsGiveDialog
import com.weltanix.pos.ui.dialog.GoodsRemarkDialog
import com.weltanix.pos.ui.dialog.InputTableBrandDialog
import com.weltanix.pos.ui.dialog.OrderDiscountDialog
import com.weltanix.pos.ui.dialog.OrderRemarkDialog
import com.weltanix.pos.ui.dialog.PettyCashDialog
import com.weltanix.pos.ui.dialog.TempAuthAccountDialog
import com.weltanix.pos.ui.dialog.ShowWeightDialog
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.lib_scale.scale.ScaleBrand
import com.weltanix.lib_scale.scale.ScaleSetting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.printer.NetworkPrinterListener
import java.math.BigDecimal
import java.nio.charset.Charset

/** The cashier's work on the POS page F: picking goods, changing lines, discounts, remarks, stashing, printing, cash. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class PosOrderingTest {
    private lateinit var printer: NetworkPrinterListener

    @Before
    fun setUp() {
        AppTestSupport.setUp()
        printer = PosPage.printer()
    }

    @After
    fun tearDown() {
        printer.close()
        AppTestSupport.tearDown()
    }

    private fun printed() = printer.receivedText(Charset.forName("GBK"))

    private fun PosPage.total() = order.currentOrder.orderTotalAmount.toPlainString()

    /** Tap a category and goods, scan a barcode, raise and type the quantity, delete a line. */
    @Test
    fun tapScanChangeQuantityAndDeleteLine() {
        val page = PosPage.open()
        // The function bar lays out the synced template's buttons side by side.
        val bar = page.fragment.binding.layoutLeftShop.recyclerFunction
        AppTestSupport.waitUntil(10_000, "改量 and 删行 side by side on the function bar") {
            (0 until bar.childCount).map { bar.getChildAt(it).findViewById<TextView>(R.id.btn_control)!!.text.toString() }.take(2) == listOf("改量", "删行")
        }
        page.tapSmallCategory("奶茶")
        page.tapGoods("柠檬茶")
        page.scan("6900000100501")
        AppTestSupport.waitUntil(10_000, "薯条 from its barcode") { "薯条" in page.cartNames() }
        page.tapCartLine("柠檬茶")
        page.click(page.fragment.binding.layoutLeftShop.ivFunctionAdd)
        AppTestSupport.waitUntil(10_000, "quantity 2 shown") { page.fragment.binding.layoutLeftShop.tvFunctionQty.text.toString() == "2" }
        page.click(page.fragment.binding.layoutLeftShop.tvFunctionQty)
        val qty = page.dialog<ChangeQtyDialog>()
        page.typeNumberPad(qty.viewOf(R.id.npv_change_num), "3")
        page.click(qty.viewOf(R.id.tv_confirm))
        AppTestSupport.waitUntil(10_000, "3 柠檬茶 after the stock check") { page.cart.first { it.goodsName == "柠檬茶" }.goodsQty.compareTo(BigDecimal(3)) == 0 }
        assertEquals("46.00", page.total())
        page.tapFunction("deleteline")
        AppTestSupport.waitUntil(10_000, "the line deleted (toast ${page.lastToast()}, selected ${page.order.currentGoods?.goodsName})") { page.cartNames() == listOf("薯条") }
    }

    /** A goods whose stock has run out shows 售罄 on its tile and is not added; a goods in stock shows none. */
    @Test
    fun soldOutGoodsIsMarkedAndRefused() {
        PosPage.restartBackendWith { seed ->
            seed.getAsJsonArray("soldOut").map { it.asJsonObject }.first { it.get("skuId").asString == "100201" }.addProperty("dailySaleNum", 0)
        }
        val page = PosPage.open()
        val grid = page.fragment.binding.layoutRightContent.recyclerGood
        fun soldOutShown(name: String) = (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { name in PosPage.texts(it) }.findViewById<View>(R.id.tv_sold_out)!!.isShown
        AppTestSupport.waitUntil(10_000, "the goods tiles") { grid.childCount > 1 }
        assertEquals(listOf(true, false), listOf(soldOutShown("柠檬茶/杯"), soldOutShown("珍珠奶茶")))
        page.tapGoods("柠檬茶")
        page.waitForDialog { it is CommonHintDialog }
        assertTrue(page.cart.isEmpty())
    }

    /** With the built-in scale on, a tare leaves the net weight; tapping weighed goods asks to confirm it and adds that weight. */
    @Test
    fun weighedGoodsWithTare() {
        MMKVUtil.scaleSetting = ScaleSetting(deviceName = ScaleBrand.SCALE_SUNMI.value, isEnable = true, brand = ScaleBrand.SCALE_SUNMI.value, showDialog = true)
        System.setProperty("pos.scale.weight", "200")
        try {
            val page = PosPage.open()
            val title = page.fragment.binding.layoutLeftShop.layoutTitle
            AppTestSupport.waitUntil(10_000, "the bowl on the scale") { title.tvScaleWeight.text.toString() == "0.200" }
            page.click(title.tvScalePeel)
            System.setProperty("pos.scale.weight", "1700")
            AppTestSupport.waitUntil(10_000, "the net weight") { title.tvScaleWeight.text.toString() == "1.500" }
            page.tapLargeCategory("零食")
            page.tapGoods("称重瓜子")
            val weight = page.dialog<ShowWeightDialog>()
            page.click(weight.viewOf(R.id.tv_confirm))
            AppTestSupport.waitUntil(10_000, "the weighed line") { "称重瓜子" in page.cartNames() }
            assertEquals(0, page.cart.single().goodsQty.compareTo(BigDecimal("1.5")))
            assertEquals("60.00", page.total())
        } finally {
            System.clearProperty("pos.scale.weight")
        }
    }

    /** Tapping the back office's temporary goods (goodsType 9) asks for name, spec and price and adds a line as keyed. */
    @Test
    fun temporaryItemIsAddedAsKeyed() {
        PosPage.restartBackendWith { seed ->
            seed.getAsJsonArray("goods").add(JsonParser.parseString(
                """{"skuId":"100801","catId":"32","catCode":"C32","catName":"称重零食","skuCode":"SKU100801","goodsId":"1008","goodsName":"临时菜","goodsCode":"G1008","salesPrice":0,"vipPrice":0,"goodsType":9,"saleUnit":"份","stdUnit":"份"}"""))
        }
        val page = PosPage.open()
        page.tapLargeCategory("零食")
        page.tapGoods("临时菜")
        val temp = page.dialog<AddTempGoodsDialog>()
        temp.viewOf<EditText>(R.id.et_goods_name).setText("酸辣土豆丝")
        temp.viewOf<EditText>(R.id.et_goods_spec).setText("大份")
        page.click(temp.viewOf(R.id.cl_goods_price))
        page.typeNumberPad(temp.viewOf(R.id.npv_change_price), "18.5")
        page.click(temp.viewOf(R.id.tv_confirm))
        AppTestSupport.waitUntil(10_000, "the temporary line") { "酸辣土豆丝" in page.cartNames() }
        assertEquals("大份", page.cart.single().saleUnit)
        assertEquals("18.50", page.total())
    }

    /** Single-item discount within the cashier's limit, gift and cancel-gift, whole-order discount. */
    @Test
    fun discountsAndGift() {
        val page = PosPage.open()
        page.addGoods("柠檬茶")
        val discount = discount(page, "singleDiscount", "70")
        page.waitForToast("您最多可折扣8.00折")
        page.click(discount.viewOf(R.id.iv_close))
        discount(page, "singleDiscount", "90")
        AppTestSupport.waitUntil(10_000, "the 10% discount on 柠檬茶") { page.cart.single().goodsCouponAmt.compareTo(BigDecimal("1.20")) == 0 }

        page.addGoods("珍珠奶茶")
        page.tapFunction("give")
        page.click(page.dialog<GoodsGiveDialog>().viewOf(R.id.tv_confirm))
        // The give button turns into cancel-gift once the line is given; a tap before that would give again.
        AppTestSupport.waitUntil(10_000, "珍珠奶茶 given") {
            val give = page.functions().first { it.btnKey == "give" }
            page.cart.first { it.goodsName == "珍珠奶茶" }.isGift == 1 && give.displayName == give.btnSecondName
        }
        page.tapFunction("give")
        AppTestSupport.waitUntil(10_000, "the gift cancelled") { page.cart.first { it.goodsName == "珍珠奶茶" }.isGift == 0 }

        discount(page, "orderDiscount", "95")
        // 5% off what is left after the item discount: (12.00 - 1.20 + 15.00) * 0.05.
        AppTestSupport.waitUntil(10_000, "the whole-order discount") {
            page.order.executePromotionData.value!!.any { it.promotionName == "整单优惠" && it.promotionAmount.compareTo(BigDecimal("1.29")) == 0 }
        }
    }

    /** On 5 teas (60.00, over the cashier's free amount of 50): the item limit of 80 and the order limit of 90 still hold. */
    @Test
    fun discountLimitsHoldOverTheFreeAmount() {
        val page = PosPage.open()
        page.addGoods("柠檬茶")
        page.click(page.fragment.binding.layoutLeftShop.tvFunctionQty)
        val qty = page.dialog<ChangeQtyDialog>()
        page.typeNumberPad(qty.viewOf(R.id.npv_change_num), "5")
        page.click(qty.viewOf(R.id.tv_confirm))
        AppTestSupport.waitUntil(10_000, "5 柠檬茶") { page.cart.single().goodsQty.compareTo(BigDecimal(5)) == 0 }
        val discount = discount(page, "singleDiscount", "70")
        page.waitForToast("您最多可折扣8.00折")
        page.click(discount.viewOf(R.id.iv_close))
        discount(page, "orderDiscount", "80")
        page.waitForToast("您最多可折扣9.00折")
        assertEquals(0, page.cart.single().goodsCouponAmt.signum())
    }

    /** Taps the discount button of [function], types [rate] into its dialog and confirms; gives the dialog. */
    private fun discount(page: PosPage, function: String, rate: String): Dialog {
        page.tapFunction(function)
        val dialog = page.waitForDialog { it is GoodsDiscountDialog || it is OrderDiscountDialog }
        page.typeNumberPad(dialog.viewOf(R.id.npv_discount), rate)
        page.click(dialog.viewOf(R.id.tv_confirm))
        return dialog
    }

    /** Item and order remarks, pack, takeout packs what is added, table number and diners, then the printed bill shows them. */
    @Test
    fun remarksPackTakeoutTableAndBill() {
        val page = PosPage.open()
        page.addGoods("柠檬茶")
        page.tapMoreFunction("goodsNote")
        val remark = page.dialog<GoodsRemarkDialog>()
        remark.viewOf<EditText>(R.id.et_remark_content).setText("少糖")
        page.click(remark.viewOf(R.id.tv_confirm))
        page.tapMoreFunction("pack")
        page.tapMoreFunction("orderNote")
        val orderRemark = page.dialog<OrderRemarkDialog>()
        page.tapText(orderRemark.viewOf(R.id.cg_remark), "少放冰")
        page.click(orderRemark.viewOf(R.id.tv_confirm))
        page.click(page.fragment.binding.layoutLeftShop.layoutTitle.rbTakeout)
        page.addGoods("珍珠奶茶")
        page.click(page.fragment.binding.layoutLeftShop.layoutTitle.tvPickCode)
        val table = page.dialog<InputTableBrandDialog>()
        page.tapText(table.viewOf(R.id.npv), "A")
        page.tapText(table.viewOf(R.id.npv), "1")
        page.click(table.viewOf(R.id.tv_number_2))
        page.click(table.viewOf(R.id.tv_confirm))
        val order = page.order.currentOrder
        assertEquals(listOf("少放冰", 4, "A1", 2), listOf(order.orderRemark, order.businessType, order.tableBrand, order.dinnersNumber))
        assertEquals(listOf("珍珠奶茶" to 1, "柠檬茶" to 1), page.cart.filter { it.goodsName != "打包费" }.map { it.goodsName to it.packageMark })
        page.tapMoreFunction("printBill")
        // The bill of this order (a late job of an earlier test's app may reach the shared port first).
        // The bill reaches the printer in pieces: its goods lines (少糖) come after its head (少放冰, A1).
        AppTestSupport.waitUntil(20_000, "the bill on the printer") { listOf("少糖", "少放冰", "A1").all { it in printed() } }
    }

    /** Stash the order printing its kitchen ticket, then retrieve it into the cart. */
    @Test
    fun stashWithKitchenTicketAndRetrieve() {
        val page = PosPage.open()
        page.addGoods("柠檬茶")
        page.addGoods("珍珠奶茶")
        page.tapMoreFunction("hangorderandprint")
        AppTestSupport.waitUntil(20_000, "the kitchen ticket") { "制作单" in printed() && "珍珠奶茶" in printed() }
        AppTestSupport.waitUntil(10_000, "an empty cart") { page.cart.isEmpty() }
        page.tapFunction("hangorder")
        val stashed = page.dialog<ExtractOrderDialog>()
        // The dialog shows at once; the stashed orders fill it when its database query returns.
        AppTestSupport.waitUntil(10_000, "the stashed order in the dialog") { "¥ 27.00" in PosPage.dialogTexts(stashed) }
        page.click(stashed.viewOf(R.id.tv_confirm))
        AppTestSupport.waitUntil(10_000, "the retrieved order") { page.cart.size == 2 }
        assertEquals(setOf("柠檬茶", "珍珠奶茶"), page.cartNames().toSet())
    }

    /** After a tea is paid in cash, "reprint last order" prints its bill again. */
    @Test
    fun reprintLastOrder() {
        val page = PosPage.open()
        page.addGoods("柠檬茶")
        page.tapPayFunction("cash")
        val table = page.dialog<InputTableBrandDialog>()
        page.tapText(table.viewOf(R.id.npv), "8")
        page.click(table.viewOf(R.id.tv_confirm))
        val cash = page.dialog<CashPaymentDialog>()
        val orderNo = page.order.currentOrder.orderNo.also { check(it.isNotEmpty()) }
        page.click(cash.viewOf(R.id.btn_finish_pay))
        // Each ticket ends with the cut command (GS V), so the piece after the last cut is not yet whole; the kitchen
        // ticket names the order too.
        fun bills() = printed().split("\u001dV").dropLast(1).count { "结账单" in it && orderNo in it }
        AppTestSupport.waitUntil(20_000, "the paid order's bill") { bills() == 1 && page.cart.isEmpty() }
        page.tapMoreFunction("makeuporder")
        AppTestSupport.waitUntil(20_000, "the bill printed again") { bills() == 2 }
        assertTrue(printed().substringAfterLast(orderNo).contains("柠檬茶"))
    }

    /** Petty cash asked at the start opens the drawer; the more grid's drawer button opens it again. */
    @Test
    fun pettyCashAndCashDrawer() {
        val page = PosPage.open()
        val before = IminSDKManager.cashBoxOpenings
        val petty = page.dialog<PettyCashDialog>()
        page.typeNumberPad(petty.viewOf(R.id.npv), "200")
        page.click(petty.viewOf(R.id.tv_confirm))
        AppTestSupport.waitUntil(10_000, "the drawer to open") { IminSDKManager.cashBoxOpenings == before + 1 }
        assertEquals(0, BigDecimal(page.fragment.normalMainViewModel.coreServer.basicData.user().pettyCash).compareTo(BigDecimal(200)))
        page.tapMoreFunction("opencashbox")
        assertEquals(before + 2, IminSDKManager.cashBoxOpenings)
    }

    /** The supervisor (seed account 002) authorises a button the cashier's role lacks. */
    private fun PosPage.authorise(button: String) {
        val auth = dialog<TempAuthAccountDialog>()
        assertTrue(PosPage.dialogTexts(auth).any { "“$button”需要授权" in it })
        auth.viewOf<EditText>(R.id.et_login_sin_account).requestFocus()
        typeLoginPad(auth.viewOf(R.id.npv), "002")
        auth.viewOf<EditText>(R.id.et_login_sin_password).requestFocus()
        typeLoginPad(auth.viewOf(R.id.npv), "888888")
        click(auth.viewOf(R.id.btn_enter))
        waitForToast("授权成功")
    }

    /** The cashier may not change prices, cancel orders or settle the day; a supervisor authorises each. */
    @Test
    fun supervisorAuthorisesPriceCancelAndDayEnd() {
        val page = PosPage.open()
        page.addGoods("柠檬茶")
        page.tapFunction("changePrice")
        page.authorise("改价")
        val price = page.dialog<ChangeSalePriceDialog>()
        page.typeNumberPad(price.viewOf(R.id.npv_change_num), "10")
        price.viewOf<EditText>(R.id.et_reason).setText("试饮")
        page.click(price.viewOf(R.id.tv_confirm))
        AppTestSupport.waitUntil(10_000, "the new price") { page.total() == "10.00" }

        page.tapFunction("wholeordercancel")
        page.authorise("整单取消")
        AppTestSupport.waitUntil(10_000, "the order cancelled (dialogs ${page.shownDialogs().map { it.javaClass.simpleName }})") { page.cart.isEmpty() }

        page.tapMoreFunction("daysettlement")
        page.authorise("日结")
        val confirm = page.waitForDialog { it is CommonHintDialog && PosPage.dialogTexts(it).any { t -> "确定日结吗" in t } }
        page.click(confirm.viewOf(R.id.tv_confirm))
        page.waitForToast("日结成功", 20_000)
    }

    /** A cashier whose role lacks 加量 and 挂单 needs a supervisor at the add and stash buttons, and none to retrieve. */
    @Test
    fun quantityAndStashButtonsCheckTheirOwnRights() {
        val page = PosPage.open()
        val rights = page.fragment.normalMainViewModel.coreServer.basicData.accountPermissionList
        AppTestSupport.waitUntil(10_000, "the cashier's rights") { "qc.diandan.jialiang" in rights }
        rights.removeAll(listOf("qc.diandan.jialiang", "qc.diandan.guadan"))
        page.addGoods("柠檬茶")
        page.click(page.fragment.binding.layoutLeftShop.ivFunctionAdd)
        page.authorise("加量")
        AppTestSupport.waitUntil(10_000, "quantity 2 shown") { page.fragment.binding.layoutLeftShop.tvFunctionQty.text.toString() == "2" }
        page.tapFunction("hangorder")
        page.authorise("挂单")
        AppTestSupport.waitUntil(10_000, "an empty cart") { page.cart.isEmpty() }
        page.tapFunction("hangorder")
        page.dialog<ExtractOrderDialog>()
    }

    /** Side dishes (a sold-out one refused) and the large cup for the selected line; a set meal with its chosen drink. */
    @Test
    fun specSideDishAndSetMeal() {
        val page = PosPage.open()
        page.addGoods("珍珠奶茶")
        val choose = page.fragment.binding.layoutRightContent.viewStubPracticeDish.root!!
        page.tapText(choose, "椰果/份")
        val soldOut = page.waitForDialog { it is CommonHintDialog }
        assertTrue(PosPage.dialogTexts(soldOut).containsAll(listOf("以下商品库存不足，禁止加购！", "椰果/份")))
        soldOut.dismiss()
        page.tapText(choose, "珍珠/份")
        AppTestSupport.waitUntil(10_000, "珍珠 on the line") { page.total() == "17.00" }
        page.tapText(choose, "¥ 18.00")
        AppTestSupport.waitUntil(10_000, "the large cup") { page.order.currentGoods?.salesPrice?.compareTo(BigDecimal(18)) == 0 }

        page.tapLargeCategory("套餐")
        page.tapGoods("奶茶薯条套餐")
        val meal = page.dialog<com.weltanix.pos.ui.dialog.AddCombinationGoodsDialog>()
        page.tapText(meal.viewOf(R.id.recycler_combination_group), "珍珠奶茶/大杯")
        page.click(meal.viewOf(R.id.rb_dish))
        page.tapText(meal.viewOf(R.id.recycler_practice), "珍珠/份")
        page.click(meal.viewOf(R.id.tv_confirm))
        AppTestSupport.waitUntil(10_000, "the set meal in the cart") { "奶茶薯条套餐" in page.cartNames() }
        val setMeal = page.cart.first { it.goodsName == "奶茶薯条套餐" }
        assertEquals(listOf("100102", "100501"), setMeal.goodsAssemblyList.map { it.skuId })
        // 22.00 and the large cup's surcharge of 3.00.
        assertEquals(0, setMeal.salesPrice.compareTo(BigDecimal(25)))
        // Opening the set meal again starts its side dishes at 0 and leaves the drink's 珍珠 in the cart alone.
        page.tapGoods("奶茶薯条套餐")
        page.dialog<com.weltanix.pos.ui.dialog.AddCombinationGoodsDialog>()
        val side = setMeal.goodsAssemblyList.first { it.skuId == "100102" }.sideDishSelectList.single()
        assertEquals("珍珠" to 1, side.goodsName to side.goodsQty.toInt())
    }

    /** A set meal of required groups only, its milk teas short of a required side dish, opens its dialog instead of going straight into the cart. */
    @Test
    fun setMealWaitsForARequiredSideDish() {
        PosPage.restartBackendWith { seed ->
            seed.getAsJsonArray("combinationGroups").forEach { it.asJsonObject.addProperty("comType", 1) }
            seed.getAsJsonArray("sideDishGroups")[0].asJsonObject.apply { addProperty("limitNumType", 2); addProperty("limitNum", 1) }
        }
        val page = PosPage.open()
        page.tapLargeCategory("套餐")
        page.tapGoods("奶茶薯条套餐")
        page.dialog<com.weltanix.pos.ui.dialog.AddCombinationGoodsDialog>()
        assertTrue(page.cartNames().isEmpty())
    }

    /**
     * Opens the practice and side dish dialog on [goods] of the cart, as the panel would, with its groups. Its list redraws a
     * tapped group in place: under Robolectric the change animation leaves focus in the detached old row, and the dialog's
     * NestedScrollView throws on it.
     */
    private fun PosPage.choosePracticeAndDish(goods: OrderGoodsModel) = ChoosePracticeAndDishDialog(main).apply {
        showDialog(goods, order.getSideDish(goods.goodsId), order.getGoodsPractice(goods.goodsId), false) {}
        findViewById<RecyclerView>(R.id.recycler_group)!!.itemAnimator = null
    }

    /** 2 teas edited in the practice and side dish dialog, 珍珠 short: backed out of at the stock hint, confirmed again and accepted, they keep their practices and get 1 珍珠 each. */
    @Test
    fun practiceAndDishDialogConfirmedAgain() {
        PosPage.restartBackendWith { seed ->
            seed.getAsJsonArray("soldOut").add(JsonParser.parseString("""{"skuId":"100601","soldOutSettingId":"SO3","dailySaleNum":1,"isLimitSale":1,"isForceSoldOut":0,"isShopSyncDelivery":0,"shopSafetyNum":0}"""))
        }
        val page = PosPage.open()
        page.addGoods("珍珠奶茶")
        page.click(page.fragment.binding.layoutLeftShop.ivFunctionAdd)
        val tea = page.cart.single()
        AppTestSupport.waitUntil(10_000, "2 珍珠奶茶") { tea.goodsQty.compareTo(BigDecimal(2)) == 0 }
        val dialog = page.choosePracticeAndDish(tea)
        page.click(dialog.viewOf(R.id.rb_dish))
        page.tapText(dialog.viewOf(R.id.recycler_group), "珍珠/份")
        listOf(R.id.tv_cancel, R.id.tv_confirm).forEach { answer ->
            page.click(dialog.viewOf(R.id.tv_confirm))
            page.click(page.waitForDialog { it is CommonHintDialog && "是否继续加购" in PosPage.dialogTexts(it).joinToString() }.viewOf(answer))
        }
        AppTestSupport.waitUntil(10_000, "珍珠 on the teas (dialogs ${page.shownDialogs().map { PosPage.dialogTexts(it) }})") { tea.sideDishSelectList.isNotEmpty() }
        assertEquals(listOf("少冰,全糖", "2"), listOf(tea.practice, tea.sideDishSelectList.single().goodsQty.stripTrailingZeros().toPlainString()))
    }

    /** A set meal's price adds the paid practice chosen for each of its details in the practice and side dish dialog. */
    @Test
    fun setMealAddsEachDetailsPaidPractice() {
        PosPage.restartBackendWith { seed ->
            seed.getAsJsonArray("practices").map { it.asJsonObject }.first { it.get("practiceItemName").asString == "加奶盖" }.addProperty("addPriceType", 2)
            seed.getAsJsonArray("practiceGroups").add(JsonParser.parseString("""{"id":3,"goodsId":"1005","practiceId":"P3","practiceName":"风味","limitNumType":1,"limitNum":0,"isRepeat":0,"sortIndex":3}"""))
            seed.getAsJsonArray("practices").add(JsonParser.parseString("""{"id":7,"goodsId":"1005","practiceId":"P3","practiceItemId":"P3-1","practiceItemName":"加芝士","addPriceType":2,"addPrice":2,"isDefault":0,"isRec":0,"sortIndex":1,"remark":""}"""))
        }
        val page = PosPage.open()
        page.tapLargeCategory("套餐")
        page.tapGoods("奶茶薯条套餐")
        val meal = page.dialog<com.weltanix.pos.ui.dialog.AddCombinationGoodsDialog>()
        page.tapText(meal.viewOf(R.id.recycler_combination_group), "珍珠奶茶/中杯")
        page.click(meal.viewOf(R.id.tv_confirm))
        AppTestSupport.waitUntil(10_000, "the set meal in the cart") { "奶茶薯条套餐" in page.cartNames() }
        val setMeal = page.cart.single()
        listOf("100501" to "加芝士", "100101" to "加奶盖").forEach { (sku, practice) ->
            val dialog = page.choosePracticeAndDish(setMeal.goodsAssemblyList.first { it.skuId == sku })
            page.tapText(dialog.viewOf(R.id.recycler_group), practice)
            page.click(dialog.viewOf(R.id.tv_confirm))
            AppTestSupport.waitUntil(10_000, "$practice confirmed (dialogs ${page.shownDialogs().map { PosPage.dialogTexts(it) }})") { !dialog.isShowing }
        }
        // 22.00, the fries' 2.00 and the tea's 3.00.
        assertEquals("27.00", setMeal.salesPrice.setScale(2).toPlainString())
    }

    /** Tapping a practice not yet chosen in the all-practices grid hands it on to the dialog once. */
    @Test
    fun allPracticesGridHandsOnATapOnce() {
        val page = PosPage.open()
        val handed = mutableListOf<String>()
        val adapter = AllPracticeDetailAdapter { handed += it.practiceItemName }
        adapter.list = listOf(PracticeModel(practiceItemName = "少冰", addPriceType = 1, addPrice = BigDecimal.ZERO, practiceId = "P1"))
        val row = adapter.onCreateViewHolder(FrameLayout(page.main), 0).also { adapter.onBindViewHolder(it, 0) }
        row.itemView.performClick()
        assertEquals(listOf("少冰"), handed)
    }

    /** Typing a card number is refused (the store allows cards and codes only); a scanned member card logs its member in. */
    @Test
    fun memberLoginByCard() {
        val page = PosPage.open()
        page.click(page.fragment.binding.layoutLeftShop.layoutTitle.tvMemberLogin)
        val login = page.dialog<com.weltanix.pos.ui.dialog.MemberLoginDialog>()
        page.typeNumberPad(login.viewOf(R.id.npv), "8")
        page.waitForToast("请刷卡或扫码")
        page.scan("8800000001")
        AppTestSupport.waitUntil(10_000, "the member logged in") { page.order.memberCardInfo.value?.customerName == "张小明" }
        assertTrue(PosPage.texts(page.fragment.binding.layoutLeftShop.layoutTitle.root).contains("张小明"))
    }

    /** A price changed in the back office reaches the goods after a manual sync. */
    @Test
    fun manualSyncBringsNewPrices() {
        val page = PosPage.open()
        val seed = com.google.gson.JsonParser.parseString(java.io.File("stubs/server/backend-seed.json").readText()).asJsonObject
        val goods = seed.getAsJsonArray("goods")
        goods.map { it.asJsonObject }.first { it.get("goodsName").asString == "柠檬茶" }.addProperty("salesPrice", 13)
        standin.backend.BackendServer.current().change("goods", goods.toString())
        page.tapMoreFunction("syncdata")
        page.waitForToast("同步成功", 30_000)
        AppTestSupport.waitUntil(10_000, "the goods reloaded") {
            page.fragment.normalMainViewModel.goodDataLiveData.value!!.any { it.goodsName == "柠檬茶" && it.salesPrice.compareTo(BigDecimal(13)) == 0 }
        }
        page.addGoods("柠檬茶")
        assertEquals("13.00", page.total())
    }
}
