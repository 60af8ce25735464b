/*
 * Prints through NetworkPrinter to a TCP listener on a loopback port and checks what arrives
 * there. print builds a printer, submits the jobs with a listener, and idles the main looper until
 * onComplete or onError is called. The tests then either compare the received bytes with a status
 * request followed by one ESC/POS copy per copy count, or check that the failure carries the jobs
 * that were not printed.
 */
package com.weltanix.lib_printer

import android.app.Application
import android.os.Looper
import com.weltanix.lib_printer.printer.convert.esc.EscConverter
import com.weltanix.lib_printer.printer.enums.PageSize
import com.weltanix.lib_printer.printer.job.Cut
import com.weltanix.lib_printer.printer.job.PrintJob
import com.weltanix.lib_printer.printer.job.Text
import com.weltanix.lib_printer.printer.print.PrintException
import com.weltanix.lib_printer.printer.print.PrintListener
import com.weltanix.lib_printer.printer.print.network.NetworkPrinter
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.printer.NetworkPrinterListener

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkPrintTest {
    /**
     * copies = 2 makes the same bytes go out twice.
     */
    private val kitchenTicket = PrintJob(listOf(Text(content = "1 x 牛肉面"), Cut), copies = 2)

    /** Prints on a printer at the port and gives back what its listener reported. */
    private fun print(port: Int, jobs: List<PrintJob>): Throwable? {
        // Set by the listener's callbacks; the loop below idles the main looper so that callbacks
        // posted there can run.
        var done = false
        var error: Throwable? = null
        NetworkPrinter.Builder("127.0.0.1", port).build()
            .printJobList(PageSize.SIZE_80, jobs, object : PrintListener {
                override fun onComplete() {
                    done = true
                }

                override fun onError(throwable: Throwable) {
                    error = throwable
                    done = true
                }
            })
        // Capped at 15 s; if neither callback arrives, done stays false and the assertion reports
        // it.
        val end = System.currentTimeMillis() + 15_000
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("print did not finish", done)
        return error
    }

    @Test
    fun ticketIsSentOncePerCopyAfterTheStatusCheck() {
        // Port 0 lets the listener bind a free port, which is read back through printer.port.
        NetworkPrinterListener(0).use { printer ->
            assertEquals(null, print(printer.port, listOf(kitchenTicket)))

            val copy = ByteArrayOutputStream().apply { EscConverter().convert(kitchenTicket.lines).forEach { write(it) } }.toByteArray()
            // The three leading bytes are the status check named in the test; they are sent once
            // per print, not once per copy.
            val expected = byteArrayOf(0x10, 0x04, 0x02) + copy + copy
            val end = System.currentTimeMillis() + 5_000
            // Bytes reach the listener asynchronously, so the test polls until all expected bytes
            // are in or 5 s have passed.
            while (printer.received().size < expected.size && System.currentTimeMillis() < end) Thread.sleep(20)
            assertArrayEquals(expected, printer.received())
        }
    }

    @Test
    fun goneOrPaperlessPrinterFailsWithTheJobsToRetry() {
        // The listener is closed at once, leaving a port with nothing listening on it, so the
        // connection fails.
        val port = NetworkPrinterListener(0).use { it.port }
        val gone = print(port, listOf(kitchenTicket))
        assertTrue(gone is PrintException)
        // failedJobs holds the very job objects that were submitted, ready to be sent again.
        assertSame(kitchenTicket, (gone as PrintException).failedJobs.single())

        NetworkPrinterListener(0, 50).use { printer ->   // 50: paper missing
            val paperless = print(printer.port, listOf(kitchenTicket))
            assertEquals(listOf(kitchenTicket), (paperless as PrintException).failedJobs)
            // Only the status request arrives; no job bytes follow a paper-missing answer.
            assertArrayEquals(byteArrayOf(0x10, 0x04, 0x02), printer.received())
        }
    }
}
