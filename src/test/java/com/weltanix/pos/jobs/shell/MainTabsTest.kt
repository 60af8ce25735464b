package com.weltanix.pos.jobs.shell

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.weltanix.lib_data.config.HostConfig
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.ui.NormalMainActivity
import com.weltanix.pos.ui.fragment.NormalPosFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class MainTabsTest {
    @Before
    fun setUp() {
        AppTestSupport.setUp()
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    /** The top tabs switch between F and the H5 pages "order" and "manager" of the bundled H5 app. */
    @Test
    fun topTabsSwitchBetweenPosAndH5Pages() {
        val main = ShellTestSupport.loginToMain()
        val header = main.binding.layoutHeader
        assertEquals(
            "file:///${main.filesDir.path}/dist/index.html?client=android&service=${HostConfig.h5_SERVER}",
            shadowOf(main.orderWeb).lastLoadedUrl
        )
        AppTestSupport.waitUntil(10_000, "the H5 app unpacked") { File(main.filesDir, "dist/index.html").isFile }
        val page = H5Page(main.orderWeb).apply { load() }

        header.btnOrder.performClick()
        AppTestSupport.idle()
        assertEquals(View.VISIBLE, main.binding.fragmentOrder.visibility)
        assertEquals(View.INVISIBLE, header.etSearch.visibility)
        assertTrue(header.btnOrder.isSelected && !header.btnNormal.isSelected)
        assertEquals("changeTopPage" to "order", page.lastMessage()!!.let { it.getString("handlerName") to it.getString("data") })

        header.btnBackground.performClick()
        AppTestSupport.idle()
        assertTrue(header.btnBackground.isSelected && !header.btnOrder.isSelected)
        assertEquals("changeTopPage" to "manager", page.lastMessage()!!.let { it.getString("handlerName") to it.getString("data") })

        // While the H5 page shows, the clear icon clears the page's search box, and a scanned code goes to the page.
        header.ivSearchClear.performClick()
        AppTestSupport.idle()
        assertEquals("searchClear", page.lastMessage()!!.getString("handlerName"))
        ShellTestSupport.scanKeys(main, "A1234")
        assertEquals("scanResult" to "A1234", page.lastMessage()!!.let { it.getString("handlerName") to it.getString("data") })

        header.btnNormal.performClick()
        AppTestSupport.idle()
        assertEquals(View.GONE, main.binding.fragmentOrder.visibility)
        assertEquals(View.VISIBLE, header.etSearch.visibility)
        assertTrue(header.btnNormal.isSelected && main.currentFragment is NormalPosFragment && main.currentFragment!!.isVisible)
    }

    /** Goods found by what is typed in the header box, and by a scanner gun (the code goes to the order). */
    @Test
    fun goodsSearchFromHeaderBoxAndScannerGun() {
        val main = ShellTestSupport.loginToMain()
        val pos = main.currentFragment as NormalPosFragment
        val header = main.binding.layoutHeader
        AppTestSupport.waitUntil(20_000, "the goods grid") { goodsGrid(pos).isNotEmpty() }

        header.etSearch.setText("奶茶")
        header.etSearch.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppTestSupport.waitUntil(10_000, "the search result") { goodsGrid(pos).toSet() == setOf("珍珠奶茶", "奶茶薯条套餐") }

        // A scanner gun: the barcode of 薯条 (seed) goes through M to F, which adds the goods to the order.
        ShellTestSupport.scanKeys(main, "6900000100501")
        AppTestSupport.waitUntil(10_000, "薯条 in the order") { cart(pos) == listOf("薯条") }

        // The same gun while the header box has the focus: the box takes the code (not into its text) and searches it.
        ShellTestSupport.nextScan()
        header.etSearch.requestFocus()
        ShellTestSupport.scanKeys(header.etSearch, "6900000100201")
        AppTestSupport.waitUntil(10_000, "柠檬茶 in the order") { cart(pos).toSet() == setOf("薯条", "柠檬茶") }
    }

    private fun texts(root: View, listId: Int, textId: Int): List<String> {
        val list = root.findViewById<androidx.recyclerview.widget.RecyclerView>(listId)!!
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.isShown }
            .mapNotNull { it.findViewById<TextView>(textId)?.text?.toString()?.substringBefore('/') }
    }

    private fun goodsGrid(pos: NormalPosFragment) =
        texts(pos.requireView().findViewById<View>(R.id.layout_right_content)!!, R.id.recyclerGood, R.id.tv_goods_name)

    private fun cart(pos: NormalPosFragment) =
        texts(pos.requireView().findViewById<View>(R.id.layout_shop)!!, R.id.recyclerGood, R.id.tv_goods_name)
}
