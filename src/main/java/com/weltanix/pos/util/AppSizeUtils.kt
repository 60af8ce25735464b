/*
 * Gathers device memory, storage and app size figures into an AppSize and hands them to one shared
 * listener. init chooses StorageStatsManager on API 26 and up, or a reflective getPackageSizeInfo
 * call on older versions. Either way it builds an AppSize whose default arguments read
 * /proc/meminfo, the data partition and the runtime heap. The caller then fills in the cache, data
 * and package sizes. Because sizeListener is a single field, setDataListener must run before init,
 * and each new listener replaces the last one; log chains the two for one logging pass.
 */
package com.weltanix.pos.util

import android.annotation.TargetApi
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import android.os.Build
import android.os.Environment
import android.os.RemoteException
import android.os.StatFs
import android.os.storage.StorageManager
import com.weltanix.lib_base.extension.screenHeight
import com.weltanix.lib_base.extension.screenWidth
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.pos.App
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.lang.reflect.Method
import java.text.DecimalFormat
import java.util.UUID

object AppSizeUtils {
    /**
     * Receives the next AppSize result; while it is null, results are built and then dropped.
     */
    var sizeListener: OnSizeListener? = null

    /**
     * On the API 26 path the listener runs before init returns; on the older path it runs from the
     * observer callback.
     */
    fun init(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getAppSizeO(context)
        } else {
            getAppSize(context)
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    fun getAppSizeO(context: Context) {
        val storageStatsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
        val uuid: UUID = StorageManager.UUID_DEFAULT
        val pakName: String = context.packageName
        // Is -1 when the package lookup fails, and that value is passed straight to the query.
        val uid = getUid(context, pakName)
        var storageStats: StorageStats? = null
        try {
            // Only IOException is caught here, so any other exception from the query propagates to
            // the caller of init.
            storageStats = storageStatsManager.queryStatsForUid(uuid, uid)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // A failed query leaves storageStats null, so the listener is simply not called.
        if (storageStats != null) {
            val appSize = AppSize()
            appSize.cacheSize = size(storageStats.cacheBytes)
            appSize.packageSize = size(storageStats.appBytes)
            appSize.dataSize = size(storageStats.dataBytes)
            sizeListener?.size(appSize)
        }
    }

    /**
     * Takes the second whitespace-separated token of the first meminfo line, a kB figure, and
     * rounds it up to whole GB; any read or parse failure gives "0GB".
     */
    fun getTotalRam(): String {
        var path = "/proc/meminfo"
        var firstLine: String? = null
        var totalRam = 0
        try {
            val fileReader = FileReader(path)
            val br = BufferedReader(fileReader, 4096)
            var totalRamSt = br.readLine()
            firstLine = totalRamSt.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[1]
            br.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (firstLine != null) {
            // kB divided by 1024*1024 gives GB, rounded up: 3891234 kB is about 3.71, so the
            // result is "4GB".
            totalRam = Math.ceil(firstLine.toFloat() / (1024.0 * 1024)).toInt()
        }
        return totalRam.toString() + "GB"
    }

    fun getAvailableRam(): String {
        var path = "/proc/meminfo"
        var firstLine: String? = null
        var availableRam = 0
        try {
            val fileReader = FileReader(path)
            val br = BufferedReader(fileReader, 4096)
            // Uses the third line; with fewer lines the empty string splits into one element,
            // index 1 throws, the catch leaves firstLine null, and the result is "0GB".
            firstLine = br.readLines().getOrElse(2) { "" }.split("\\s+".toRegex())
                .toTypedArray()[1]
            br.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (firstLine != null) {
            availableRam = Math.ceil(firstLine.toFloat() / (1024.0 * 1024)).toInt()
        }
        return availableRam.toString() + "GB"
    }

    /**
     * Reports the data partition as the smallest listed capacity that is not below its real size,
     * so 58 GB of blocks reads as "64GB".
     */
    private fun getTotalRom(): String {
        val dataDirectory = Environment.getDataDirectory()
        val statFs = StatFs(dataDirectory.path)
        val blockSizeLong = statFs.blockSizeLong
        val blockCountLong = statFs.blockCountLong
        val size = blockSizeLong * blockCountLong
        val GB = 1024L * 1024 * 1024
        val sizeType: LongArray = longArrayOf(
            2 * GB,
            4 * GB,
            6 * GB,
            8 * GB,
            16 * GB,
            32 * GB,
            64 * GB,
            128 * GB,
            256 * GB,
            512 * GB,
            1024 * GB,
            2048 * GB
        )
        val sizeTypeName = arrayOf(
            "2GB", "4GB", "6GB", "8GB", "16GB", "32GB", "64GB", "128GB",
            "256GB", "512GB", "1024GB", "2048GB"
        )
        // 取第一个不小于实际容量的规格
        var dinner = 0
        // The comparison is strict, so a size of exactly 32*GB stops at "32GB" rather than moving
        // on to "64GB".
        while (dinner < sizeType.size && size > sizeType[dinner]) {
            dinner++
        }
        return sizeTypeName[dinner]
    }

    fun getAvailMemory(): Long {
        // 获取数据分区当前可用空间大小（字节）
        val dataDirectory = Environment.getDataDirectory()
        val statFs = StatFs(dataDirectory.path)
        // blockSize is widened to Long before the multiplication, so the byte count is computed in
        // Long arithmetic.
        val blockSizeLong = statFs.blockSize.toLong()
        val blockCount = statFs.blockCount
        val availableBlocks = statFs.availableBlocks
        return blockSizeLong * availableBlocks
    }

    /**
     * Gives -1 instead of throwing when the package name is unknown.
     */
    private fun getUid(context: Context, pakName: String): Int {
        val pm: PackageManager = context.packageManager
        try {
            val info: ApplicationInfo =
                pm.getApplicationInfo(pakName, PackageManager.GET_META_DATA)
            return info.uid
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * Calls getPackageSizeInfo by reflection; if the method is missing or the call throws, the
     * error is only printed and the listener is never called.
     */
    private fun getAppSize(context: Context) {
        try {
            val method: Method = PackageManager::class.java.getMethod(
                "getPackageSizeInfo",
                String::class.java,
                IPackageStatsObserver::class.java
            )
            method.invoke(
                context.packageManager, context.packageName,
                object : IPackageStatsObserver.Stub() {
                    @Throws(RemoteException::class)
                    override fun onGetStatsCompleted(pStats: PackageStats, succeeded: Boolean) {
                        // The AppSize defaults are evaluated here, inside the callback, so the RAM
                        // and heap readings reflect the moment the stats arrive.
                        val appSize = AppSize()
                        appSize.cacheSize = size(pStats.cacheSize)
                        appSize.packageSize = size(pStats.codeSize)
                        appSize.dataSize = size(pStats.dataSize)
                        sizeListener?.size(appSize)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Integer division picks the largest unit with a nonzero whole part. GB and MB keep up to two
     * decimals, so 1572864 gives "1.5MB". KB is truncated, so 1536 gives "1KB", and anything below
     * 1024, including negatives, prints as bytes.
     */
    fun size(size: Long): String {
        val dw = 1024L
        val mb = 1024L * dw
        val gb = 1024L * mb
        var dataSize = ""
        when {
            size / gb > 0 -> {
                dataSize = DecimalFormat("#.##").format(size / (gb * 1f)) + "GB"
            }
            size / mb > 0 -> {
                dataSize = DecimalFormat("#.##").format(size / (mb * 1f)) + "MB"
            }
            size / dw > 0 -> {
                dataSize = "${size / dw}KB"
            }
            else -> {
                dataSize = "${size}B"
            }
        }
        return dataSize
    }

    /**
     * 获取虚拟机当前已分配的堆内存大小。
     *
     * @return 格式化后的内存大小。
     */
    fun getTotalStackMemory(): String {
        val memoryInfo = Runtime.getRuntime().totalMemory()
        return size(memoryInfo)
    }

    /**
     * 获取虚拟机可申请的最大堆内存大小。
     * @return 格式化后的内存大小。
     */
    fun getMaxStackMemory(): String {
        val maxMemory = Runtime.getRuntime().maxMemory()
        return size(maxMemory)
    }

    /**
     * 获取已分配堆内存中的空闲部分。
     *
     * @return 格式化后的内存大小。
     */
    fun getFreeStackMemory(): String {
        val freeMemory = Runtime.getRuntime().freeMemory()
        return size(freeMemory)
    }

    /**
     * 检测当前 app memory used
     */
    fun getUsedStackMemory(): String {
        // Used heap is the allocated heap minus its free part, as opposed to the maximum heap.
        val size =
            Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()
        return size(size)
    }

    /**
     * Requests GC once the allocated heap reaches 80% of the maximum; with a 256MB maximum the
     * threshold is 204.8MB.
     */
    fun isNeedGc() {
        val runtime = Runtime.getRuntime()
        if (runtime.totalMemory() >= runtime.maxMemory() * 0.8) {
            runtime.gc()
        }
    }

    /**
     * Replaces the shared listener and then starts init, so any listener set earlier is lost.
     * content, when given, is prefixed to the systemRam line.
     */
    fun log(content: String? = null) {
        setDataListener(object : OnSizeListener {
            override fun size(size: AppSize) {
                PosLogger.log(
                    "devices", DeviceInfoUtil.deviceInfo.append(
                        (content ?: "") + "systemRam: ${size.systemRam}" + "\n"
                    ).append(
                        "availableRam: ${size.availableRam}" + "\n"
                    ).append(
                        "systemRom: ${size.systemRom}" + "\n"
                    ).append(
                        "availableRom: ${size.availableRom}" + "\n"
                    ).append(
                        "app cache: ${size.cacheSize}" + "\n"
                    ).append(
                        "app data: ${size.dataSize}" + "\n"
                    ).append(
                        "app package: ${size.packageSize}" + "\n"
                    ).append(
                        "totalStackMemory:" + "${size.totalStackMemory}" + "\n"
                    ).append(
                        "maxStackMemory:" + "${size.maxStackMemory}" + "\n"
                    ).append(
                        "freeStackMemory:" + "${size.freeStackMemory}" + "\n"
                    ).append(
                        "usedStackMemory:" + "${size.usedStackMemory}" + "\n"
                    ).append(
                        "screenWidth:" + "${screenWidth()}" + "\n"
                    ).append(
                        "screenHeight:" + "${screenHeight()}" + "\n"
                    ).toString()
                )
            }

        }).init(App.context)
    }

    /**
     * Every default is evaluated anew on each construction, so creating an AppSize reads meminfo
     * twice, queries StatFs twice and samples the runtime. The cache, data and package fields stay
     * empty until the caller sets them.
     */
    data class AppSize(
        var systemRam: String = getTotalRam(),
        var availableRam: String = getAvailableRam(),
        var systemRom: String = getTotalRom(),
        var availableRom: String = size(getAvailMemory()),
        var cacheSize: String = "",
        var dataSize: String = "",
        var packageSize: String = "",
        var totalStackMemory: String = AppSizeUtils.getTotalStackMemory(),
        var maxStackMemory: String = AppSizeUtils.getMaxStackMemory(),
        var freeStackMemory: String = AppSizeUtils.getFreeStackMemory(),
        var usedStackMemory: String = AppSizeUtils.getUsedStackMemory()
    )

    /**
     * Implemented by callers to receive one AppSize per init that succeeds.
     */
    interface OnSizeListener {
        fun size(size: AppSize)
    }

    /**
     * Returns the object itself so that init can be chained directly after it, as log does.
     */
    fun setDataListener(listener: OnSizeListener): AppSizeUtils {
        sizeListener = listener
        return this
    }
}
