/*
 * Keeps an unpacked copy of the bundled dist.zip in the app's files directory in step with the
 * asset. initH5 first warms the WebView pool. Then, on a timer thread, it compares the MD5 digests
 * of the asset and the stored copy. Only when they differ does it delete the unpacked dist folder,
 * copy the zip and unzip it.
 */
package com.weltanix.pos.util

import android.os.Build
import com.weltanix.lib_base.util.FileUtils
import com.weltanix.pos.App
import com.weltanix.pos.webview.WebViewCachePool
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.nio.file.Files
import java.nio.file.Paths
import java.security.MessageDigest
import java.util.Timer
import java.util.TimerTask

object H5Util {
    fun initH5() {
        WebViewCachePool.prepareWebView()
        try {
            // The period is 1000 ms, but the task cancels its own timer at the end of its first
            // run, so the check runs once, off the calling thread.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // On first launch there is no stored zip, so hashing it throws. areFilesEqual
                    // turns that into false, which forces a fresh copy.
                    if (!areFilesEqual("dist.zip", "${App.context.filesDir.path}/dist.zip")) {
                        FileUtils.deleteFiles(File("${App.context.filesDir.path}/dist"))
                        copyFile("dist.zip", "${App.context.filesDir.path}/")
                    }
                    timer.cancel()
                }
            }, 0, 1000)
        } catch (e: Exception) {

        }
    }

    private fun copyFile(src: String, descPath: String) {
        // Because descPath ends in "/", src "dist.zip" becomes filesDir/dist.zip, which overwrites
        // the stored zip.
        val desc = "${descPath}${src}"
        try {
            if (FileUtils.createDir(descPath)) {
                val file = File(desc)

                App.context.resources.assets.open(src).use { inputStream ->
                    FileOutputStream(file).use { fos ->
                        var len: Int
                        val buffer = ByteArray(1024)
                        //开始读取流并写入字节
                        while (inputStream.read(buffer).also { len = it } > 0) {
                            fos.write(buffer, 0, len)
                        }
                    }
                }
            }
        } catch (e: Exception) {

        }
        // This runs after the try block and extracts into the same folder the zip was copied to.
        FileUtils.unzip(desc, descPath)
    }

    @Throws(Exception::class)
    fun getFileMD5(filePath: String): String {
        val inputStream: InputStream;
        val buffer = ByteArray(1024)
        var len: Int
        // Files.newInputStream needs API 26, so older devices use FileInputStream instead. Both
        // streams are read the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            inputStream = Files.newInputStream(Paths.get(filePath))
        } else {
            inputStream = FileInputStream(filePath)
        }
        val digest = MessageDigest.getInstance("MD5");
        // read returns -1 only at the end of the stream, which ends the loop. A read of zero bytes
        // adds nothing to the digest.
        do {
            len = inputStream.read(buffer)
            if (len > 0) {
                digest.update(buffer, 0, len);
            }
        } while (len != -1)
        inputStream.close()
        val md5AsBytes = digest.digest()
        val md5String = StringBuilder()
        for (b in md5AsBytes) {
            // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1, leaving
            // each byte padded to two digits. For example, 0x0A gives 266, then "10a", then "0a".
            // A byte of -1 gives 511, then "1ff", then "ff".
            val hexString = ((b.toInt() and 0xFF) + 0x100).toString(16).substring(1)
            md5String.append(hexString)
        }
        return md5String.toString()
    }

    @Throws(Exception::class)
    fun getAssetMD5(filePath: String): String {
        val inputStream: InputStream = App.context.assets.open(filePath);
        val buffer = ByteArray(1024)
        var len: Int
        val digest = MessageDigest.getInstance("MD5");
        do {
            len = inputStream.read(buffer)
            if (len > 0) {
                digest.update(buffer, 0, len);
            }
        } while (len != -1)
        inputStream.close()
        val md5AsBytes = digest.digest()
        val md5String = StringBuilder()
        for (b in md5AsBytes) {
            val hexString = ((b.toInt() and 0xFF) + 0x100).toString(16).substring(1)
            md5String.append(hexString)
        }
        return md5String.toString()
    }

    /**
     * The two hex digests are compared ignoring case. Any exception from either hash counts as the
     * files being different.
     */
    private fun areFilesEqual(file1: String, file2: String): Boolean {
        return try {
            getAssetMD5(file1).equals(getFileMD5(file2), true)
        } catch (e: Exception) {
            false
        }
    }

}
