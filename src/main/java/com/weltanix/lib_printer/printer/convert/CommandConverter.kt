/*
 * Declares how printable lines convert into each output form: a LabelCommand, an ILabelEdit, ESC
 * content items, or a list of byte arrays. Every implementation must also hold the mutable
 * buzzerTime and buzzerGrade settings.
 */
package com.weltanix.lib_printer.printer.convert

import com.gprinter.command.LabelCommand
import com.ralvedex.sdk.barcode.IBarInstruction.ILabelEdit
import com.ralvedex.sdk.exception.BarFunctionNoSupportException
import com.weltanix.lib_printer.printer.convert.esc.EscConverter
import com.weltanix.lib_printer.printer.job.Code
import com.weltanix.lib_printer.printer.job.Line
import java.io.IOException

interface CommandConverter {
    var buzzerTime: Int
    var buzzerGrade: Int

    fun convert(labelEdit: LabelCommand, lines: List<Line>): LabelCommand

    @Throws(BarFunctionNoSupportException::class, IOException::class, InterruptedException::class)
    fun convert(labelEdit: ILabelEdit, lines: List<Line>): ILabelEdit

    /**
     * The optional callbacks default to null, so callers may pass only lines.
     */
    fun convert(
        lines: List<Line>,
        printBarCodeFun: ((Code) -> Unit)? = null,
        printQrCodeFun: ((Code) -> Unit)? = null,
    ): List<EscConverter.Content>

    fun convert(lines: List<Line>): List<ByteArray>
}
