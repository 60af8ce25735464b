/*
 * Sends print jobs to a printer over one TCP socket per call and reports the result as an Either.
 * run rejects an empty address, connects, checks the printer status, then writes each job's
 * converted commands once per copy before closing the socket. Every failure ends in Either.Left
 * with a PrintException holding all the jobs passed in, and success returns Right. The pauses use
 * Thread.sleep, so they block the thread running run.
 */
package com.weltanix.lib_printer.printer.print.network

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.UseCase
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_printer.printer.convert.CommandConverter
import com.weltanix.lib_printer.printer.enums.PrinterStatus
import com.weltanix.lib_printer.printer.extensions.getNetPrintStatus
import com.weltanix.lib_printer.printer.job.PrintJob
import com.weltanix.lib_printer.printer.print.PrintException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketAddress
import kotlinx.coroutines.CoroutineScope

class NetworkPrinterUseCase(private val converter: CommandConverter, scope: CoroutineScope) :
    UseCase<NetworkPrinterUseCase.Params, String>(scope) {
    /**
     * isEmpty only rejects a zero-length address; a blank one goes on, fails in connect and lands
     * in the outer catch.
     */
    override suspend fun run(params: Params): Either<Failure, String> {
        //注意：这里是所有WIFI打印的入口
        if (params.address.isEmpty()) return Either.Left(
            PrintException(
                jobs = params.jobs,
                message = "wifi connect failure,ip:${params.address}"
            )
        )
        // Declared outside the try so finally can close it whichever step fails.
        var socket: Socket? = null
        try {
            socket = Socket()
            val socketAddress: SocketAddress = InetSocketAddress(params.address, params.port)
            // Limits each blocking read on this socket to 2 s, while connect below has its own 3 s
            // limit.
            socket.soTimeout = 2000 // 单位为毫秒
            socket.connect(socketAddress, 3000)  // 单位是毫秒
            PosLogger.log("print", "wifi socket isConnected:IP:${params.address} ${socket.isConnected}")
            if (socket.isConnected) {
                try {
                    // 获取打印机状态，状态异常时不打印
                    socket.getNetPrintStatus().let {
                        PosLogger.log("print", "wifi print，获取打印机状态:${it.msg}")
                        // Only these two statuses allow printing; any other status returns Left
                        // after a 1 s pause.
                        if (it != PrinterStatus.PRINT_NORMAL && it != PrinterStatus.PRINT_ABOUT_TO_LOSE_PAPER) {
                            Thread.sleep(1000)
                            return Either.Left(
                                PrintException(
                                    jobs = params.jobs,
                                    message = "wifi print 获取打印机状态不正常 ,ip:${params.address}",
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    // A failure while reading the status is caught here, so it returns its own
                    // message instead of reaching the outer catch.
                    Thread.sleep(1000)
                    PosLogger.log("print", "wifi print，获取打印状态错误:${e.stackTraceToString()}")
                    return Either.Left(
                        PrintException(
                            jobs = params.jobs,
                            message = "wifi print 获取打印状态错误 ,ip:${params.address}",
                        )
                    )
                }
                // 获取状态后稍等再发送打印数据
                try {
                    Thread.sleep(300)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                PosLogger.log("print", "wifi，job:${params.jobs}")
                // Works on a copy, so iterator.remove never changes params.jobs. If writing fails
                // on the second of two jobs, the outer catch still returns both jobs, including
                // the one already printed.
                params.jobs.toMutableList().let { list ->
                    val out = socket.getOutputStream()
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val job = iterator.next()
                        val count = job.copies
                        // Example: copies = 3 converts and writes job.lines three times; copies of
                        // 0 or less gives an empty range and writes nothing, yet the job is still
                        // removed.
                        for (i in 1..count) {
                            val commands = converter.convert(job.lines)
                            for (command in commands) {
                                out.write(command)
                                // Each command is flushed on its own before the next one is
                                // written.
                                out.flush()
                            }
                        }
                        // 删除已打印的job
                        iterator.remove()
                    }
                }
                // 关闭连接前稍作等待
                try {
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            } else {
                return Either.Left(
                    PrintException(
                        jobs = params.jobs,
                        message = "wifi socket 连接失败,ip:${params.address}",
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception here, such as a connect timeout, an unresolvable address or a write
            // error, becomes Left with the stack trace in its message.
            PosLogger.log("print", "wifi socket 初始化异常:IP:${params.address} ${e.stackTraceToString()}")
            return Either.Left(
                PrintException(
                    jobs = params.jobs,
                    message = "wifi socket 初始化异常:${e.stackTraceToString()}",
                )
            )
        } finally {
            if (socket != null) {
                try {
                    // A close failure is only logged, so the Left or Right already chosen is still
                    // returned.
                    socket.close()
                } catch (e: Exception) {
                    PosLogger.log("print", "wifi finally" + e.stackTraceToString())
                }
            }
        }
        PosLogger.log("print", "wifi 打印结束")
        // Reached only when every job was written without an exception.
        return Either.Right("打印成功")
    }

    fun close() {

    }

    override fun onStart() {

    }

    override fun onStop() {


    }

    /**
     * Holds the target address, the port and the jobs to print; jobs is reported back in every
     * Left.
     */
    class Params(val address: String, val port: Int, jobs: List<PrintJob>) {
        val jobs: List<PrintJob> = jobs
    }
}
