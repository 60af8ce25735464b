/*
 * Sends the Params.openCashBox bytes to a USB device and returns Either: Right with a success
 * message, or Left with a BusinessFailure. run takes the device's first interface, finds a bulk
 * OUT endpoint on it, opens and claims the device, and then writes the bytes in a single bulk
 * transfer. Every failure path calls release before it returns. On success, release runs only when
 * canReleaseImmediate allows it.
 */
package com.weltanix.lib_printer.printer.print.usb

import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.UseCase
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_printer.printer.util.canReleaseImmediate

import kotlinx.coroutines.CoroutineScope

class UsbOpenCashBoxUseCase(scope: CoroutineScope) :
    UseCase<UsbOpenCashBoxUseCase.Params, String>(scope) {

    override suspend fun run(params: Params): Either<Failure, String> {
        var connection: UsbDeviceConnection? = null
        var usbInterface: UsbInterface? = null

        try {
            val usbManager = params.mUsbManager
            val mDevice = params.mDevice

            usbInterface = mDevice?.getInterface(0)

            // A null device leaves usbInterface null, so this !! throws and the catch block
            // returns the failure with code "3".
            val usbInterfaceFinal = usbInterface!!
            val epCount: Int = usbInterfaceFinal.getEndpointCount()
            var mEndpoint: UsbEndpoint? = null
            var i = 0
            // Each matching endpoint overwrites mEndpoint, so the last bulk OUT endpoint in index
            // order is used. If none matches, mEndpoint stays null and the else branch returns
            // code "2".
            while (i < epCount) {

                val ep: UsbEndpoint = usbInterfaceFinal.getEndpoint(i)

                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                        mEndpoint = ep
                    }
                }
                i++
            }

            connection = usbManager.openDevice(mDevice)

            // Because of short-circuit evaluation, claimInterface is called only when both the
            // connection and the endpoint exist. Passing true as force lets Android detach a
            // kernel driver bound to the interface.
            if (connection != null && mEndpoint != null && connection.claimInterface(
                    usbInterfaceFinal,
                    true
                )
            ) {
                // bulkTransfer returns the number of bytes written, or -1 on error, and 3000 is
                // its timeout in milliseconds. Only -1 counts as failure, so a partial write still
                // reaches the success result.
                val bytes = connection.bulkTransfer(
                    mEndpoint,
                    params.openCashBox,
                    params.openCashBox.size,
                    3000
                )

                if (bytes == -1) {
                    release(connection, usbInterface)
                    PosLogger.log("print", "UsbOpenCashBoxUseCase 打开钱箱失败$bytes")
                    return Either.Left(Failure.BusinessFailure("打开钱箱失败", bytes.toString()))
                }
            } else {
                release(connection, usbInterface)
                PosLogger.log("print", "UsbOpenCashBoxUseCase Usb连接失败")
                return Either.Left(Failure.BusinessFailure("Usb连接失败", "2"))
            }

            // When this returns false, the interface stays claimed and the connection stays open
            // after a successful send.
            if(canReleaseImmediate(mDevice)){
                release(connection, usbInterface)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            release(connection, usbInterface)
            PosLogger.log("print", "UsbOpenCashBoxUseCase Usb连接异常${e.stackTraceToString()}")
            return Either.Left(Failure.BusinessFailure("Usb连接异常，${e.stackTraceToString()}", "3"))
        }

        return Either.Right("打开钱箱成功")

    }

    /**
     * usbInterface is assigned before openDevice is called, so any opened connection arrives here
     * with a non-null interface. A null connection makes this a no-op.
     */
    private fun release(connection: UsbDeviceConnection?, usbInterface: UsbInterface?) {
        if (connection != null && usbInterface != null) {
            connection.releaseInterface(usbInterface)
            connection.close()
        }
    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    class Params(
        val mUsbManager: UsbManager,
        val mDevice: UsbDevice?,
        // ESC p 0 50 50: ESC/POS cash drawer kick pulse
        val openCashBox: ByteArray = byteArrayOf(0x1B, 0x70, 0x00, 0x32, 0x32)
    )
}
