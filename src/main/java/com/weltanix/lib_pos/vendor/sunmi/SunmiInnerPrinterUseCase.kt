/*
 * Converts each job's lines with the supplied converter, once per copy, and sends the result to
 * the Sunmi service. Items with printCodeFun call it with originData, and all other items send
 * their raw chunks. Success is returned after everything is sent. When status is set, its loading
 * flag is raised in onStart and cleared in onStop.
 */
package com.weltanix.lib_pos.vendor.sunmi

import com.weltanix.lib_base.extension.RequestStatus
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.UseCase
import com.weltanix.lib_printer.printer.convert.CommandConverter
import com.weltanix.lib_printer.printer.job.PrintJob
import com.sunmi.peripheral.printer.SunmiPrinterService

import kotlinx.coroutines.CoroutineScope

/**
 *
 * @Description    : 商米内置打印机打印任务
 *
 */
class SunmiInnerPrinterUseCase(
    val service: SunmiPrinterService,
    private val converter: CommandConverter,
    scope: CoroutineScope
) : UseCase<List<PrintJob>, String>(scope) {
    
    /**
     * Optional. When it is null, onStart and onStop change nothing.
     */
    var status: RequestStatus? = null
    
    override suspend fun run(params: List<PrintJob>): Either<Failure, String> {
        params.forEach { job ->
            repeat(job.copies) {
                converter.convert(job.lines, null, null).forEach { data ->
                    if (data.printCodeFun != null) {
                        bothNotNull(data.printCodeFun, data.originData) { fn, utf8String ->
                            fn.invoke(utf8String)
                        }
                    } else {
                        // An item with null convertData sends nothing.
                        data.convertData?.forEach {
                            service.sendRAWData(it, null)
                        }
                    }
                }
            }
        }
        // Success is returned without checking any result from the service, because sendRAWData is
        // given no callback.
        return Either.Right("打印成功")
    }
    
    /**
     * Runs execute only when both values are non-null, passing them as non-null types.
     */
    private  fun <P1, P2> bothNotNull(p1: P1?, p2: P2?, execute: (p1: P1, p2: P2) -> Unit) {
        if (p1 != null && p2 != null) execute.invoke(p1, p2)
    }
    
    override fun onStart() {
        status?.loading?.value = true
    }
    
    override fun onStop() {
        status?.loading?.value = false
    }
}
