/*
 * Queues every print job's lines on the Landi printer service, once per copy, then feeds, cuts and
 * starts printing, and suspends until the service reports finish or error. run maps barcodes, QR
 * codes and text to service calls with fixed layout settings, and sends logos through
 * getLogoFromUrl. getLogoFromUrl caches the image file on disk, scales it and passes JPEG bytes to
 * the printer. hasTask records whether anything was queued, so an empty job list returns success
 * without starting the printer.
 */
package com.weltanix.lib_pos.vendor.landi

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle

import com.landi.print.service.LandiPrinter
import com.landi.print.service.OnPrintResultListener
import com.weltanix.lib_base.base.Constant
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.UseCase
import com.weltanix.lib_printer.printer.convert.esc.EscConverter
import com.weltanix.lib_printer.printer.job.BarCode
import com.weltanix.lib_printer.printer.job.Logo
import com.weltanix.lib_printer.printer.job.PrintJob
import com.weltanix.lib_printer.printer.job.QrCode
import com.weltanix.lib_printer.printer.job.Text
import com.weltanix.lib_printer.printer.util.downloadImage
import com.weltanix.lib_printer.printer.util.zoomImage

import java.io.ByteArrayOutputStream
import java.io.File

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 *
 * @Description    : 联迪内置打印机打印任务
 *
 */
class LandiInnerPrinterUseCase(val service: LandiPrinter, val scope: CoroutineScope) :
    UseCase<List<PrintJob>, String>(scope) {
    
    /**
     * Reset at the start of each run. It becomes true once any copy of any job begins, so a list
     * whose jobs all have zero copies leaves it false.
     */
    private var hasTask = false
    
    /**
     * Shared by the barcode and QR branches. Each branch clears it first so that keys from one
     * kind of line do not carry into the next.
     */
    private val bundle by lazy {
        Bundle()
    }
    
    override suspend fun run(params: List<PrintJob>): Either<Failure, String> {
        hasTask = false
        // Iterates over a copy of the list, so the iterator.remove below empties the copy and
        // leaves the caller's list unchanged.
        val iterator = params.toMutableList().iterator()
        service.setSpace(0, 0)  // 打印任务开始前恢复默认的空行高度和字符间距
        while (iterator.hasNext()) {
            val job = iterator.next()
            // Each copy queues every line again. For example, 2 copies of a 3-line job queue 6
            // items.
            repeat(job.copies) {
                hasTask = true
                
                job.lines.forEach { line ->
                    when (line) {
                        is BarCode -> {
                            bundle.clear()
                            bundle.putInt("unitWidth", 2)
                            bundle.putInt("align", 2)
                            bundle.putInt("codeHeight", 48)
                            service.addBarCode(line.code, bundle)
                        }
                        is QrCode -> {
                            bundle.clear()
                            bundle.putInt("align", 2)
                            if (EscConverter.QRCODE_IS_BIG_SIZE) {
                                bundle.putInt("imageHeight", 380)
                            } else {
                                bundle.putInt("imageHeight", 181)
                            }
                            bundle.putInt("ecLevel", 0)
                            bundle.putBoolean("supportPercentSign", true)
                            service.addQrCode(line.code, bundle)
                        }
                        is Text -> {
                            //加粗
                            if (0x01 == (line.font.bold )) {
                                // Only a bold value of exactly 0x01 takes this branch. Format is
                                // set on every text line, so bold from an earlier line does not
                                // carry over.
                                service.setPrintFormat(18688, 87)
                            } else {
                                service.setPrintFormat(18688, 0)
                            }
    
                            // Size tiers: width or height of 3 or more takes the first setting,
                            // and a 2 in either takes the second. Anything else, including 0,
                            // takes the default. For example, width 1 and height 3 picks the first
                            // tier.
                            var width = line.font.width
                            var height = line.font.height
                            //设置字体大小
                            if (width >= 3 || height >= 3) {
                                //设置汉字字符的尺寸
                                service.setHzFormat(4, 1)
                                //设置ASCII字符的尺寸
                                service.setAscFormat(5, 3)
                            } else if (width == 2 || height == 2) {
                                //设置汉字字符的尺寸
                                service.setHzFormat(4, 0)
                                //设置ASCII字符的尺寸
                                service.setAscFormat(5, 2)
                            } else {
                                //设置汉字字符的尺寸
                                service.setHzFormat(0, 1)
                                //设置ASCII字符的尺寸
                                service.setAscFormat(0, 3)
                            }
                            // Added after the format calls, so those settings apply to this text.
                            service.addTextPercentSign(line.content, 0)
                        }
                        is Logo -> {
                            val address: String = line.address
                            // Errors while loading the logo are caught inside getLogoFromUrl, so
                            // the remaining lines still print without the image.
                            getLogoFromUrl(address, service)
                        }
                    }
                }
            }
            
            iterator.remove()
        }
        
        // Feeding, cutting and starting happen only when at least one line was queued.
        if (hasTask) {
            service.feedPix(120)

            service.feedPix(50)
            service.cutPaper()
            
            // Printing starts only after every job is queued. run() waits for the result callback,
            // so a printer error comes back as a failure.
            val result = CompletableDeferred<Either<Failure, String>>()
            service.startPrint(object : OnPrintResultListener.Stub() {
                override fun onFinish() {
                    //打印完会回调
                    result.complete(Either.Right("打印成功"))
                }
                
                override fun onError(errorCode: Int) {
                    //打印异常回调
                    result.complete(Either.Left(Failure.BusinessFailure("打印失败", errorCode.toString())))
                }
            })
            return result.await()
        }
        // With nothing queued, nothing is started and success is returned at once.
        return Either.Right("打印成功")
    }

    /*从网络地址获取位图并处理*/
    private fun getLogoFromUrl(path: String, printer: LandiPrinter) {
        // An empty address adds nothing to the print.
        if (path.isEmpty()) return
        try {
            // The cache name is the text after the last '/'. For example, ".../logo.png" is stored
            // as IMAGE_DIR/logo.png. The download is skipped when that file already exists, so two
            // addresses ending in the same name share one cached file.
            val imageName = path.substring(path.lastIndexOf("/") + 1)
            val imagePath = Constant.IMAGE_DIR + "/" + imageName
            val folder = File(Constant.IMAGE_DIR)
            if (!folder.exists()) {
                folder.mkdirs()
            }
            if (!File(imagePath).exists()) {
                downloadImage(path, imagePath)
            }
            // If the file cannot be decoded, bitmap is null and no image is added.
            val bitmap = BitmapFactory.decodeFile(imagePath)
            if (bitmap != null) {
                // Caps the height at 200 px and keeps the aspect ratio. For example, a 400×600
                // image has a ratio of 3 and becomes 133×200. Images 200 px high or less keep
                // their size.
                val bmpRatio = (bitmap.height / 200f)
                val newBitmap =
                    zoomImage(
                        bitmap,
                        (if (bmpRatio > 1) bitmap.width / bmpRatio else bitmap.width).toInt(),
                        (if (bmpRatio > 1) 200 else bitmap.height)
                    )
                val out = ByteArrayOutputStream()
                // JPEG has no alpha, so the logo is drawn over white first.
                val flat = Bitmap.createBitmap(newBitmap.width, newBitmap.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(flat)
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(newBitmap, 0f, 0f, null)
                // Flattened and encoded at quality 100. The bitmaps are recycled only after their
                // bytes have been copied out.
                flat.compress(Bitmap.CompressFormat.JPEG, 100, out)
                flat.recycle()
                printer.addImageData(out.toByteArray(), 2)
                // Errors during cleanup are only printed, because the image data has already been
                // handed to the printer.
                try {
                    out.close()
                    newBitmap.recycle()
                    bitmap.recycle()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    
    /**
     * No start or stop work is done for this printer.
     */
    override fun onStart() {
    }
    
    override fun onStop() {
    }
}
