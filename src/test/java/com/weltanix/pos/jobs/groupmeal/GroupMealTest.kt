/*
 * Drives the canteen checkout under Robolectric on a landscape screen, from device registration
 * and login through picking goods, weighing, and paying by a scanned pay code or a member card.
 * Each test calls canteen(), which sets the meal mode before login so that login lands on
 * GroupMealConsumeActivity. It then adds goods with add() and feeds codes through scan() into
 * whichever dialog is showing. Results are read in two places: the activity-scoped
 * QuickPayViewModel, whose order number is taken before payment, and BackendServer, which is
 * polled with waitUntil until the paid order has been uploaded.
 */
package com.weltanix.pos.jobs.groupmeal

import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.enums.PosMealMode
import com.weltanix.pos.jobs.quick.Screens
import com.weltanix.pos.ui.GroupMealConsumeActivity
import com.weltanix.lib_scale.scale.ScaleBrand
import com.weltanix.lib_scale.scale.ScaleSetting
import com.weltanix.pos.ui.dialog.MemberPayVerifyDialog
import com.weltanix.pos.ui.dialog.MemberQuickPayDialogNew
import com.weltanix.pos.ui.dialog.ScanQuickPayDialog
import com.google.gson.JsonParser
import java.io.File
import java.math.BigDecimal
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.viewmodel.QuickPayViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class GroupMealTest {
    @Before fun setUp() { AppTestSupport.setUp() }
    @After fun tearDown() = AppTestSupport.tearDown()

    /** A device set to canteen mode (ModeSettingFragment): registers, logs the cashier in and returns G with its goods shown. */
    private fun canteen(): GroupMealConsumeActivity {
        // Set before login because the screen that loginToMain returns is cast to
        // GroupMealConsumeActivity, and that cast throws if any other main screen opens.
        MMKVUtil.posMode = PosMealMode.GROUP_MEAL
        val login = AppTestSupport.launchToLogin().get()
        AppTestSupport.registerDevice(login)
        val canteen = AppTestSupport.loginToMain(login).get() as GroupMealConsumeActivity
        // Waits until the goods grid has drawn 柠檬茶, the item every test here adds, so that later
        // lookups by text find its card.
        AppTestSupport.waitUntil(20_000, "the canteen goods") { Screens.find(canteen.window.decorView, "柠檬茶") != null }
        return canteen
    }

    /** Taps + on the goods card that shows [name]. */
    private fun add(canteen: GroupMealConsumeActivity, name: String) {
        // Walks up from the view showing the name through its parents until one holds the +
        // button. first() throws NoSuchElementException if no ancestor has it, for example when
        // the name is not on screen.
        val card = generateSequence(Screens.find(canteen.window.decorView, name)) { it.parent as? View }
            .first { it.findViewById<View>(R.id.tv_group_meal_jia) != null }
        card.findViewById<View>(R.id.tv_group_meal_jia)!!.performClick()
        AppTestSupport.idle()
    }

    /** Types a code as a keyboard-wedge scanner does: its digits, then Enter, into [target]. */
    private fun scan(target: (KeyEvent) -> Boolean, code: String) {
        // Each character is mapped by its offset from KEYCODE_0, which relies on KEYCODE_0 to
        // KEYCODE_9 being consecutive: '7' becomes KEYCODE_0 + 7, which is KEYCODE_7. The code
        // must therefore hold digits only.
        val keys = code.map { KeyEvent.KEYCODE_0 + (it - '0') } + KeyEvent.KEYCODE_ENTER
        for (key in keys) {
            // Each key gets a down and an up event, as a physical scanner sends them, and Enter
            // comes last to end the code.
            target(KeyEvent(KeyEvent.ACTION_DOWN, key))
            target(KeyEvent(KeyEvent.ACTION_UP, key))
        }
        AppTestSupport.idle()
    }

    /** Canteen goods are picked into the cart, which is paid by a scanned pay code; the backend holds the order. */
    @Test
    fun pickedGoodsArePaidByScan() {
        val canteen = canteen()
        val screen = canteen.window.decorView
        // Paying with an empty cart is refused with a toast, and no scan dialog opens.
        Screens.tap(screen, "扫码支付")
        assertEquals("购物车不能为空", Screens.toast())
        add(canteen, "柠檬茶")
        add(canteen, "柠檬茶")
        Screens.tap(screen, "扫码支付")
        AppTestSupport.waitUntil(10_000, "the scan dialog") { Screens.dialog<ScanQuickPayDialog>() != null }
        val dialog = Screens.dialog<ScanQuickPayDialog>()!!
        // Read before the scan because a paid order is replaced by a new one, as checked at the
        // end of this test, so the number must be taken while it is still the cart's order.
        val orderNo = ViewModelProvider(canteen)[QuickPayViewModel::class.java].currentOrder.orderNo
        scan(dialog::dispatchKeyEvent, "134000000000000005")
        // The upload is asynchronous, so the backend is polled for up to 20 s.
        AppTestSupport.waitUntil(20_000, "the paid order on the backend") { BackendServer.current().uploadedOrder(orderNo) != null }
        val order = BackendServer.current().uploadedOrder(orderNo)!!
        // A substring check on the uploaded order's text. The first argument is the failure
        // message, so a failure shows the whole order.
        assertTrue(order, "100201" in order)
        // The next customer's pick starts a new order.
        add(canteen, "柠檬茶")
        val next = ViewModelProvider(canteen)[QuickPayViewModel::class.java].currentOrder
        // A different order number with exactly one line shows that the paid cart was not reused.
        assertTrue(next.orderNo != orderNo && next.goodsList.size == 1)
    }

    /** With the scale on, what lies on it goes into the cart as the canteen's weighed goods and follows the scale. */
    @Test
    fun weighedGoodsFollowTheScale() {
        // Enables the scale in the saved settings before login, so the canteen screen starts with
        // it on.
        MMKVUtil.scaleSetting = ScaleSetting(deviceName = ScaleBrand.SCALE_SUNMI.value, isEnable = true, brand = ScaleBrand.SCALE_SUNMI.value)
        // The test expects 500 here to appear as a cart quantity of 0.5, and 750 later to appear
        // as 0.75.
        System.setProperty("pos.scale.weight", "500")
        try {
            val canteen = canteen()
            val order = ViewModelProvider(canteen)[QuickPayViewModel::class.java]
            AppTestSupport.waitUntil(10_000, "the weighed goods in the cart") { order.currentOrder.goodsList.any { it.goodsName == "称重瓜子" } }
            // compareTo is used instead of equals because BigDecimal.equals also compares scale,
            // so 0.500 would not equal 0.5.
            assertEquals(0, order.currentOrder.goodsList.single { it.goodsName == "称重瓜子" }.goodsQty.compareTo(BigDecimal("0.5")))
            System.setProperty("pos.scale.weight", "750")
            // single() requires the cart to hold exactly one line, the weighed goods, at this
            // point.
            AppTestSupport.waitUntil(10_000, "the new weight") { order.currentOrder.goodsList.single().goodsQty.compareTo(BigDecimal("0.75")) == 0 }
            System.setProperty("pos.scale.weight", "0")
            // A zero weight is expected to remove the weighed line and leave the cart empty.
            AppTestSupport.waitUntil(10_000, "the emptied cart") { order.currentOrder.goodsList.isEmpty() }
        } finally {
            // Cleared in finally so that a failed wait does not leave the weight property set for
            // later tests in the same JVM.
            System.clearProperty("pos.scale.weight")
        }
    }

    /** The member card is scanned in the member dialog and pays the cart; the backend holds the order. */
    @Test
    fun cartIsPaidByMemberCard() {
        val canteen = canteen()
        add(canteen, "柠檬茶")
        Screens.tap(canteen.window.decorView, "会员卡")
        AppTestSupport.waitUntil(10_000, "the member dialog") { Screens.dialog<MemberQuickPayDialogNew>() != null }
        val dialog = Screens.dialog<MemberQuickPayDialogNew>()!!
        val orderNo = ViewModelProvider(canteen)[QuickPayViewModel::class.java].currentOrder.orderNo
        // The card number is typed into the member dialog the same way as a pay code, ending with
        // Enter.
        scan(dialog::dispatchKeyEvent, "8800000001")
        AppTestSupport.waitUntil(20_000, "the paid order on the backend") { BackendServer.current().uploadedOrder(orderNo) != null }
        // The success toast is checked only after the upload has been seen on the backend.
        assertEquals("支付成功", Screens.toast())
    }

    /** A card that asks for its password pays only once the right password is keyed; a wrong one is refused. */
    @Test
    fun passwordCardPaysAfterTheRightPassword() {
        // Reads the seed file named by the pos.server.seed property, or the default file if it is
        // unset, and takes its members array.
        val members = JsonParser.parseString(File(System.getProperty("pos.server.seed", "stubs/server/backend-seed.json")).readText()).asJsonObject["members"].asJsonArray
        // Sets transValidTypeDetail to 1 on the first member's first card. The test relies on this
        // value to make the card ask for a password.
        members[0].asJsonObject["cards"].asJsonArray[0].asJsonObject.addProperty("transValidTypeDetail", 1)
        val canteen = canteen()
        // Replaces the backend's members with the edited array once the cashier is logged in. The
        // card is scanned only after this.
        BackendServer.current().change("members", members.toString())
        add(canteen, "柠檬茶")
        Screens.tap(canteen.window.decorView, "会员卡")
        AppTestSupport.waitUntil(10_000, "the member dialog") { Screens.dialog<MemberQuickPayDialogNew>() != null }
        val orderNo = ViewModelProvider(canteen)[QuickPayViewModel::class.java].currentOrder.orderNo
        scan(Screens.dialog<MemberQuickPayDialogNew>()!!::dispatchKeyEvent, "8800000001")
        AppTestSupport.waitUntil(10_000, "the password dialog") { Screens.dialog<MemberPayVerifyDialog>() != null }
        val verify = Screens.dialog<MemberPayVerifyDialog>()!!.window!!.decorView
        Screens.pad(verify, "111111")
        AppTestSupport.waitUntil(10_000, "the refusal") { Screens.toast() == "会员卡密码错误" }
        // A wrong password must not produce an upload of the order.
        assertEquals(null, BackendServer.current().uploadedOrder(orderNo))
        // Six deletes clear the six wrong digits before the right password is keyed.
        repeat(6) { verify.findViewById<View>(R.id.btn_delete)!!.performClick() }
        Screens.pad(verify, "123456")
        AppTestSupport.waitUntil(20_000, "the paid order on the backend") { BackendServer.current().uploadedOrder(orderNo) != null }
        assertEquals("支付成功", Screens.toast())
    }
}
