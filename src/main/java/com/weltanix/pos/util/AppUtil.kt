/*
 * Reads the app's version code and name from the package manager and produces a device identifier
 * that is cached in MMKVUtil.identifyCode. getMac hands off to getUniqueFlag, which returns the
 * cached value when there is one. Otherwise it reads a MAC address, from sysfs files below API 24
 * or from the wlan0 network interface from API 24 on. It falls back to a random UUID when no
 * address is usable. Private helpers read a whole file into a string in 4096-character chunks.
 */
package com.weltanix.pos.util

import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.weltanix.pos.debug.DevConfig
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.io.Reader
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import java.util.UUID

object AppUtil {
    /**
     * Returns 0 when the lookup throws NameNotFoundException.
     */
    fun getVersionCode(mContext: Context): Int {
        var versionCode = 0
        try {
            versionCode = mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionCode
    }

    /**
     * Returns an empty string when the lookup throws or versionName is null.
     */
    fun getVerName(context: Context): String {
        var verName = ""
        try {
            verName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return verName
    }

    /**
     * The DevConfig override applies only when isDebug is true, and its getter returns false, so
     * the result comes from getUniqueFlag.
     */
    fun getMac(context: Context): String {
        return if (isDebug && DevConfig.isFixMac) DevConfig.fillMac else getUniqueFlag(
            context
        )
    }

    val isDebug: Boolean
        get() = false

    /**
     * A non-empty stored identifier is returned first, so the value stays the same across calls
     * and a new one is worked out only when MMKVUtil.identifyCode is empty.
     */
    fun getUniqueFlag(context: Context): String {
        if (MMKVUtil.identifyCode.isNotEmpty()) {
            // A stored value equal to this fixed address is replaced once with a random UUID and
            // saved through the setter, so later calls return that UUID.
            if ("02:00:00:00:00:00" == MMKVUtil.identifyCode) {
                MMKVUtil.identifyCode = UUID.randomUUID().toString()
            }
            return MMKVUtil.identifyCode
        }

        // Below API 24 the address comes from sysfs files; from 24 on it comes from the wlan0
        // NetworkInterface.
        var mac = if (Build.VERSION.SDK_INT < 24) {
            macAddress
        } else {
            macFromHardware
        }

        // Null, empty or the same fixed address as above all fall back to a random UUID, so the
        // returned value is never empty.
        if (mac == null || mac.isEmpty() || "02:00:00:00:00:00" == mac) mac =
            UUID.randomUUID().toString()
        // Saving here means the hardware lookup runs only while the stored value is empty.
        MMKVUtil.identifyCode = mac
        return mac
    }

    private fun getMacDefault(context: Context): String? {
        val wifi = context.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        var mac: String? = null
        val info = try {
            wifi.connectionInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return null

        mac = info.macAddress
        if (!TextUtils.isEmpty(mac)) {
            mac = mac!!.uppercase(Locale.getDefault())
        }

        return mac
    }

    /**
     * Runs a shell cat of the wlan0 address file and keeps only the first line of its output.
     */
    private val macAddress: String?
        get() {
            var macSerial: String? = null

            try {
                val pp = Runtime.getRuntime()
                    .exec("cat /sys/class/net/wlan0/address")
                val ir = InputStreamReader(pp.inputStream)
                val input: LineNumberReader =
                    LineNumberReader(ir)

                // Trims leading and trailing characters up to and including space, such as a
                // trailing newline.
                macSerial = input.readLine()?.trim { it <= ' ' } // 去空格
            } catch (ex: IOException) {
                // 赋予默认值
                ex.printStackTrace()
            }

            // When wlan0 gives nothing, eth0's address file is read, upper-cased and cut to 17
            // characters, which is six hex pairs plus five colons. Any exception leaves macSerial
            // as it was, null or empty.
            if (macSerial == null || macSerial.isEmpty()) {
                try {
                    return loadFileAsString("/sys/class/net/eth0/address")
                        .uppercase(Locale.getDefault())
                        .substring(0, 17)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return macSerial
        }

    /**
     * Scans the interfaces for one named wlan0, ignoring case, and formats its hardware address as
     * colon-separated upper-case hex pairs; for example, bytes 0x0A and 0xFF give "0A:FF". Returns
     * "" when there is no such interface or no hardware address, or when an exception is thrown.
     */
    @get:RequiresApi(api = Build.VERSION_CODES.N)
    private val macFromHardware: String
        get() {
            try {
                val all = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (nif in all) {
                    if ("wlan0".equals(nif.name, ignoreCase = true)) {
                        val macBytes = nif.hardwareAddress ?: return ""
                        val res1 = StringBuilder()
                        for (b in macBytes) {
                            res1.append(String.format("%02X:", b))
                        }
                        if (!TextUtils.isEmpty(res1)) {
                            // Drops the colon left after the last pair.
                            res1.deleteCharAt(res1.length - 1)
                        }
                        return res1.toString()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

    /**
     * Closes the reader after a successful read; the caller catches any exception.
     */
    @Throws(IOException::class)
    private fun loadFileAsString(fileName: String): String {
        val reader = FileReader(fileName)
        val text = loadReaderAsString(reader)
        reader.close()
        return text
    }

    /**
     * Reads until read returns -1 and appends only the count actually read, so a short final chunk
     * adds no leftover buffer characters.
     */
    @Throws(IOException::class)
    private fun loadReaderAsString(reader: Reader): String {
        val builder = StringBuilder()
        val buffer = CharArray(4096)
        var readSize: Int
        while (true) {
            readSize = reader.read(buffer)
            if (readSize < 0) {
                break
            }
            builder.append(buffer, 0, readSize)
        }
        return builder.toString()
    }
}
