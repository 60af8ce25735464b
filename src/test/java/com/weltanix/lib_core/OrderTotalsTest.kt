/*
 * Checks the amounts an order model derives from its lines and how the subject use cases change
 * them. The cases cover line sale amounts with practices, side dishes and weighed goods,
 * single-line and whole-order discounts, giving goods away, undoing a discount, wipe-zero with
 * part payments, and the packing fee. Each test builds lines with the shared line and order
 * helpers and runs use cases through runOk against one CoreServer. The tests extend that server's
 * basic data with store parameters and a gift subject. Assertions follow the totals after each
 * step, so the order of use case calls matters.
 */
package com.weltanix.lib_core

import android.app.Application
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_core.print.asPrint
import com.weltanix.lib_core.usecase.subject.GenerateCashSubjectParams
import com.weltanix.lib_core.usecase.subject.GenerateCashSubjectUseCase
import com.weltanix.lib_core.usecase.subject.GenerateGiveSubjectUseCase
import com.weltanix.lib_core.usecase.subject.GenerateGoodsDiscountSubjectUseCase
import com.weltanix.lib_core.usecase.subject.GenerateOrderDiscountSubjectUseCase
import com.weltanix.lib_core.usecase.subject.GiveParams
import com.weltanix.lib_core.usecase.subject.GoodsDiscountParams
import com.weltanix.lib_core.usecase.subject.MoneyWipeZeroParams
import com.weltanix.lib_core.usecase.subject.MoneyWipeZeroUseCase
import com.weltanix.lib_core.usecase.subject.OrderDiscountParams
import com.weltanix.lib_core.util.AverageUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What an order costs and what is left to pay, as the cashier screen and the upload read them. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class OrderTotalsTest {

    /**
     * JUnit makes a new test instance for each test, so subjects and parameters added to basicData
     * do not carry over between tests.
     */
    private val server = coreServer()

    /** The store's gift subject, which giving goods books against. */
    private fun addGiveGoodsSubject() {
        // Giving goods away books against this subject, so tests that call
        // GenerateGiveSubjectUseCase add it first.
        server.basicData.subjects.add(
            SubjectModel(paySubjectCode = SubjectType.GIVEGOODS.subjectCode, paySubjectName = SubjectType.GIVEGOODS.subjectName,
                paySubjectGroupCode = SubjectGroupType.billDiscount.groupCode, paySubjectGroupName = SubjectGroupType.billDiscount.groupName)
        )
    }

    @Test
    fun linesCountPriceTimesQtyPracticesSideDishesAndWeighedGoods() {
        val noodles = line("noodles", "12.00", 2, practice = "1.50")
        noodles.sideDishSelectList.add(line("egg", "2.00", 2))
        val meat = line("meat", "30.00", 1, practice = "3.00").apply { isWeight = 1; goodsQty = money("0.5") }
        val order = order(noodles, meat)

        assertEquals(money("27.00"), noodles.goodsSaleAmount)          // 2 × 12 + 2 packages × 1.50
        assertEquals(money("18.00"), meat.goodsSaleAmount)             // 0.5 kg × 30 + 3.00 once
        assertEquals(money("49.00"), order.orderTotalAmount)           // side dish 2 × 2.00 counts too
        // Total qty is 2 noodles plus 0.5 kg of meat; the egg's qty of 2 is left out, since
        // counting it would give 4.5.
        assertEquals(money("2.5"), order.goodsTotalQty)
        assertEquals(3, order.goodsTotalPackage)                       // 2 packages of noodles, weighed meat counts 1
        // Nothing is paid yet, so the whole 49.00 is still to pay.
        assertEquals(money("49.00"), order.orderUnPaidPayAmount)
        assertFalse(order.isSettledFinish)
    }

    @Test
    fun itemDiscountWholeOrderDiscountAndGiftLowerWhatIsLeftToPay() {
        addGiveGoodsSubject()
        val noodles = line("noodles", "12.00", 2)
        val tea = line("tea", "5.00", 3)
        val order = order(noodles, tea)
        // 2 × 12.00 + 3 × 5.00.
        assertEquals(money("39.00"), order.orderTotalAmount)

        GenerateGoodsDiscountSubjectUseCase(server).runOk(GoodsDiscountParams(order, noodles, money("4.00"), "老顾客"))
        assertEquals(money("20.00"), noodles.goodsPayAmount)
        // The 4.00 item discount comes off both the noodle line, 24.00 to 20.00, and the order,
        // 39.00 to 35.00.
        assertEquals(money("35.00"), order.orderUnPaidPayAmount)

        // One of three teas is given away: the line splits, the gift line's 5.00 is discounted.
        GenerateGiveSubjectUseCase(server).runOk(GiveParams(order, tea, 1, "招待"))
        assertEquals(3, order.goodsList.size)
        assertEquals(1, order.goodsList.count { it.isGift == 1 })
        assertEquals(money("39.00"), order.orderTotalAmount)
        // The total still counts the given tea at 39.00, while the amount to pay drops by its
        // 5.00, from 35.00 to 30.00.
        assertEquals(money("30.00"), order.orderUnPaidPayAmount)

        // The whole-order discount is spread over the lines still to pay; the gift line gets none.
        GenerateOrderDiscountSubjectUseCase(server).runOk(OrderDiscountParams(order, money("6.00"), "整单"))
        assertEquals(money("24.00"), order.orderUnPaidPayAmount)
        val shares = order.goodsList.map { g -> g.goodsCouponList.filter { it.paySubjectCode == SubjectType.ORDERDISCOUNT.subjectCode }.sumOf { it.discountAmount } }
        // Summing each line's whole-order discount coupons gives back the full 6.00, so spreading
        // it over the lines loses nothing.
        assertEquals(money("6.00"), shares.fold(money("0")) { a, b -> a + b })
        assertEquals(money("0"), shares[order.goodsList.indexOfFirst { it.isGift == 1 }])
    }

    @Test
    fun undoingOneLinesDiscountKeepsTheOtherLinesDiscount() {
        val noodles = line("noodles", "12.00", 1)
        val tea = line("tea", "15.00", 1)
        val order = order(noodles, tea)
        // Both at 90, then noodles set back to 100: the discount dialog sends a zero amount.
        GenerateGoodsDiscountSubjectUseCase(server).runOk(GoodsDiscountParams(order, noodles, money("1.20"), ""))
        GenerateGoodsDiscountSubjectUseCase(server).runOk(GoodsDiscountParams(order, tea, money("1.50"), ""))
        GenerateGoodsDiscountSubjectUseCase(server).runOk(GoodsDiscountParams(order, noodles, money("0"), ""))

        assertEquals(listOf(money("1.50")), order.subjectList.filter { it.paySubjectCode == SubjectType.ORDERGOOD.subjectCode }.map { it.payAmount })
        // Only tea's 1.50 is left: 12.00 + 15.00 − 1.50 = 25.50.
        assertEquals(money("25.50"), order.orderUnPaidPayAmount)
    }

    @Test
    fun sideDishesGivenOneAfterTheOtherEachKeepTheirGiftCoupon() {
        addGiveGoodsSubject()
        // detailId 1 here and fixingsRelationId 1 on each side dish tie the side dishes to this
        // line.
        val noodles = line("noodles", "12.00", 1).apply { detailId = 1 }
        fun side(name: String, price: String) = line(name, price, 1).apply { goodsType = GoodsType.SIDE_DISH.value; fixingsRelationId = 1 }
        val egg = side("egg", "2.00")
        noodles.sideDishSelectList.addAll(listOf(egg, side("tofu", "3.00")))
        val order = order(noodles)

        // The second side dish is given first, then the first one.
        GenerateGiveSubjectUseCase(server).runOk(GiveParams(order, noodles.sideDishSelectList[1], 1, "招待"))
        GenerateGiveSubjectUseCase(server).runOk(GiveParams(order, egg, 1, "招待"))

        fun gifts(name: String) = noodles.sideDishSelectList.single { it.goodsName == name }.goodsCouponList
            .filter { it.paySubjectCode == SubjectType.GIVEGOODS.subjectCode }.map { it.discountAmount }
        assertEquals(listOf(money("2.00")), gifts("egg"))
        assertEquals(listOf(money("3.00")), gifts("tofu"))
        // Both gifts land in one gift subject of 2.00 + 3.00, rather than the second replacing the
        // first.
        assertEquals(money("5.00"), order.subjectList.single { it.paySubjectCode == SubjectType.GIVEGOODS.subjectCode }.payAmount)
    }

    /** Giving one of two noodles splits off a gift line whose side dish is its own detail, not the paid line's. */
    @Test
    fun aGiftSplitOffALineHasItsOwnSideDishDetails() {
        addGiveGoodsSubject()
        val noodles = line("noodles", "12.00", 2).apply { detailId = 1 }
        noodles.sideDishSelectList.add(line("egg", "2.00", 2).apply { goodsType = GoodsType.SIDE_DISH.value; fixingsRelationId = 1; detailId = 2 })
        val order = order(noodles)

        // Giving 1 of the qty 2 splits the line, so the side dishes across the lines must carry
        // two different detailIds rather than 2 on both.
        GenerateGiveSubjectUseCase(server).runOk(GiveParams(order, noodles, 1, "招待"))

        val sideDishIds = order.goodsList.flatMap { it.sideDishSelectList }.map { it.detailId }
        assertEquals(2, sideDishIds.distinct().size)
    }

    @Test
    fun wipeZeroThenPartialPaymentsUntilNothingIsLeft() {
        server.setParam(OrgBusinessParamsType.ROUNDING_RULE_PAYMENT_METHOD, "0")
        server.setParam(OrgBusinessParamsType.BILL_ROUNDING_MODE, "6")   // 向上抹零到元: cut the jiao and fen
        val order = order(line("noodles", "12.68", 1), line("tea", "5.00", 1))

        MoneyWipeZeroUseCase(server).runOk(MoneyWipeZeroParams(order, "1"))
        // 12.68 + 5.00 = 17.68, and wiping 0.68 leaves 17.00 to pay.
        assertEquals(money("0.68"), order.wipeZeroAmount)
        assertEquals(money("17.00"), order.orderUnPaidPayAmount)
        // A second wipe is refused: the order keeps one wipe-zero.
        assertTrue(kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { MoneyWipeZeroUseCase(server).run(MoneyWipeZeroParams(order, "1")) }.isLeft)

        GenerateCashSubjectUseCase(server).runOk(GenerateCashSubjectParams(order, money("10.00")))
        assertEquals(money("10.00"), order.actualPayAmount)
        // 17.00 − 10.00 cash leaves 7.00.
        assertEquals(money("7.00"), order.orderUnPaidPayAmount)
        assertFalse(order.isSettledFinish)

        GenerateCashSubjectUseCase(server).runOk(GenerateCashSubjectParams(order, money("7.00")))
        assertEquals(money("0.00"), order.orderUnPaidPayAmount)
        // The second payment covers exactly the 7.00 left, so the unpaid amount reaches 0.00 and
        // the order counts as settled.
        assertTrue(order.isSettledFinish)
        // Each line carries its share of the payments: together they make the paid total.
        assertEquals(money("17.00"), order.goodsList.sumOf { it.actualReceiptAmount })
    }

    @Test
    fun packingFeeIsOneLineOfTheOrderAndLeftOutOfThePrintedGoods() {
        // 2 × 1.00 packing charge matches the 2.00 fee line built below.
        val noodles = line("noodles", "12.00", 2).apply { packageMark = 1; packingCharge = money("1.00") }
        // getSpecialGoods builds the fee line from a code and a name; the fields set here mark it
        // as a package fee priced at 2.00 × 1.
        val fee = server.getSpecialGoods("DBF0001", "打包费").apply {
            goodsType = GoodsType.SPECIAL_GOODS.value; supplyGoodsType = GoodsType.PACKAGE_FEE.value
            salesPrice = money("2.00"); originSalesPrice = money("2.00"); goodsQty = money("1"); goodsPackage = 1
        }
        val order = order(noodles, fee)

        // 24.00 for the noodles plus the 2.00 fee line.
        assertEquals(money("26.00"), order.orderTotalAmount)
        AverageUtil.updatePackageGoods(server, order)
        assertEquals(1, order.goodsPackageList.size)                   // one fee row per packed line
        assertEquals(money("2.00"), order.goodsPackageList[0].goodsSaleAmount)

        val print = order.asPrint()
        // The printed goods list leaves out the fee line, which shows up as packageAmount instead.
        assertEquals(listOf("noodles"), print.goodsList.map { it.goodsName })
        assertEquals(money("2.00"), print.packageAmount)
        assertEquals(money("2"), print.goodsTotalQty)                  // the fee line is not a goods item
        assertEquals(money("26.00"), print.orderTotalAmount)
    }
}
