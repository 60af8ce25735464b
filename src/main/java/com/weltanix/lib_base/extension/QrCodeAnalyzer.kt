/*
 * A CameraX analyzer that passes each camera frame to an ML Kit barcode scanner and calls listener
 * with every decoded raw value. The frame is closed once scanning completes, whether it succeeded
 * or failed, so CameraX can deliver the next frame.
 */
package com.weltanix.lib_base.extension

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

internal class QrCodeAnalyzer(private val listener: (String) -> Unit) :
    ImageAnalysis.Analyzer {

    val scanner: BarcodeScanner = BarcodeScanning.getClient()

    @SuppressLint("UnsafeExperimentalUsageError", "UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
        // A frame without an underlying image is closed right away, because an unclosed frame
        // would stall analysis.
        val mediaImage = image.image ?: run {
            image.close()
            return
        }

        scanner.process(
            InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees)
        ).addOnSuccessListener { barcodes ->
            for (barcode in barcodes) {
                // Barcodes without a raw value are skipped, and a single frame can call listener
                // more than once.
                barcode.rawValue?.let { listener(it) }
            }
        }.addOnCompleteListener {
            image.close()
        }
    }
}
