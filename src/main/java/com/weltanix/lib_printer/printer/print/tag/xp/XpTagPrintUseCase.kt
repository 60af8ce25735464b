package com.weltanix.lib_printer.printer.print.tag.xp

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.UseCase
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_printer.printer.convert.CommandConverter
import com.weltanix.lib_printer.printer.convert.esc.TscConverter
import com.weltanix.lib_printer.printer.enums.TagPageSize
import com.weltanix.lib_printer.printer.job.PrintJob
import com.weltanix.lib_printer.printer.print.PrintException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import net.posprinter.posprinterface.IMyBinder
import net.posprinter.posprinterface.TaskCallback
import net.posprinter.utils.DataForSendToPrinterTSC

/**
 * Sends the jobs to a bound Xprinter label printer as TSC commands, one label block per job with
 * lines. The converter must be a TscConverter, whose byte-list conversion writes the label content.
 */
class XpTagPrintUseCase(
    private val converter: CommandConverter,
    scope: CoroutineScope
) : UseCase<XpTagPrintUseCase.Params, String>(scope) {

    override suspend fun run(params: Params): Either<Failure, String> {
        val printer = params.printer ?: return Either.Left(Failure.BusinessFailure("未初始化打印机", "999"))
        PosLogger.log("print", "芯烨标签打印，job:${params.jobs}")
        val commands = getTscCommand(params.jobs, params.tagPageSize)
        // Jobs with no lines send nothing and still count as printed, as on the Gprinter path.
        if (commands.isEmpty()) return Either.Right("芯烨标签打印成功")
        val sent = suspendCoroutine { continuation ->
            printer.SendDataList(commands, object : TaskCallback {
                override fun OnSucceed() = continuation.resume(true)

                override fun OnFailed() = continuation.resume(false)
            })
        }
        return if (sent) {
            Either.Right("芯烨标签打印成功")
        } else {
            Either.Left(PrintException(params.jobs, "芯烨标签写入数据失败"))
        }
    }

    /**
     * Page width and height are in dots and become millimetres at 8 dots per mm, e.g. 320 x 240
     * gives 40 x 30 mm.
     */
    private fun getTscCommand(jobs: List<PrintJob>, pageSize: TagPageSize): MutableList<ByteArray> {
        val commands = mutableListOf<ByteArray>()
        jobs.forEach { job ->
            if (job.lines.isNotEmpty()) {
                commands += DataForSendToPrinterTSC.sizeBymm(pageSize.width * 0.125, pageSize.height * 0.125)
                commands += DataForSendToPrinterTSC.gapBymm(2.0, 0.0)
                commands += DataForSendToPrinterTSC.cls()
                (converter as TscConverter).convert(commands, job.lines)
                commands += DataForSendToPrinterTSC.print(job.copies)
                if (converter.buzzerTime > 0 && converter.buzzerGrade > 0) {
                    commands += DataForSendToPrinterTSC.sound(converter.buzzerTime, converter.buzzerGrade * 50)
                }
            }
        }
        return commands
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    class Params(
        val tagPageSize: TagPageSize,
        val printer: IMyBinder?,
        val jobs: List<PrintJob>
    )
}
