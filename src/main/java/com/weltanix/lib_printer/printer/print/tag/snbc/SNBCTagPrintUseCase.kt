/*
 * Prints a list of label jobs in order on a BarPrinter inside a coroutine. For each job it sets up
 * a label page, lets the CommandConverter write the job's lines onto it, and prints the requested
 * copies. A missing printer or a failed print yields Left, and Right comes only after every job
 * has been handled.
 */
package com.weltanix.lib_printer.printer.print.tag.snbc

import com.ralvedex.sdk.barcode.BarInstructionImpl.BarPrinter
import com.ralvedex.sdk.barcode.enumeration.PrinterDirection
import com.ralvedex.sdk.unit.PrnUnit
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.UseCase
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_printer.printer.convert.CommandConverter
import com.weltanix.lib_printer.printer.enums.TagPageSize
import com.weltanix.lib_printer.printer.job.PrintJob
import com.weltanix.lib_printer.printer.print.PrintException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SNBCTagPrintUseCase(
    private val converter: CommandConverter,
    scope: CoroutineScope
) : UseCase<SNBCTagPrintUseCase.Params, String>(scope) {

    override suspend fun run(params: Params): Either<Failure, String> {
        // A null printer fails at once with code "999", and nothing is printed.
        val barPrinter = params.barPrinter ?: return Either.Left(
            Failure.BusinessFailure("未初始化打印机", "999")
        )
        val size = params.tagPageSize
        PosLogger.log("print", "新北洋，job:${params.jobs}")

        params.jobs.forEach {
            // Jobs with no lines are skipped without any printer call.
            if (it.lines.isNotEmpty()) {
                // A fresh editor is configured for every job. Because the unit is Dot, a
                // TagPageSize(40, 30) becomes a 40 by 30 dot label.
                val labelEdit = barPrinter.labelEdit()

                labelEdit.setColumn(1, 8);
                labelEdit.setMeasuringUnit(PrnUnit.Dot);
                labelEdit.setLabelSize(size.width, size.height);
                labelEdit.selectPrinterCodepage(26)
                converter.convert(labelEdit, it.lines)
                barPrinter.labelConfig().setPrintDirection(PrinterDirection.Rotation180)
                try {
                    barPrinter.labelControl().print(it.copies, 1)
                } catch (e: Exception) {
                    // Stops at the first failed print, so later jobs are not attempted. The error
                    // carries all jobs in params, including those already printed.
                    return Either.Left(
                        PrintException(
                            params.jobs,
                            "新北洋标签打印异常"+e.stackTraceToString()+" "
                        )
                    )
                }
                // Waits 300 ms after each printed job, including the last one.
                delay(300)
            }


        }
        return Either.Right("打印成功")
    }


    override fun onStart() {

    }

    override fun onStop() {

    }


    class Params(
        val tagPageSize: TagPageSize,
        val barPrinter: BarPrinter?,
        val jobs: List<PrintJob>
    )
}
