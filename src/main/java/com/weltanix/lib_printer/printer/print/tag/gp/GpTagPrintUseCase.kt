/*
 * Prints label jobs through a label-printer SDK by turning each PrintJob into a LabelCommand and
 * sending its bytes over the link chosen by the params. run checks that a PortManager is present
 * and then picks a path from portType. Network jobs go over a raw TCP socket, USB jobs over a bulk
 * OUT endpoint, and Bluetooth jobs over an RFCOMM socket; any other type uses the PortManager's
 * own open, write and close calls. Every path builds its commands with getTslCommand, which hands
 * line rendering to the CommandConverter, and pauses 300 ms through sleep around the transfer.
 * Results come back as Either: Right holds a success message, and Left holds a BusinessFailure or
 * PrintException.
 */
package com.weltanix.lib_printer.printer.print.tag.gp

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothSocket
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager

import com.gprinter.command.LabelCommand
import com.gprinter.io.PortManager
import com.gprinter.utils.SDKUtils
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.UseCase
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_printer.printer.convert.CommandConverter
import com.weltanix.lib_printer.printer.enums.PrinterPortType
import com.weltanix.lib_printer.printer.enums.TagPageSize
import com.weltanix.lib_printer.printer.job.PrintJob
import com.weltanix.lib_printer.printer.print.PrintException
import com.weltanix.lib_printer.printer.util.canReleaseImmediate

import java.net.InetSocketAddress
import java.net.Socket
import java.util.UUID

import kotlinx.coroutines.CoroutineScope

/**
 * The class keeps no per-call state; the shared converter's buzzer settings are read for every
 * label built.
 */
class GpTagPrintUseCase(
    private val converter: CommandConverter,
    scope: CoroutineScope
) :
    UseCase<GpTagPrintUseCase.Params, String>(scope = scope) {

    override suspend fun run(params: Params): Either<Failure, String> {
        // This guard covers every port type, so the USB path also needs a non-null PortManager
        // even though it never writes through it.
        if (params.printer == null) return Either.Left(Failure.BusinessFailure("未初始化打印机", "999"))

        return when (params.portType) {
            PrinterPortType.WIFI.value -> { //局域网
                printGBNetTag(params)
            }

            PrinterPortType.USB.value -> { // USB
                printByUsb(params)
            }

            PrinterPortType.BLUETOOTH.value -> { //蓝牙
                printByBluetoothTag(params)
            }

            else -> {
                // Any portType value that matches none of the three enum values, including unknown
                // ones, falls through to the SDK's own port handling.
                printGbOtherTag(params)
            }


        }
    }

    /**
     * This is the standard Serial Port Profile service UUID that the RFCOMM socket connects to.
     */
    private val SERIAL_PORT_SERVICE_CLASS_UUID =
        UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

    /**



    蓝牙打印



     */
    @SuppressLint("MissingPermission")
    private fun printByBluetoothTag(params: Params): Either<Failure, String> {
        PosLogger.log("print", "佳博蓝牙标签打印，job:${params.jobs}")
        var bluetoothSocket: BluetoothSocket? = null
        // The address is read before the try, so a null printerDevices throws out of this method
        // instead of becoming a Left.
        val macAddress: String = params.printer?.printerDevices!!.macAddress
        try {
            PosLogger.log("print", "开始连接佳博蓝牙标签打印机 $macAddress")
            // getDefaultAdapter returns null on hardware without Bluetooth.
            val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
            if (defaultAdapter == null) {
                PosLogger.log("print", "The device does not support Bluetooth")
                // These early exits return Left, so the caller receives the message on the
                // failure side.
                return Either.Left(PrintException(params.jobs, "设备不支持蓝牙"))
            }
            if (!defaultAdapter.isEnabled) {
                PosLogger.log("print", "设备蓝牙没启用")
                return Either.Left(PrintException(params.jobs, "设备蓝牙没启用"))
            }
            // checkBluetoothAddress only accepts the colon-separated, upper-case hex form.
            val isBLAddress = BluetoothAdapter.checkBluetoothAddress(macAddress)
            if (!isBLAddress) {
                PosLogger.log("print", "设备蓝牙标签打印机 mac地址 invalid")
                return Either.Left(PrintException(params.jobs, "设备蓝牙没启用"))
            }
            val device = defaultAdapter.getRemoteDevice(macAddress)
            // An insecure RFCOMM socket does not require an authenticated, encrypted link to the
            // printer.
            bluetoothSocket = device.createInsecureRfcommSocketToServiceRecord(
                SERIAL_PORT_SERVICE_CLASS_UUID
            )
            PosLogger.log("print", "开始获取连接蓝牙标签打印机 socket")
            // connect blocks until it succeeds or throws; a throw lands in the catch below, and
            // the finally still closes the socket.
            bluetoothSocket.connect()

            if (!bluetoothSocket.isConnected) {
                PosLogger.log("print", "蓝牙标签打印机连接失败:" + bluetoothSocket.isConnected)
                return Either.Left(
                    PrintException(
                        params.jobs,
                        "蓝牙标签打印机连接失败:" + bluetoothSocket.isConnected
                    )
                )
            }
            PosLogger.log("print", "蓝牙标签打印机连接成功")
            // Commands are built only once the link is up, so an unreachable printer costs no
            // conversion work.
            val commandList = getTslCommand(params.jobs, params.tagPageSize)
            val printWriter = bluetoothSocket.outputStream
            for (labelCommand in commandList) {
                val command = labelCommand.command
                // Each command holds boxed bytes in a Vector, so it is copied into a byte array;
                // command.size equals that array's length.
                printWriter.write(SDKUtils.convertVectorByteToBytes(command), 0, command.size)
            }
            printWriter.flush()
            // The pause runs after flush and before the finally closes the socket, so the close
            // always follows the last write by at least 300 ms.
            sleep()
            commandList.clear()
        } catch (throwable: Exception) {
            PosLogger.log("print", "蓝牙打印异常:" + throwable.localizedMessage)
            return Either.Left(PrintException(params.jobs, "蓝牙打印异常:" + throwable.localizedMessage))
        } finally {
            // The finally also runs after the early returns above; the socket is null there only
            // when the failure came before it was created, and errors from closing are ignored.
            try {
                bluetoothSocket?.outputStream?.close()
            } catch (e: Exception) {
            }
            try {
                bluetoothSocket?.close()
            } catch (e: Exception) {
            }
        }
        PosLogger.log("print", "佳博蓝牙标签 打印结束")
        return Either.Right("佳博蓝牙标签打印成功")
    }

    /**



    usb 打印



     */
    private fun printByUsb(params: Params): Either<Failure, String> {
        // These are declared outside the try so the catch can release whatever was already opened.
        var usbEndpoint: UsbEndpoint? = null
        var connection: UsbDeviceConnection? = null
        var usbInterface: UsbInterface? = null
        try {
            // If usbManager is null, no USB work is done and the "获取打印对象异常" Left below is
            // returned.
            if (params.printer != null && params.usbManager != null) {
                val usbManager: UsbManager = params.usbManager!!
                val device = params.usbDevice
                // Only interface 0 is used. A null usbDevice makes the !! throw, and the catch
                // turns that into a Left carrying the stack trace.
                usbInterface = device?.getInterface(0)!!
                // If several bulk OUT endpoints exist, the last one found is kept.
                for (i in 0 until usbInterface.endpointCount) {
                    val point = usbInterface.getEndpoint(i)
                    if (point.type == UsbConstants.USB_ENDPOINT_XFER_BULK && point.direction == UsbConstants.USB_DIR_OUT) {
                        usbEndpoint = point
                    }
                }
                // openDevice returns null when the device cannot be opened, for example without
                // USB permission.
                connection = usbManager.openDevice(device)
                PosLogger.log(
                    "print",
                    "GpTagPrintUseCase connection:${connection} endpoint:${usbEndpoint?.toString()}，job:${params.jobs}"
                )
                connection?.releaseInterface(usbInterface)
                if (connection != null && usbEndpoint != null) {
                    // Passing true as the force flag lets the claim detach a kernel driver that
                    // holds the interface.
                    if (connection.claimInterface(usbInterface, true)) {
                        val commandList = getTslCommand(params.jobs, params.tagPageSize)
                        val printWriter = usbEndpoint
                        for (labelCommand in commandList) {
                            val command = labelCommand.command
                            // bulkTransfer returns -1 on failure or on the 8000 ms timeout. The
                            // first failing label stops the loop, while labels already sent stay
                            // sent.
                            if (connection.bulkTransfer(
                                    printWriter, SDKUtils.convertVectorByteToBytes(command),
                                    command.size, 8000
                                ) == -1
                            ) {
                                release(connection, usbInterface)
                                PosLogger.log("print", "GpTagPrintUseCase 数据传输失败" + params.jobs)
                                return Either.Left(
                                    PrintException(
                                        params.jobs,
                                        "GpTagPrintUseCase 数据传输失败"
                                    )
                                )
                            }
                        }
                        sleep()
                        // The interface and connection are released only when canReleaseImmediate
                        // returns true; otherwise they stay open after this method returns.
                        if (canReleaseImmediate(device)) {
                            release(connection, usbInterface)
                        }
                        commandList.clear()
                        PosLogger.log("print", "GpTagPrintUseCase，USB传输结束")
                        return Either.Right("打印成功")
                    }
                }
                // This is reached when the connection or endpoint is null or the claim fails;
                // release skips its work if either argument is null.
                release(connection, usbInterface)
                sleep()
                return Either.Left(
                    PrintException(
                        params.jobs,
                        "GpTagPrintUseCase USB连接失败"
                    )
                )
            }
            return Either.Left(
                PrintException(
                    params.jobs,
                    "GpTagPrintUseCase 获取打印对象异常"
                )
            )
        } catch (ex: Exception) {
            // A failure can come before connection or usbInterface is set, which release tolerates
            // by returning early.
            release(connection, usbInterface)
            sleep()
            return Either.Left(
                PrintException(
                    params.jobs,
                    "GpTagPrintUseCase USB连接异常:" + ex.stackTraceToString()
                )
            )
        }

    }


    /**
     * A fixed 300 ms pause. An interruption ends it early and is only printed, never rethrown.
     */
    private fun sleep() {
        try {
            Thread.sleep(300)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the stream paths, this one pauses after each label; for example, three non-empty jobs
     * give three writes and about 900 ms of sleeping.
     */
    private fun printGbOtherTag(params: Params): Either<Failure, String> {
        params.printer!!.apply {
            if (!openPort()) {
                return Either.Left(
                    PrintException(
                        params.jobs,
                        "佳博标签打开异常"
                    )
                )
            }
            PosLogger.log("print", "GpTagPrintUseCase，job:${params.jobs}")
            // map is used only to loop. Because map is inline, the return inside the lambda exits
            // printGbOtherTag itself.
            getTslCommand(params.jobs, params.tagPageSize).map {
                if (writeDataImmediately(it.command)) {
                    sleep()
                } else {
                    closePort()
                    return Either.Left(
                        PrintException(
                            params.jobs,
                            "佳博标签写入数据失败 "
                        )
                    )
                }
            }
            // When openPort fails, the method returns before this point and closePort is not
            // called.
            closePort()
        }
        return Either.Right("佳博标签打印成功")
    }

    private fun printGBNetTag(params: Params): Either<Failure, String> {
        PosLogger.log("print", "佳博网口标签打印，job:${params.jobs}")

        var socket: Socket? = null
        // ip and port are read before the try, so a null printerDevices throws instead of
        // returning a Left.
        val ip: String = params.printer?.printerDevices!!.ip
        val port: Int = params.printer?.printerDevices!!.port
        PosLogger.log("print", "佳博网口标签连接IP:$ip")
        try {
            socket = Socket()
            val socketAddress = InetSocketAddress(ip, port)
            // The 2000 ms timeout limits reads only; the connect timeout is the separate 3000 ms
            // argument.
            socket.setSoTimeout(2000)
            socket.connect(socketAddress, 3000)
            if (socket.isConnected) {
                sleep()
                val commandList = getTslCommand(params.jobs, params.tagPageSize)
                val printWriter = socket.getOutputStream()
                for (labelCommand in commandList) {
                    val command = labelCommand.command
                    printWriter.write(SDKUtils.convertVectorByteToBytes(command), 0, command.size)
                }
                printWriter.flush()
                sleep()
                commandList.clear()
            } else {
                val failMsg = "佳博网口标签 连接失败:$ip"
                return Either.Left(
                    PrintException(
                        params.jobs,
                        failMsg
                    )
                )
            }
        } catch (ex: Exception) {
            val msg = "佳博网口标签 初始化异常:${ex.stackTraceToString()}"
            PosLogger.log("print", msg)
            return Either.Left(PrintException(params.jobs, msg))
        } finally {
            try {
                // Closing the socket also closes the output stream obtained from it.
                socket?.close()
            } catch (ex: Exception) {
                val msg = "佳博网口标签 finally${ex.stackTraceToString()}"
                PosLogger.log("print", msg)
            }
        }
        PosLogger.log("print", "佳博网口标签 打印结束")
        return Either.Right("佳博网口标签打印成功")
    }

    private fun getTslCommand(
        jobs: List<PrintJob>,
        pageSize: TagPageSize
    ): MutableList<LabelCommand> {
        // The list is mutable so callers can clear it after sending.
        val commandList = mutableListOf<LabelCommand>()
        // Jobs with no lines are skipped, so the list can be shorter than jobs or empty, and then
        // callers send nothing yet still report success. Width and height are scaled by 0.125 and
        // truncated, so 320 by 244 gives a size of 40 by 30.
        jobs.map { job ->
            if (job.lines.isNotEmpty()) {
                // 创建一个TSC模式打印命令
                val labelCommand = LabelCommand()

                // 标签尺寸，宽度，高度
                labelCommand.addSize(
                    (pageSize.width * 0.125).toInt(),
                    (pageSize.height * 0.125).toInt()
                )
                // 标签间隙(注意：TSC模式中始终使用的是mm为单位)
                labelCommand.addGap(2)
                // 设置打印方向
                labelCommand.addDirection(
                    LabelCommand.DIRECTION.BACKWARD,
                    LabelCommand.MIRROR.NORMAL
                )

                //  标签打印密度
                labelCommand.addDensity(LabelCommand.DENSITY.DNESITY4)
                // 打印完成后，裁切动作
                labelCommand.addTear(LabelCommand.RESPONSE_MODE.ON)
                // 打印速度
                labelCommand.addSpeed(LabelCommand.SPEED.SPEED5)
                // 清除打印缓冲区
                labelCommand.addCls()

                // The converter's output must sit between the CLS command above and the PRINT
                // command below, because PRINT outputs what was drawn before it.
                converter.convert(labelCommand, job.lines)

                // 打印标签(参数：打印的张数)
                labelCommand.addPrint(job.copies)

                // The sound is added only when both settings are positive; the grade is multiplied
                // by 50, so grade 2 sends 100.
                if (converter.buzzerTime > 0 && converter.buzzerGrade > 0)  // 发出提示音
                    labelCommand.addSound(converter.buzzerTime, converter.buzzerGrade * 50)
                commandList.add(labelCommand)
            }

        }
        return commandList
    }

    /**
     * Either argument being null makes this a no-op; otherwise the claim is released before the
     * connection is closed.
     */
    private fun release(connection: UsbDeviceConnection?, usbInterface: UsbInterface?) {
        if (connection == null || usbInterface == null) {
            return
        }
        PosLogger.log("print", "GpTagPrintUseCase 释放链接 connection:${connection} ")

        connection.releaseInterface(usbInterface)
        connection.close()
    }


    /**
     * Nothing to prepare here, because each print path opens and closes its own link.
     */
    override fun onStart() {

    }


    override fun onStop() {

    }


    /**
     * usbManager and usbDevice are read only by the USB path. portType defaults to USB, so callers
     * must set it for any other link.
     */
    class Params(
        val tagPageSize: TagPageSize, val printer: PortManager?, val usbManager: UsbManager? = null,
        var usbDevice: UsbDevice? = null,
        //标签指令
        val jobs: List<PrintJob>,
        var portType: Int = PrinterPortType.USB.value
    )
}
