/*
 * Checks the cart mirrored on customer-facing screens. cartOnTheCustomerDisplay attaches a second
 * display, grants overlay drawing and saves the presentation setting, all before login. It waits
 * for an OrderPresentation on that display, adds a lemon tea from the goods grid, and waits for
 * the line and labelled totals inside the given list. The LCD test instead sets the device model
 * and reads the LCD lines recorded by InnerPrinterManager.StandInPrinter.
 */
package com.weltanix.pos.jobs.shell

import android.app.Presentation
import android.hardware.display.DisplayManager
import android.view.View
import com.sunmi.peripheral.printer.InnerPrinterManager
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.jobs.pos.PosPage
import com.weltanix.pos.ui.dialog.OrderPresentation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class CustomerDisplayTest {
    @Before
    fun setUp() {
        AppTestSupport.setUp()
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    /**
     * Takes the latest Presentation still showing, or null if none.
     */
    private fun presentation(): Presentation? =
        ShadowDialog.getShownDialogs().lastOrNull { it is Presentation && it.isShowing } as Presentation?

    /**
     * With the customer display on and a second screen attached, M opens the customer display on that screen,
     * which lists the cart's lines over the labelled totals; the seed's showStyle 2 is the small list.
     */
    @Test
    fun customerDisplayOpensOnTheSecondScreen() = cartOnTheCustomerDisplay(R.id.recycler_goods)

    /** Any other showStyle: the full list shows the cart's lines and the labelled totals. */
    @Test
    fun fullStyleListsTheCart() {
        // The seed is changed and the backend restarted before login, so the app reads showStyle
        // 1.
        PosPage.restartBackendWith { it.getAsJsonObject("presentation").addProperty("showStyle", 1) }
        cartOnTheCustomerDisplay(R.id.recycler_full_goods)
    }

    private fun cartOnTheCustomerDisplay(list: Int) {
        // The display is added before login so that displays[1] exists when the app looks for a
        // second screen.
        ShadowDisplayManager.addDisplay("w800dp-h480dp-land")
        ShadowSettings.setCanDrawOverlays(true)
        ShellTestSupport.saveGeneralSetting { isOpenPresentation = true }
        val main = ShellTestSupport.loginToMain()
        // Index 0 is the default display and 1 the one just added.
        val display = RuntimeEnvironment.getApplication().getSystemService(DisplayManager::class.java)!!.displays[1]
        AppTestSupport.waitUntil(10_000, "the customer display") { presentation() != null }
        val shown = presentation()!!
        assertTrue(shown is OrderPresentation)
        assertEquals(display.displayId, shown.display.displayId)

        AppTestSupport.waitUntil(20_000, "the goods grid") { "柠檬茶/杯" in ShellTestSupport.texts(main.binding.root) }
        ShellTestSupport.tapText(main.binding.root, "柠檬茶/杯")
        AppTestSupport.waitUntil(10_000, "the cart line and the totals on the customer display") {
            val lines = shown.findViewById<View>(list)!!
            // isShown fails while the list's layout is hidden, so the wrong style's list cannot
            // pass.
            lines.isShown && "柠檬茶" in ShellTestSupport.texts(lines) &&
                ShellTestSupport.texts(shown.window!!.decorView).containsAll(listOf("共1件", "12.00", "应付"))
        }
    }

    /** A POS with a customer LCD (Sunmi T2 mini) shows the amount due of the cart. */
    @Test
    fun customerLcdShowsAmountDue() {
        // The model is set before login, which takes the LCD path.
        ShadowBuild.setModel("T2mini")
        // Clearing first means lastOrNull reflects only this test.
        InnerPrinterManager.StandInPrinter.lcdLines.clear()
        val main = ShellTestSupport.loginToMain()
        AppTestSupport.waitUntil(20_000, "the goods grid") { "柠檬茶/杯" in ShellTestSupport.texts(main.binding.root) }
        ShellTestSupport.tapText(main.binding.root, "柠檬茶/杯")
        AppTestSupport.waitUntil(10_000, "the amount due on the LCD (${InnerPrinterManager.StandInPrinter.lcdLines})") {
            // One lemon tea at 12.00 gives the amount due shown.
            InnerPrinterManager.StandInPrinter.lcdLines.lastOrNull() == "¥12.00"
        }
    }
}
