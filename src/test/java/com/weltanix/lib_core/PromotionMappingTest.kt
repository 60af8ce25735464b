/*
 * Checks how a cart maps to a promotion request and how a promotion answer is written back onto
 * the order. cart builds three lines: noodles with a practice surcharge and an egg side dish, tea
 * carrying a platform coupon, and rice. The first test builds the request from that cart and
 * checks its store ids, goods, prices and side dishes. The second parses an answer with Gson and
 * runs GeneratePromotionSubjectUseCase, which changes the order in place; the test then checks the
 * subject, the line order and the totals. The last test checks equality of CouponPreVerifyResp.
 */
package com.weltanix.lib_core

import android.app.Application
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.usecase.promotion.ExecutePromotionParams
import com.weltanix.lib_core.usecase.subject.GeneratePromotionSubjectParams
import com.weltanix.lib_core.usecase.subject.GeneratePromotionSubjectUseCase
import com.weltanix.lib_data.remote.entity.CouponPreVerifyResp
import com.weltanix.lib_data.remote.entity.PromotionResp
import com.weltanix.lib_data.remote.entity.StoreModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cart as the promotion engine is asked about it, and its answer put back on the order. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class PromotionMappingTest {

    /**
     * groupId 10 and orgId 20 are the values the request test expects to see copied into the
     * promotion request.
     */
    private val server = coreServer().apply { basicData.store = StoreModel(groupId = "10", orgId = "20", orgName = "一号店") }

    /** Noodles at 12.00 with a 1.50 practice (sold at 13.50) and an egg side dish; tea paid by a platform coupon. */
    private fun cart() = order(
        line("noodles", "13.50", 2, practice = "1.50").apply {
            // 12.00 is the 13.50 line price less the 1.50 practice, and it is the salePrice the
            // request is expected to carry.
            originSalesPrice = money("12.00")
            // Two eggs at 2.00 add 4.00 to the order total, which is part of the 39.00 checked
            // later.
            sideDishSelectList.add(line("egg", "2.00", 2).apply { convertRatio = money("1") })
        },
        line("tea", "5.00", 1).apply { thirdCoupon = CouponPreVerifyResp(certificateNo = "MT-1").apply { payQuantity = money("1") } },
        line("rice", "3.00", 1),
    ).apply { oldGoodsList.addAll(goodsList) }

    @Test
    fun requestCarriesEachLineWithoutItsSurchargeAndLeavesCouponGoodsOut() {
        val req = ExecutePromotionParams(cart(), null, null).buildPromotionReq(server)

        assertEquals("10", req.groupId)
        assertEquals("20", req.order.orgId)
        assertEquals("A1", req.order.orderNo)
        // Each request line is identified by its extInfo. The tea line, which carries a
        // thirdCoupon, is left out, so the request holds only noodles and rice.
        assertEquals(listOf("seq-noodles", "seq-rice"), req.order.goods.map { it.extInfo })
        val noodles = req.order.goods[0]
        assertEquals("g-noodles", noodles.goodsId)
        assertEquals(money("2"), noodles.buyCount)
        assertEquals(money("12.00"), noodles.salePrice)                 // 13.50 less the 1.50 practice
        assertEquals(money("1.50"), noodles.increasePrice)
        // The !! fails the test if the noodles carry no side-dish list; single requires exactly
        // one side dish.
        val egg = noodles.jardinieres!!.single()
        assertEquals("sku-egg", egg.skuId)
        assertEquals(3, egg.goodsType)                                  // side dishes go as type 3
        assertEquals(money("1"), egg.buyCount)                          // one egg per package
        // A side dish is sent without a nested list of its own.
        assertNull(egg.jardinieres)
    }

    @Test
    fun answeredDiscountBecomesASubjectAndACouponOnTheLineItNamed() {
        val order = cart()
        val resp = JsonUtil.gson.fromJson(
            """{"success":true,"code":"000","checkResult":0,"failReason":"",
               "calrResults":[{"promotionId":"P1","promotionName":"满20减5","promotionCode":"MJ","promotionType":1001,
                               "promotionAmount":5.00,"ruleEngineId":"R1"}],
               "order":{"orgId":"20","orgPath":"","distributionPrice":0,"goods":[
                 {"goodsId":"g-noodles","goodsName":"noodles","skuId":"sku-noodles","buyCount":2,"salePrice":12.00,
                  "promotionAmount":5.00,"goodsType":0,"extInfo":"seq-noodles",
                  "executeHistorys":[{"promotionAmount":5.00,"promotionId":"P1"}]},
                 {"goodsId":"g-rice","goodsName":"rice","skuId":"sku-rice","buyCount":1,"salePrice":3.00,
                  "promotionAmount":0,"goodsType":0,"extInfo":"seq-rice"}]}}""",
            PromotionResp::class.java
        )

        // The use case writes the subject and the rebuilt goods straight onto order, which the
        // assertions below read.
        val result = GeneratePromotionSubjectUseCase(server).runOk(GeneratePromotionSubjectParams(order, resp, null))

        assertEquals(listOf("P1"), result.alreadyExecutePromotion.map { it.promotionId })
        // The 5.00 promotion becomes the order's only subject, under the ORDERMARKET code.
        val subject = order.subjectList.single()
        assertEquals(SubjectType.ORDERMARKET.subjectCode, subject.paySubjectCode)
        assertEquals(money("5.00"), subject.payAmount)
        // The platform-coupon line is kept; the others are rebuilt from the answer, in its order.
        assertEquals(listOf("tea", "noodles", "rice"), order.goodsList.map { it.goodsName })
        // The noodles sit at index 1 because the kept coupon line comes first.
        val noodles = order.goodsList[1]
        assertEquals(money("5.00"), noodles.goodsDiscountAmount)
        assertEquals(listOf("egg"), noodles.sideDishSelectList.map { it.goodsName })
        assertEquals(money("39.00"), order.orderTotalAmount)            // noodles 27.00, egg 4.00, tea 5.00, rice 3.00
        // 39.00 − 5.00 − 5.00 = 29.00.
        assertEquals(money("29.00"), order.orderUnPaidPayAmount)        // less the 5.00 promotion and the 5.00 platform coupon
    }

    /** The same platform coupon verified twice, with other amounts and counts, is one coupon, also in a hash set. */
    @Test
    fun aCouponVerifiedAgainIsTheSameCoupon() {
        val first = CouponPreVerifyResp(certificateNo = "MT-1", voucherCode = "V1", promotionAmount = money("5.00"), remainQuantity = 2)
        val again = CouponPreVerifyResp(certificateNo = "MT-1", voucherCode = "V1", promotionAmount = money("4.50"), remainQuantity = 1)
        // The two differ only in promotionAmount and remainQuantity, so equality is expected to
        // ignore both fields. The hash set check below also requires the hash codes to agree.
        assertEquals(first, again)
        assertEquals(1, hashSetOf(first, again).size)
    }
}
