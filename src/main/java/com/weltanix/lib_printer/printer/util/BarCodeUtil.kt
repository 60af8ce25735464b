/*
 * Builds the byte commands that print a string as a barcode, to be sent in list order: alignment,
 * barcode settings, the data, then a final left alignment.
 */
package com.weltanix.lib_printer.printer.util

import android.os.Build

object BarCodeUtil {
    val COMMOND_ALIGN_LEFT = byteArrayOf(27, 97, 0)
    val COMMOND_ALIGN_CENTER = byteArrayOf(27, 97, 1)

    fun getBarCodeForUrl(url: String, size: Int = 2): List<ByteArray> {
        val printByteList: MutableList<ByteArray> = ArrayList<ByteArray>()
        // Size 1 with more than 14 characters picks {29, 119, 1}; any other case, including the
        // default size 2, picks {29, 119, 2}.
        val SETHRIZONTALCENTERING1 = if (size == 1 && url.length > 14) byteArrayOf(29, 119, 1) else byteArrayOf(29, 119, 2)
        val testByte: ByteArray
        // On model S2 the barcode is left-aligned and its data ends with a newline.
        if (Build.MODEL == "S2") {
            printByteList.add(COMMOND_ALIGN_LEFT)
            testByte = (url + "\n").toByteArray()
        } else {
            printByteList.add(COMMOND_ALIGN_CENTER)
            testByte = url.toByteArray()
        }
        val SETHRIZONTAL288 = byteArrayOf(
                29, 104, 126
        )
        val CODE128 = byteArrayOf(
                29, 72, 2
        )
        val SETTINGS = byteArrayOf(
                29, 107, 73, (url.length + 2).toByte(), 123, 66
        )
        printByteList.add(SETHRIZONTALCENTERING1)
        printByteList.add(SETHRIZONTAL288)
        printByteList.add(CODE128)
        printByteList.add(SETTINGS)
        printByteList.add(testByte)
        printByteList.add(COMMOND_ALIGN_LEFT)
        return printByteList
    }
}
