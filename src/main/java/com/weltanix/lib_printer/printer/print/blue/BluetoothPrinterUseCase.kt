/*
 * Prints jobs on a Bluetooth printer over an RFCOMM socket and reports the outcome as an Either.
 * run checks the address, then checks the default adapter through _validateBluetooth, opens an
 * insecure socket to the device, connects, writes the converter's bytes for each job once per copy
 * and flushes. Every failure returns Left with a PrintException holding the jobs from Params, and
 * the finally block closes the stream and socket however run ends after the try begins.
 */
package com.weltanix.lib_printer.printer.print.blue

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothSocket

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Either.Left
import com.weltanix.lib_base.util.Either.Right
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.UseCase
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_printer.printer.convert.CommandConverter
import com.weltanix.lib_printer.printer.job.PrintJob
import com.weltanix.lib_printer.printer.print.PrintException

import java.util.UUID

import kotlinx.coroutines.CoroutineScope

class BluetoothPrinterUseCase(private val converter: CommandConverter, scope: CoroutineScope) : UseCase<BluetoothPrinterUseCase.Params, String>(scope) {

    /**
     * Service record UUID the RFCOMM socket is created for.
     */
    private val SERIAL_PORT_SERVICE_CLASS_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

    class Params(val macAddress: String, val jobs: List<PrintJob>)

    override suspend fun run(params: Params): Either<Failure, String> {
        // An empty address returns before the try, so nothing is opened and the finally block does
        // not run.
        if (params.macAddress.isEmpty()) return Left(PrintException(params.jobs, "bluetooth connect failure,mac:${params.macAddress}"))
        var socket: BluetoothSocket? = null
        try {
            PosLogger.log("print","开始连接蓝牙打印机 ${params.macAddress}")
            val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // A non-null result from the check ends the run as a failure with the full job list.
            // Null means the adapter and address passed.
            _validateBluetooth(mBluetoothAdapter, params.macAddress)?.let {
                return Left(PrintException(params.jobs, "bluetooth unavailable,mac:${params.macAddress}"))
            }

            socket = mBluetoothAdapter?.getRemoteDevice(params.macAddress)?.createInsecureRfcommSocketToServiceRecord(SERIAL_PORT_SERVICE_CLASS_UUID)
            PosLogger.log("print","开始获取连接蓝牙打印机 socket")
            socket?.let {

                // connect blocks until linked or throws, and a throw lands in the outer catch as a
                // Left.
                it.connect()
                if (!it.isConnected) {
                    PosLogger.log("print","蓝牙打印机连接失败:${it.isConnected}")
                    return Left(PrintException(params.jobs,"蓝牙打印机连接失败:${it.isConnected}"))
                }
                PosLogger.log("print","蓝牙打印机连接成功")

                // Jobs are walked on a copy, so removing finished ones leaves params.jobs whole
                // and every Left still reports all jobs, including those already written.
                val iterator = params.jobs.toMutableList().iterator()
                val outputStream = it.outputStream
                while (iterator.hasNext()) {
                    val data: PrintJob = iterator.next()
                    // The converter runs again for each copy: copies = 3 converts and writes the
                    // job three times, and copies = 0 writes nothing.
                    repeat(data.copies) {
                        converter.convert(data.lines).forEach { bytes ->
                            outputStream.write(bytes)
                        }
                    }
                    iterator.remove()
                }
                outputStream?.flush()
                // An interruption of the pause is only printed, so run still goes on to return
                // success.
                try {
                    // 休眠300毫秒
                    Thread.sleep(300)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            PosLogger.log("print","蓝牙打印异常:${e.localizedMessage}")
            return Left(PrintException(params.jobs, "蓝牙打印异常:${e.localizedMessage}"))
        } finally {
            // Each close has its own try so a failure in one still lets the other run, and neither
            // error changes the result.
            try {
                socket?.outputStream?.close()
            } catch (e: Exception) {
            }
            try {
                socket?.close()
            } catch (e: Exception) {
            }
        }
        PosLogger.log("print","蓝牙 打印结束")
        return Right("蓝牙打印成功")
    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    /**
     * 验证蓝牙是否正常可用
     *
     * @return 是 -> null || 否 -> 错误提示
     */
    private fun _validateBluetooth(mBluetoothAdapter: BluetoothAdapter?, macAddress: String): Either<Failure, String>? {
        // 设备不支持蓝牙
        if (null == mBluetoothAdapter) {
            PosLogger.log("print","The device does not support Bluetooth")
            // A Right here signals failure: run only tests the result for non-null.
            return Right("设备不支持蓝牙")
        }
        // 蓝牙未打开
        if (!mBluetoothAdapter.isEnabled) {
            PosLogger.log("print","设备蓝牙没启用")
            return Right("设备蓝牙没启用")
        }
        // mac地址无效
        if (!BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            PosLogger.log("print","设备蓝牙 mac地址 invalid")
            return Right("设备蓝牙没启用")
        }
        return null
    }


}
