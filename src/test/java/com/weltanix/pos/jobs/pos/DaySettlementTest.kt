/*
 * Starts the backend with the store's work date set to yesterday, opens the POS page and confirms
 * the day-end prompt. It then waits for the success toast and for the daily report on the network
 * printer listener. Last, it asks the backend again and expects today's work date and no days
 * behind. setUp opens the listener after the shared setup, and tearDown closes it before the
 * shared teardown.
 */
package com.weltanix.pos.jobs.pos

import com.weltanix.lib_core.usecase.store.QueryDailySettleUseCase
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.R
import com.weltanix.pos.ui.dialog.CommonHintDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.printer.NetworkPrinterListener
import java.nio.charset.Charset
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class DaySettlementTest {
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

    /**
     * Formats the date daysAgo days before today as BASIC_ISO_DATE: eight digits, year, month,
     * day, no separators.
     */
    private fun day(daysAgo: Long) = LocalDate.now().minusDays(daysAgo).format(DateTimeFormatter.BASIC_ISO_DATE)

    /** A store a day behind is asked to settle when F opens; confirming moves the work date to today and prints the daily report. */
    @Test
    fun openingPosADayBehindPromptsDayEndThatMovesTheWorkDateToToday() {
        PosPage.restartBackendWith { it.getAsJsonObject("store").addProperty("workDate", day(1)) }
        val page = PosPage.open()
        val prompt = page.waitForDialog(20_000) { it is CommonHintDialog && PosPage.dialogTexts(it).any { t -> "建议您进行日结" in t } }
        assertTrue(PosPage.dialogTexts(prompt).any { "日结后营业日将变成${LocalDate.now()}" in it })
        page.click(prompt.viewOf(R.id.tv_confirm))
        page.waitForToast("日结成功", 20_000)
        AppTestSupport.waitUntil(20_000, "the daily report on the bill printer") {
            // One or more spaces may pad the label before the settled day, which is yesterday
            // (day(1)), not today.
            printer.receivedText(Charset.forName("GBK")).contains(Regex("日结时间 +${day(1)}"))
        }
        // The backend's work date is now today: asking again finds nothing to settle.
        var settle: QueryDailySettleUseCase.DailySettleResp? = null
        // The callback fills settle later; the next line polls until it is set.
        page.fragment.normalMainViewModel.queryDailySettle { settle = it }
        AppTestSupport.waitUntil(10_000, "the day-end query") { settle != null }
        // Pairing date and day gap lets one assertion check both and show both on failure.
        assertEquals(day(0) to 0, settle!!.workDate to settle!!.dailySettleDiffDays)
    }
}
