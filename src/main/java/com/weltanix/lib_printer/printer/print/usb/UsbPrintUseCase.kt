/*
 * Prints a list of PrintJobs to a USB printer and returns either a success string or a
 * PrintException that carries the jobs list. run finds a bulk OUT endpoint on the first interface
 * and claims it. For each job it converts the lines through CommandConverter once per copy and
 * bulk-writes every resulting command. Params.jobs is changed in place as jobs finish, so a caller
 * holding that list sees only the unprinted jobs after run returns. Every return waits 300 ms, and
 * the link is released on failure, or on success when canReleaseImmediate permits.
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
import com.weltanix.lib_printer.printer.convert.CommandConverter
import com.weltanix.lib_printer.printer.job.PrintJob
import com.weltanix.lib_printer.printer.print.PrintException
import com.weltanix.lib_printer.printer.util.canReleaseImmediate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class UsbPrintUseCase(
    private val converter: CommandConverter,
    scope: CoroutineScope,
) : UseCase<UsbPrintUseCase.Params, String>(scope) {

    override suspend fun run(params: Params): Either<Failure, String> {
        var connection: UsbDeviceConnection? = null
        var usbInterface: UsbInterface? = null

        try {
            PosLogger.log("print", "USB 开始连接打印机${params.device}")
            val usbManager = params.usbManager
            val device = params.device

            usbInterface = device?.getInterface(0)

            // If device is null, this !! throws. The catch block then reports the whole jobs list
            // with the stack trace.
            val usbInterfaceFinal = usbInterface!!

            val epCount: Int = usbInterfaceFinal.getEndpointCount()
            var mEndpoint: UsbEndpoint? = null
            var i = 0
            // A later bulk OUT endpoint overwrites an earlier one, so the last match in index
            // order is used.
            while (i < epCount) {

                val ep: UsbEndpoint = usbInterfaceFinal.getEndpoint(i)

                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                        mEndpoint = ep
                    }
                }
                i++
            }

            connection = usbManager.openDevice(device)

            val jobs = params.jobs
            PosLogger.log("print", "USB打印 connection:$connection endpoint:${mEndpoint?.toString()}，job:${params.jobs}")
            // No job has been removed yet at this point, so any of these three failures returns a
            // PrintException that lists every job passed in.
            if (connection == null || mEndpoint == null || !connection.claimInterface(
                    usbInterfaceFinal,
                    true
                )
            ) {
                release(connection, usbInterface)

                delay(300)
                return Either.Left(PrintException(jobs, "UsbPrintUseCase USB连接失败"))
            } else {

                // finished jobs are removed from the list, so a failure reports only the remaining ones
                jobs.iterator().let {
                    while (it.hasNext()) {
                        val job = it.next()
                        // The command list is rebuilt for each copy. A copies value of zero or
                        // less skips this loop, but the job is still removed as if it had been
                        // printed.
                        for (i in 1..job.copies) {
                            val cmds = converter.convert(job.lines)
                            for (index in cmds.indices) {
                                val cmd = cmds[index]
                                // Each command has its own 8000 ms timeout. Only -1 stops
                                // printing, so a partial write is not detected.
                                val bytes = connection.bulkTransfer(
                                    mEndpoint,
                                    cmd,
                                    cmd.size,
                                    8000
                                )

                                // A failure partway through a job leaves that job in the list with
                                // its full copies count. For example, with copies = 3 and a
                                // failure during the second copy, the exception still holds the
                                // job with copies = 3, although one copy was already sent.
                                if (bytes == -1) {
                                    release(connection, usbInterface)
                                    delay(300)
                                    return Either.Left(
                                        PrintException(
                                            jobs,
                                            "UsbPrintUseCase 数据传输失败"
                                        )
                                    )
                                }
                            }
                        }
                        it.remove()
                    }
                }

                // This pause also runs after the last write and before the connection is released
                // or the success result is returned.
                delay(300)
            }

            if (canReleaseImmediate(device)) {
                release(connection, usbInterface)
            }
            PosLogger.log("print", "USB打印成功")
            return Either.Right("打印成功")
        } catch (e: Exception) {
            // If the exception was thrown before openDevice, connection is still null and release
            // does nothing. Jobs finished before the exception have already been removed from
            // params.jobs.
            release(connection, usbInterface)
            delay(300)

            return Either.Left(
                PrintException(
                    params.jobs,
                    "UsbPrintUseCase USB连接异常:${e.stackTraceToString()}"
                )
            )
        }

    }

    /**
     * Releases the claimed interface and closes the connection only when both are non-null.
     */
    private fun release(connection: UsbDeviceConnection?, usbInterface: UsbInterface?) {
        if (connection != null && usbInterface != null) {
            PosLogger.log("print", "USB打印 释放链接 connection:$connection ")
            connection.releaseInterface(usbInterface)
            connection.close()
        }
    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    class Params(
        val usbManager: UsbManager,
        val device: UsbDevice?,
        val jobs: MutableList<PrintJob>,
    )
}
