package com.weltanix.pos.jobs.pay

import android.widget.TextView
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.jobs.pay.PayScreen.checkout
import com.weltanix.pos.jobs.pay.PayScreen.dialog
import com.weltanix.pos.jobs.pay.PayScreen.keys
import com.weltanix.pos.jobs.pay.PayScreen.settledOrders
import com.weltanix.pos.jobs.pay.PayScreen.subject
import com.weltanix.pos.jobs.pay.PayScreen.tapText
import com.weltanix.pos.ui.dialog.AddGoodsByThirdCouponDialog
import com.weltanix.pos.ui.dialog.CashPaymentDialog
import com.weltanix.pos.ui.dialog.CommonHintDialog
import com.weltanix.pos.ui.dialog.CouponConsumeDialog
import com.weltanix.pos.ui.dialog.EGiftCardPayDialog
import com.weltanix.pos.ui.dialog.LoadingDialog
import com.weltanix.pos.ui.dialog.MemberPayVerifyDialog
import com.weltanix.pos.ui.dialog.MemberPaymentDialog
import com.weltanix.pos.ui.dialog.OtherPaymentDialog
import com.weltanix.pos.ui.dialog.VoucherPayDialog
import com.weltanix.pos.ui.dialog.MoreFunctionDialog
import com.weltanix.pos.ui.dialog.PaymentErrorDialog
import com.weltanix.pos.ui.dialog.ScanPaymentDialog
import com.weltanix.pos.ui.dialog.ScanPaymentQueryResultDialog
import com.weltanix.pos.ui.dialog.SupplementPaymentDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendServer
import standin.printer.NetworkPrinterListener

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class PayJobsTest {
    private lateinit var backend: BackendServer
    private var printer: NetworkPrinterListener? = null

    @Before
    fun setUp() {
        backend = AppTestSupport.setUp()
    }

    @After
    fun tearDown() {
        printer?.close()
        AppTestSupport.tearDown()
    }

    private fun text(dialog: android.app.Dialog, id: Int) = dialog.findViewById<TextView>(id)!!.text.toString()

    /** 20 in cash for a 12.00 tea shows 8.00 change; the settled order is stored, uploaded and printed. */
    @Test
    fun cashWithChangeFinishesTheOrder() {
        val bill = PayScreen.printer().also { printer = it }
        val main = PayScreen.login()
        PayScreen.tapGoods(main)
        checkout(main, "现金")
        val cash = dialog<CashPaymentDialog>()
        AppTestSupport.waitUntil(10_000, "the amount due") { text(cash, R.id.tv_cash) == "12.00" }
        keys(cash, "20")
        assertEquals("20.00", text(cash, R.id.tv_cash))
        assertTrue(text(cash, R.id.btn_finish_pay), text(cash, R.id.btn_finish_pay).contains("找零¥8.00"))
        PayScreen.tap(cash.findViewById(R.id.btn_finish_pay)!!)

        AppTestSupport.waitUntil(20_000, "the settled order") { settledOrders().isNotEmpty() }
        val order = settledOrders().single()
        assertEquals(12.0, order.actualReceiptAmount, 0.001)
        assertEquals(8.0, order.changeAmount, 0.001)
        AppTestSupport.waitUntil(20_000, "the order on the server") { backend.uploadedOrder(order.orderNo) != null }
        AppTestSupport.waitUntil(20_000, "the bill on the printer") { PayScreen.printed(bill).contains("柠檬茶") }
    }

    /** An amount keyed down to 0 is refused with a message, and the order stays unpaid. */
    @Test
    fun cashRefusesAnEmptyAmount() {
        val main = PayScreen.login()
        PayScreen.tapGoods(main)
        checkout(main, "现金")
        val cash = dialog<CashPaymentDialog>()
        AppTestSupport.waitUntil(10_000, "the amount due") { text(cash, R.id.tv_cash) == "12.00" }
        PayScreen.tap(cash.findViewById(R.id.btn_delete)!!)
        PayScreen.tap(cash.findViewById(R.id.btn_finish_pay)!!)
        PayScreen.waitToast("支付金额不能为0")
        assertTrue(cash.isShowing)
        assertTrue(settledOrders().isEmpty())
    }

    /**
     * 0.50 in cash is a partial payment; the next cash payment wipes the 0.50 still owed over the yuan
     * off by the store's rounding rule (down to the yuan), and 11.00 settles the order.
     */
    @Test
    fun partialCashPaymentThenWipeZero() {
        PayScreen.businessParams(backend, "roundingRulePaymentMethod" to "1", "billRoundingMode" to "9")
        val main = PayScreen.login()
        PayScreen.tapGoods(main)
        checkout(main, "现金")
        var cash = dialog<CashPaymentDialog>()
        AppTestSupport.waitUntil(10_000, "the amount due") { text(cash, R.id.tv_cash) == "12.00" }
        keys(cash, "0.5")
        PayScreen.tap(cash.findViewById(R.id.btn_finish_pay)!!)
        AppTestSupport.waitUntil(10_000, "the partial payment") { !cash.isShowing }
        assertTrue(settledOrders().isEmpty())

        checkout(main, "现金")
        cash = dialog()
        AppTestSupport.waitUntil(10_000, "the wiped amount due (${text(cash, R.id.tv_cash)})") { text(cash, R.id.tv_cash) == "11.00" }
        PayScreen.tap(cash.findViewById(R.id.btn_finish_pay)!!)
        AppTestSupport.waitUntil(20_000, "the settled order") { settledOrders().isNotEmpty() }
        val order = settledOrders().single()
        AppTestSupport.waitUntil(20_000, "the order on the server") { backend.uploadedOrder(order.orderNo) != null }
        assertTrue(backend.uploadedOrder(order.orderNo)!!.contains("60010006"))
    }

    /**
     * A scanned pay code that the backend refuses shows its reason; a code that stays pending is queried
     * until it is paid, and the order settles.
     */
    @Test
    fun scanPayRefusedThenPendingCodeIsQueriedUntilPaid() {
        val main = PayScreen.login()
        PayScreen.tapGoods(main)
        checkout(main, "扫码付")
        val scan = dialog<ScanPaymentDialog>()
        PayScreen.scan("134000000000000001", scan)
        val error = dialog<PaymentErrorDialog>()
        assertEquals("支付失败：付款码已失效，请顾客刷新付款码【001】", text(error, R.id.tv_message))
        PayScreen.tap(error.findViewById(R.id.tv_confirm)!!)
        PayScreen.scan("134000000000000002", scan)
        dialog<ScanPaymentQueryResultDialog>()
        AppTestSupport.waitUntil(20_000, "the pending payment paid") { settledOrders().isNotEmpty() }
        val order = settledOrders().single()
        AppTestSupport.waitUntil(20_000, "the order on the server") { backend.uploadedOrder(order.orderNo) != null }
        assertTrue(backend.uploadedOrder(order.orderNo)!!.contains("20010001"))
    }

    /** A platform coupon pays the tea and the order settles; the same coupon on the next order is refused. */
    @Test
    fun platformCouponPaysOnceAndIsRefusedTheSecondTime() {
        val main = PayScreen.login()
        repeat(2) { time ->
            PayScreen.tapGoods(main)
            checkout(main, "优惠券")
            val coupon = dialog<CouponConsumeDialog>()
            coupon.findViewById<android.widget.EditText>(R.id.et_coupon)!!.setText("MT0000000001")
            PayScreen.tap(coupon.findViewById(R.id.tv_query)!!)
            if (time == 0) AppTestSupport.waitUntil(20_000, "the settled order") { settledOrders().isNotEmpty() }
        }
        PayScreen.waitToast("券已核销")
        assertEquals(1, settledOrders().size)
    }

    /** A manual WeChat entry of the amount due settles the order under its subject. */
    @Test
    fun manualSupplementSettlesUnderItsSubject() {
        val main = PayScreen.login()
        PayScreen.tapGoods(main)
        checkout(main, "手工补录")
        val supplement = dialog<SupplementPaymentDialog>()
        tapText(supplement.window!!.decorView, "支付宝补录")
        PayScreen.tap(supplement.findViewById(R.id.tv_confirm)!!)
        AppTestSupport.waitUntil(20_000, "the settled order") { settledOrders().isNotEmpty() }
        val order = settledOrders().single()
        AppTestSupport.waitUntil(20_000, "the order on the server") { backend.uploadedOrder(order.orderNo)?.contains("70010002") == true }
    }

    /** A coupon redeemed first adds its goods (the tea); paying verifies it, and the coupon settles the order. */
    @Test
    fun couponFirstAddsItsGoodsAndPaysForThem() {
        val main = PayScreen.login()
        PayScreen.tap(main.findViewById(R.id.tv_more)!!)
        tapText(dialog<MoreFunctionDialog>().window!!.decorView, "团购先核")
        val coupon = dialog<AddGoodsByThirdCouponDialog>()
        coupon.findViewById<android.widget.EditText>(R.id.et_coupon)!!.setText("MT0000000001")
        PayScreen.tap(coupon.findViewById(R.id.tv_query)!!)
        AppTestSupport.waitUntil(10_000, "the coupon's tea in the cart") { PayScreen.inCart(main, "柠檬茶") }

        checkout(main, "结账")
        AppTestSupport.waitUntil(20_000, "the settled order") { settledOrders().isNotEmpty() }
        val order = settledOrders().single()
        AppTestSupport.waitUntil(20_000, "the order on the server") { backend.uploadedOrder(order.orderNo)?.contains("40010002") == true }
    }

    private fun card() = com.google.gson.JsonParser.parseString(backend.memberCard(MEMBER_CARD)!!).asJsonObject

    /** Changes the seed member's card in the back office (before the device looks it up). */
    private fun changeCard(vararg values: Pair<String, Int>) {
        val members = com.google.gson.JsonParser.parseString(
            String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/backend-seed.json")), Charsets.UTF_8)
        ).asJsonObject.getAsJsonArray("members")
        val card = members[0].asJsonObject.getAsJsonArray("cards")[0].asJsonObject
        values.forEach { (name, value) -> card.addProperty(name, value) }
        backend.change("members", members.toString())
    }

    /** Opens the member payment for the tea and scans the seed member's card; waits until its balance is offered. */
    private fun memberPayment(main: android.app.Activity): MemberPaymentDialog {
        PayScreen.tapGoods(main)
        checkout(main, "会员卡")
        val member = dialog<MemberPaymentDialog>()
        PayScreen.scan(MEMBER_CARD, member)
        // The card's promotion call resets the amounts; the pad is typed into only after it has offered the balance.
        AppTestSupport.waitUntil(10_000, "the card's balance offered (${text(member, R.id.et_balance)})") {
            text(member, R.id.et_balance) != "" && text(member, R.id.et_balance) != "0" && member.findViewById<android.view.View>(R.id.layout_select_card)!!.isShown
        }
        return member
    }

    /** 500 points pay 5.00 of the tea and the card's balance the other 7.00; the server's card is charged both. */
    @Test
    fun memberCardPaysWithPointsAndBalance() {
        val main = PayScreen.login()
        val member = memberPayment(main)
        assertEquals("12", text(member, R.id.et_balance).trimEnd('0').trimEnd('.'))
        val point = member.findViewById<android.widget.EditText>(R.id.et_point)!!
        point.requestFocus()
        PayScreen.tap(point)
        "500".forEach { tapText(member.findViewById(R.id.npv_right)!!, it.toString()) }
        AppTestSupport.waitUntil(10_000, "the points' deduction (${text(member, R.id.et_balance)})") {
            text(member, R.id.et_balance).trimEnd('0').trimEnd('.') == "7"
        }
        PayScreen.tap(member.findViewById(R.id.tv_finish)!!)

        AppTestSupport.waitUntil(20_000, "the settled order (last toast: ${PayScreen.toast()})") { settledOrders().isNotEmpty() }
        assertEquals(193.0, card()["moneyBalance"].asDouble, 0.001)
        assertEquals(500.0, card()["pointBalance"].asDouble, 0.001)
        val order = settledOrders().single()
        AppTestSupport.waitUntil(20_000, "the order on the server") { backend.uploadedOrder(order.orderNo)?.contains("30010003") == true }
    }

    /** Where the store refuses a card that can't pay the whole bill, a card holding 5.00 can't pay for the 12.00 tea. */
    @Test
    fun memberCardWithTooLittleBalanceIsRefused() {
        PayScreen.businessParams(backend, "memberCardMoneyNotEnoughNotPay" to "1")
        changeCard("moneyBalance" to 5, "giveBalance" to 0)
        val main = PayScreen.login()
        val member = memberPayment(main)
        PayScreen.tap(member.findViewById(R.id.tv_finish)!!)
        PayScreen.waitToast("会员卡余额不足，不能使用会员卡支付")
        assertTrue(member.isShowing)
        assertEquals(5.0, card()["moneyBalance"].asDouble, 0.001)
        assertTrue(settledOrders().isEmpty())
    }

    /** A card holding 5.00 pays part of the tea; gives the pay page, back once the member dialog has closed. */
    private fun paidPartlyByCard(): android.app.Activity {
        changeCard("moneyBalance" to 5, "giveBalance" to 0)
        val main = PayScreen.login()
        val member = memberPayment(main)
        PayScreen.tap(member.findViewById(R.id.tv_finish)!!)
        AppTestSupport.waitUntil(20_000, "the card charged (last toast: ${PayScreen.toast()})") { card()["moneyBalance"].asDouble == 0.0 }
        AppTestSupport.waitUntil(10_000, "the partial payment") { !member.isShowing }
        return main
    }

    /** A card holding 5.00 pays part of the tea; going back to add goods cancels the payment and the server refunds the card. */
    @Test
    fun cancellingAPartialMemberPaymentRefundsTheCard() {
        val main = paidPartlyByCard()
        assertTrue(settledOrders().isEmpty())

        PayScreen.tap(main.findViewById(R.id.tv_continue_add_good)!!)
        val hint = dialog<CommonHintDialog>()
        PayScreen.tap(hint.findViewById(R.id.tv_confirm)!!)
        AppTestSupport.waitUntil(20_000, "the card refunded (last toast: ${PayScreen.toast()})") { card()["moneyBalance"].asDouble == 5.0 }
    }

    /** When the card can't be refunded (the server is down), the cancel ends with a message and the card payment stays. */
    @Test
    fun cancellingAMemberPaymentTheServerCannotRefundEnds() {
        val main = paidPartlyByCard()

        BackendServer.stop()
        PayScreen.tap(main.findViewById(R.id.tv_continue_add_good)!!)
        PayScreen.tap(dialog<CommonHintDialog>().findViewById(R.id.tv_confirm)!!)
        AppTestSupport.waitUntil(20_000, "the \"撤销中...\" loading closed") { !PayScreen.isShown(LoadingDialog::class.java) }
        assertTrue(PayScreen.toast(), PayScreen.toast()!!.startsWith("服务异常"))
        assertTrue(main.findViewById<android.view.View>(R.id.tv_continue_add_good)!!.isShown)
        assertEquals(0.0, card()["moneyBalance"].asDouble, 0.001)
    }

    /** Logs in and confirms a member payment on a card whose transValidTypeDetail is [validType]; the verify dialog opens. */
    private fun memberVerify(validType: Int): Pair<MemberPaymentDialog, MemberPayVerifyDialog> {
        changeCard("transValidTypeDetail" to validType)
        val member = memberPayment(PayScreen.login())
        PayScreen.tap(member.findViewById(R.id.tv_finish)!!)
        return member to dialog()
    }

    /** A card that asks for its password refuses a wrong one; after the right one the card is charged and the order settles. */
    @Test
    fun memberPaymentIsVerifiedByPassword() {
        val (member, wrong) = memberVerify(validType = 1)
        "111111".forEach { tapText(wrong.findViewById(R.id.npv)!!, it.toString()) }
        PayScreen.waitToast("会员卡密码错误")
        assertEquals(200.0, card()["moneyBalance"].asDouble, 0.001)
        PayScreen.tap(wrong.findViewById(R.id.tv_cancel)!!)

        PayScreen.tap(member.findViewById(R.id.tv_finish)!!)
        val verify = dialog<MemberPayVerifyDialog>()
        "123456".forEach { tapText(verify.findViewById(R.id.npv)!!, it.toString()) }
        AppTestSupport.waitUntil(20_000, "the settled order (last toast: ${PayScreen.toast()})") { settledOrders().isNotEmpty() }
        assertEquals(188.0, card()["moneyBalance"].asDouble, 0.001)
    }

    /** A card that takes a password or an SMS code: a password begun with 0 comes back whole after a look at the SMS mode. */
    @Test
    fun passwordKeepsItsLeadingZeroAcrossVerifyModes() {
        val (_, verify) = memberVerify(validType = 3)
        "01234".forEach { tapText(verify.findViewById(R.id.npv)!!, it.toString()) }
        PayScreen.tap(verify.findViewById(R.id.tv_verify_security_code)!!)
        PayScreen.tap(verify.findViewById(R.id.tv_verify_fix)!!)
        assertEquals("01234", verify.findViewById<com.weltanix.pos.view.NumberPadView>(R.id.npv)!!.input)
    }

    /** Switching the member dialog's list between coupons and benefits leaves the list one gap between items. */
    @Test
    fun couponListKeepsOneGapAcrossTabSwitches() {
        val binding = com.weltanix.pos.databinding.DialogMemberPaymentBinding.inflate(android.view.LayoutInflater.from(PayScreen.login()))
        val switch = com.weltanix.pos.ui.dialog.CouponOrBenefitSwitch(
            binding, com.weltanix.pos.adapter.MemberCouponAdapter {}, com.weltanix.pos.adapter.MemberBenefitAdapter()
        )
        repeat(3) { switch(true); switch(false) }
        assertEquals(1, binding.recyclerCoupon.itemDecorationCount)
    }

    /**
     * The scanned e-gift card offers the amount due and pays the tea; the order settles under the gift card. Opened
     * again for the next order, the dialog holds no card, so confirming it charges nothing.
     */
    @Test
    fun giftCardPaysTheOrder() {
        val main = PayScreen.login()
        PayScreen.tapGoods(main)
        checkout(main, "结账")
        subject(main, "电子礼品卡")
        val gift = dialog<EGiftCardPayDialog>()
        PayScreen.scan("6600000001", gift)
        AppTestSupport.waitUntil(10_000, "the card's name") { text(gift, R.id.tv_card_name) == "100元电子礼品卡" }
        assertEquals("12", text(gift, R.id.et_amount))
        PayScreen.tap(gift.findViewById(R.id.tv_confirm)!!)
        AppTestSupport.waitUntil(20_000, "the settled order (last toast: ${PayScreen.toast()})") { settledOrders().isNotEmpty() }
        val order = settledOrders().single()
        AppTestSupport.waitUntil(20_000, "the order on the server") { backend.uploadedOrder(order.orderNo)?.contains("30010009") == true }

        // The next order: the dialog opens without the last card, so confirming charges nothing.
        PayScreen.tapGoods(main)
        checkout(main, "结账")
        subject(main, "电子礼品卡")
        PayScreen.tap(dialog<EGiftCardPayDialog>().findViewById(R.id.tv_confirm)!!)
        PayScreen.waitToast("请输入消费金额")
        assertEquals(1, settledOrders().size)
    }

    /** Two 10 vouchers pay the 12.00 tea; a third is refused as over the amount due. */
    @Test
    fun vouchersPayByFaceValueTimesCount() {
        val main = PayScreen.login()
        PayScreen.tapGoods(main)
        checkout(main, "结账")
        subject(main, "抵用券")
        val voucher = dialog<VoucherPayDialog>()
        AppTestSupport.waitUntil(10_000, "the vouchers") { PayScreen.find(voucher.findViewById(R.id.recycler_subject)!!, "10元代金券") != null }
        repeat(3) { tapText(voucher.findViewById(R.id.recycler_subject)!!, "10元代金券") }
        PayScreen.waitToast("券合计已超出未付金额")
        PayScreen.tap(voucher.findViewById(R.id.tv_confirm)!!)
        AppTestSupport.waitUntil(20_000, "the settled order (last toast: ${PayScreen.toast()})") { settledOrders().isNotEmpty() }
        val order = settledOrders().single()
        AppTestSupport.waitUntil(20_000, "the order on the server") { backend.uploadedOrder(order.orderNo)?.contains("80010001") == true }
    }

    /** Another payment method (company account) takes the amount due and settles the order under its subject. */
    @Test
    fun otherPaymentMethodSettlesTheOrder() {
        val main = PayScreen.login()
        PayScreen.tapGoods(main)
        checkout(main, "结账")
        subject(main, "企业挂账")
        val other = dialog<OtherPaymentDialog>()
        assertEquals("企业挂账", text(other, R.id.tv_title))
        PayScreen.tap(other.findViewById(R.id.tv_confirm)!!)
        AppTestSupport.waitUntil(20_000, "the settled order (last toast: ${PayScreen.toast()})") { settledOrders().isNotEmpty() }
        val order = settledOrders().single()
        AppTestSupport.waitUntil(20_000, "the order on the server") { backend.uploadedOrder(order.orderNo)?.contains("100010001") == true }
    }
}

private const val MEMBER_CARD = "8800000001"
