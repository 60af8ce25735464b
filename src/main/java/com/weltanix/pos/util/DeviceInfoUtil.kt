/*
 * Exposes Android Build fields both as a multi-line report and as separate getters, with fallbacks
 * when a field is null. deviceInfo writes one "Label: value" pair per line, and the last line has
 * no trailing newline. getDeviceName returns DevConfig.fillMac only when AppUtil.isDebug and
 * DevConfig.isFixMac are both true.
 */
package com.weltanix.pos.util

import android.os.Build
import android.text.TextUtils
import com.weltanix.pos.debug.DevConfig

object DeviceInfoUtil {
    /**
     * A new StringBuilder is built on every access, so a caller that appends to it does not affect
     * later calls.
     */
    val deviceInfo: StringBuilder
        get() {
            val sb = StringBuilder()
            sb.append("Device: " + Build.DEVICE + "\n")
            sb.append("Model: " + Build.MODEL + "\n")
            sb.append("Manufacturer: " + Build.MANUFACTURER + "\n")
            sb.append("Brand: " + Build.BRAND + "\n")
            sb.append("Board: " + Build.BOARD + "\n")
            sb.append("Product: " + Build.PRODUCT + "\n")
            sb.append("CPU Abi: " + cpuAbi + "\n")
            sb.append("User: " + Build.USER + "\n")
            sb.append("Host: " + Build.HOST + "\n")
            sb.append("Hardware: " + Build.HARDWARE + "\n")
            sb.append("SDK Version: " + Build.VERSION.SDK_INT + "\n")
            sb.append("SDK Release: " + Build.VERSION.RELEASE + "\n")
            sb.append("ID: " + Build.ID + "\n")
            sb.append("Display: " + Build.DISPLAY + "\n")
            sb.append("Fingerprint: " + Build.FINGERPRINT)
            return sb
        }

    /**
     * Joins the supported ABIs with commas, for example "arm64-v8a,armeabi-v7a".
     */
    val cpuAbi: String
        get() = TextUtils.join(",", Build.SUPPORTED_ABIS)


    fun getDeviceName(): String {
        return if (AppUtil.isDebug && DevConfig.isFixMac) {
            DevConfig.fillMac
        } else {
            // Joins manufacturer and device with a hyphen.
            Build.MANUFACTURER + "-" + Build.DEVICE
        }
    }

    val deviceProduct: String
        get() {
            return Build.PRODUCT ?: ""
        }

    val systemVersion: String
        get() {
            return Build.VERSION.RELEASE ?: ""
        }

    val systemModel: String?
        get() {
            return Build.MODEL ?: ""
        }

    /**
     * Unlike the other getters, this one falls back to "unknown" rather than an empty string when
     * the device is null.
     */
    val systemDevice: String?
        get() {
            return Build.DEVICE ?: "unknown"
        }

    val deviceBrand: String?
        get() {
            return Build.BRAND ?: ""
        }

    val deviceBoard: String?
        get() {
            return Build.BOARD ?: ""
        }
}
