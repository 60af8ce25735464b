/*
 * Drives each scale implementation through connect, getReading, tare and resetZero, and checks the
 * weights in grams and in other units. connect and read wrap the listener and observer callbacks
 * and wait through waitFor, which idles the main looper until a value appears or 10 s pass.
 * PureSerialScale reads its frames from a temporary file passed as the device name and writes its
 * commands into that same file. The Sunmi and ZQ scales are given their raw weight through the
 * pos.scale.weight system property, which clearWeight removes after each test. The USB test
 * registers a shadow USB device and feeds frames directly to the IO manager's listener.
 */
package com.weltanix.lib_scale

import android.app.Application
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Looper
import com.hoho.android.usbserial.util.SerialInputOutputManager
import com.weltanix.lib_scale.scale.OnScaleConnectListener
import com.weltanix.lib_scale.scale.Scale
import com.weltanix.lib_scale.scale.ScaleBrand
import com.weltanix.lib_scale.scale.ScaleReadingObserver
import com.weltanix.lib_scale.scale.ScaleSetting
import com.weltanix.lib_scale.scale.ScaleUnit
import com.weltanix.lib_scale.scale.ScaleWeigh
import com.weltanix.lib_scale.scale.pureserial.PureSerialScale
import com.weltanix.lib_scale.scale.serialusb.SerialToUsbScale
import com.weltanix.lib_scale.scale.sunmi.SMS2ReadingUseCase
import com.weltanix.lib_scale.scale.sunmi.SMS2Scale
import com.weltanix.lib_scale.scale.zq.ZqSerialScale
import java.io.File
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScaleReadingTest {
    /**
     * A new temporary folder per test holds the files used as serial ports.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun clearWeight() {
        System.clearProperty("pos.scale.weight")
    }

    /**
     * Returns the first non-null value. The looper is idled before each check so that callbacks
     * posted to the main thread can deliver it; on timeout, error throws with the name.
     */
    private fun <T> waitFor(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        error("no $what")
    }

    /**
     * onError also ends the wait, because false is non-null, and the equality check then fails the
     * test.
     */
    private fun connect(scale: Scale, setting: ScaleSetting) {
        var connected: Boolean? = null
        scale.connect(RuntimeEnvironment.getApplication(), setting, object : OnScaleConnectListener {
            override fun onSuccess() {
                connected = true
            }

            override fun onError(throwable: Throwable) {
                connected = false
            }
        })
        assertEquals(true, waitFor("connection") { connected })
    }

    /**
     * Keeps the value from onNext; the unit defaults to grams.
     */
    private fun read(scale: Scale, unit: ScaleUnit = ScaleUnit.G): BigDecimal {
        var weigh: ScaleWeigh? = null
        scale.getReading(object : ScaleReadingObserver() {
            override fun onNext(scaleWeigh: ScaleWeigh) {
                weigh = scaleWeigh
            }
        }, unit)
        return waitFor("reading") { weigh }.value
    }

    /**
     * compareTo ignores scale, so 1250 equals 1250.000; the actual value is shown as the failure
     * message.
     */
    private fun assertGrams(expected: Int, actual: BigDecimal) =
        assertEquals("$actual", 0, BigDecimal(expected).compareTo(actual))

    @Test
    fun serialFramesOfEachBrandGiveGrams() {
        // Each brand has its own frame format; every numeric frame here carries 1250 g, for
        // example the ACLAS frame "+  1,250kg".
        val frames = mapOf(
            ScaleBrand.SCALE_ACLAS to "ST,GS,+  1,250kg\r\n",
            ScaleBrand.SCALE_DAHUA to "1250\n\r0\n\r",
            ScaleBrand.SCALE_OTHER to "001250\r\n",
            ScaleBrand.SCALE_SUNMI to "ST,NT"            // not a weight
        )
        // Each brand gets a new file and a new scale, disconnected after its reading, so the next
        // connect starts clean.
        val grams = frames.mapValues { (brand, frame) ->
            val port = folder.newFile().apply { writeText(frame) }
            val scale = PureSerialScale()
            connect(scale, ScaleSetting(deviceName = port.path, brand = brand.value))
            read(scale).also { scale.disconnect() }
        }
        assertGrams(1250, grams.getValue(ScaleBrand.SCALE_ACLAS))
        assertGrams(1250, grams.getValue(ScaleBrand.SCALE_DAHUA))
        assertGrams(1250, grams.getValue(ScaleBrand.SCALE_OTHER))
        // A Sunmi-brand frame with no weight reads as 0 instead of failing.
        assertGrams(0, grams.getValue(ScaleBrand.SCALE_SUNMI))
    }

    @Test
    fun readingsComeInTheRequestedUnit() {
        val port = folder.newFile().apply { writeText("001250\r\n") }
        val serial = PureSerialScale()
        connect(serial, ScaleSetting(deviceName = port.path))
        // The frame 001250 is 1250 g, which is 1.25 in KG; stripTrailingZeros makes the comparison
        // independent of scale.
        assertEquals("1.25", read(serial, ScaleUnit.KG).stripTrailingZeros().toPlainString())
        serial.disconnect()

        System.setProperty("pos.scale.weight", "1250")
        val zq = ZqSerialScale()
        connect(zq, ScaleSetting(deviceName = "/dev/ttyS4", brand = ScaleBrand.SCAN_ZQ.value))
        // 1250 g at 500 g per jin is 2.5.
        assertEquals("2.5", read(zq, ScaleUnit.JIN).stripTrailingZeros().toPlainString())
        zq.disconnect()
    }

    @Test
    fun serialTareAndZeroKeysSendTheScaleCommands() {
        // Starts empty; the scale writes its commands into this file.
        val port: File = folder.newFile()
        val scale = PureSerialScale()
        connect(scale, ScaleSetting(deviceName = port.path, brand = ScaleBrand.SCALE_ACLAS.value))
        scale.tare()
        // Waits until the tare command is written, so the zero command can only come after it in
        // the file.
        waitFor("tare command") { port.readBytes().takeIf { it.isNotEmpty() } }
        scale.resetZero()
        waitFor("zero command") { port.readBytes().takeIf { it.size > PureSerialScale.peelCommand.size } }

        // The file holds the tare (peel) command followed by the zero command, in call order.
        assertArrayEquals(PureSerialScale.peelCommand + PureSerialScale.zeroCommand, port.readBytes())
        scale.disconnect()
    }

    @Test
    fun usbScaleJoinsAFrameSplitAcrossReads() {
        // A vendor-specific interface with an IN endpoint 0x81 and an OUT endpoint 0x01, both bulk
        // with 64-byte packets.
        val intf = UsbInterface(0, 0, null, UsbConstants.USB_CLASS_VENDOR_SPEC, 0, 0)
        intf.setEndpoints(arrayOf(UsbEndpoint(0x81, 2, 64, 0), UsbEndpoint(0x01, 2, 64, 0)))
        val config = UsbConfiguration(1, null, 0x80, 50).apply { setInterfaces(arrayOf(intf)) }
        val device = UsbDevice.Builder("/dev/bus/usb/001/002", 0x1a86, 0x7523, 0, 0, 0, null, null, "1.0",
            arrayOf(config), "1", false, false, false, false, false).build(object : IUsbSerialReader.Stub() {
                override fun getSerial(packageName: String) = "1"
            })
        // The device is added with permission already granted, so connect can open it.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(UsbManager::class.java))
            .addOrUpdateUsbDevice(device, true)
        val scale = SerialToUsbScale()
        // Threads that exist before connect are recorded so that the reader thread connect starts
        // can be picked out.
        val threads = Thread.getAllStackTraces().keys
        connect(scale, ScaleSetting(deviceId = device.deviceId, brand = ScaleBrand.SCALE_OTHER.value))
        // Robolectric's bulk read hands back the read buffer itself, so the reads are stopped and the
        // chunks given to the port's listener as the scale's stream would bring them.
        val reader = Thread.getAllStackTraces().keys.single { it.name == "SerialInputOutputManager" && it !in threads }
        // A private field, read through reflection.
        val io: SerialInputOutputManager = ReflectionHelpers.getField(scale, "usbIoManager")
        io.stop()
        // Waits for the reader thread to exit so that it cannot deliver data alongside the manual
        // calls.
        reader.join(10_000)
        // A first complete frame of 1240 g; the next frame is split into "0012" and "50\r\n" and
        // must be joined back into 1250.
        io.listener.onNewData("001240\r\n".toByteArray())
        io.listener.onNewData("0012".toByteArray())        // the next frame comes in two reads
        io.listener.onNewData("50\r\n".toByteArray())

        // Getting 1250, rather than 1240 or a fragment such as 12, shows that the split frame was
        // joined and is the one reported.
        assertGrams(1250, read(scale))
        scale.disconnect()
    }

    @Test
    fun sunmiScaleReadsNetWeightAfterTare() {
        // Raw weight 0 at the moment of zeroing.
        System.setProperty("pos.scale.weight", "0")
        val scale = SMS2Scale()
        connect(scale, ScaleSetting(brand = ScaleBrand.SCALE_SUNMI.value))
        scale.resetZero()
        System.setProperty("pos.scale.weight", "1500")
        scale.tare()                                       // a 1500 g cup on the scale
        System.setProperty("pos.scale.weight", "1800")     // 300 g of tea poured in

        assertGrams(300, read(scale))
        // peel is a static field holding the raw weight at tare, 1500, so the net reading is 1800
        // − 1500 = 300.
        assertEquals(1500, SMS2ReadingUseCase.peel)
        scale.disconnect()
    }

    @Test
    fun zqScaleReadsGramsAndNeverBelowZero() {
        System.setProperty("pos.scale.weight", "1250")
        val scale = ZqSerialScale()
        connect(scale, ScaleSetting(deviceName = "/dev/ttyS4", baud = 9600, brand = ScaleBrand.SCAN_ZQ.value))
        assertGrams(1250, read(scale))

        // Zero is taken at a raw weight of 1250 g.
        scale.resetZero()
        System.setProperty("pos.scale.weight", "1000")     // lifted off after zeroing: -250 g
        // 1000 − 1250 = −250 g, which is reported as 0.
        assertGrams(0, read(scale))
        scale.disconnect()
    }
}
