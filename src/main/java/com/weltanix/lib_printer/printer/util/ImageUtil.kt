package com.weltanix.lib_printer.printer.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.cydalin.common.ZQPrinterCommon
import com.cydalin.common.common
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_printer.printer.convert.esc.EscConverter
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Widest image a receipt gets, in dots: the printable width of 58 mm paper.
 */
private const val MAX_IMAGE_WIDTH = 384

/**
 * A black on white QR code of the given size, or null for empty content.
 */
fun createQRImage(content: String, width: Int, height: Int): Bitmap? =
    common.makeQRImage(content, width, height)

fun zoomImage(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap =
    Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)

/**
 * Saves what the url serves to path. Throws on a failed request.
 */
fun downloadImage(url: String, path: String) {
    val bytes = fetch(url)
    File(path).writeBytes(bytes)
}

/**
 * The image at url, scaled by proportion when it is above 0; null when it can't be fetched or
 * decoded.
 */
fun getBitmapFromUrl(url: String, proportion: Double): Bitmap? {
    if (url.isEmpty()) return null
    return try {
        val bytes = fetch(url)
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        if (proportion > 0) {
            zoomImage(
                bitmap,
                (bitmap.width * proportion).toInt().coerceAtLeast(1),
                (bitmap.height * proportion).toInt().coerceAtLeast(1)
            )
        } else bitmap
    } catch (e: Exception) {
        PosLogger.log("print", "getBitmapFromUrl $url 失败:${e.message}")
        null
    }
}

/**
 * ESC/POS raster image (GS v 0) of the image at url, centred and at most 384 dots wide; empty when
 * the image can't be had.
 */
fun getImageByteFromUrl(url: String): List<ByteArray> {
    var bitmap = getBitmapFromUrl(url, 0.0) ?: return emptyList()
    if (bitmap.width > MAX_IMAGE_WIDTH) {
        bitmap = zoomImage(bitmap, MAX_IMAGE_WIDTH, bitmap.height * MAX_IMAGE_WIDTH / bitmap.width)
    }
    return listOf(
        BarCodeUtil.COMMOND_ALIGN_CENTER,
        common.getBitmapData1D76(bitmap, 0),
        EscConverter.NEW_LINE,
        BarCodeUtil.COMMOND_ALIGN_LEFT
    )
}

/**
 * ESC/POS QR code (GS ( k) of code, centred; module size 12 dots when
 * EscConverter.QRCODE_IS_BIG_SIZE, else 6. Empty for empty code.
 */
fun getQrCodeForUrl(code: String): List<ByteArray> {
    if (code.isEmpty()) return emptyList()
    val moduleSize: Byte = if (EscConverter.QRCODE_IS_BIG_SIZE) 12 else 6
    return listOf(
        BarCodeUtil.COMMOND_ALIGN_CENTER,
        byteArrayOf(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, moduleSize),
        ZQPrinterCommon.get_PrintQRCode(0x31, code),
        EscConverter.NEW_LINE,
        BarCodeUtil.COMMOND_ALIGN_LEFT
    )
}

private fun fetch(url: String): ByteArray {
    val connection = URL(url).openConnection() as HttpURLConnection
    connection.connectTimeout = 5000
    connection.readTimeout = 10000
    try {
        if (connection.responseCode != HttpURLConnection.HTTP_OK) {
            throw java.io.IOException("HTTP ${connection.responseCode} for $url")
        }
        return connection.inputStream.use { it.readBytes() }
    } finally {
        connection.disconnect()
    }
}
