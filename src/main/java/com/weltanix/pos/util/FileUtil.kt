/*
 * Resolves storage paths under the app folder in external storage and reads or writes whole text
 * files. externalFilesDir picks the folder's "file" subdirectory when WRITE_EXTERNAL_STORAGE is
 * granted, and the app-specific external files directory otherwise. externalStorageRootPath
 * creates the app folder when asked for it. The read and write helpers first create the file if it
 * is missing.
 */
package com.weltanix.pos.util

import android.Manifest
import android.content.pm.PackageManager
import android.os.Environment
import androidx.core.app.ActivityCompat
import com.weltanix.pos.App
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.Reader

object FileUtil {
    private val APP_DIR_NAME = "sqb-pos"

    val downloadDir: String
        get() {
            val file = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            )

            // Falls back to the app folder in external storage when the public Downloads directory
            // is null.
            return file?.path ?: externalStorageRootPath
        }

    val externalStorageRootPath: String
        get() {
            val path = Environment.getExternalStorageDirectory()
                .absolutePath + File.separator + APP_DIR_NAME
            val appDir = File(path)
            // Creates the app folder when it is missing; the path string is returned in either
            // case.
            if (!File(path).exists()) {
                appDir.mkdir()
            }

            return path
        }

    /**
     * With the default empty type the result is the app folder itself, and "file" gives its file
     * subdirectory; neither directory is created here.
     */
    private fun getSDCardDir(type: String = ""): File {
        val file = File(Environment.getExternalStorageDirectory(), APP_DIR_NAME)
        return File(file, type)
    }

    private val isSDCardEnable: Boolean
        get() {
            val checkWritePermission = ActivityCompat.checkSelfPermission(
                App.context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            return checkWritePermission == PackageManager.PERMISSION_GRANTED
        }

    val externalFilesDir: File
        get() {
            return if (isSDCardEnable) {
                getSDCardDir("file")
            } else {
                // The !! turns a null from getExternalFilesDir, as when shared storage is
                // unavailable, into a NullPointerException.
                App.context.getExternalFilesDir(null)!!
            }
        }

    @Throws(IOException::class)
    fun writeStringToFile(fileName: String, content: String) {
        val file = File(fileName)
        if (!file.exists()) {
            file.createNewFile()
        }

        // bufferedWriter replaces any earlier contents, and use closes the writer even when the
        // write throws.
        file.bufferedWriter().use { out -> out.write(content) }
    }

    @Throws(IOException::class)
    fun loadFileAsString(fileName: String): String {
        val file = File(fileName)
        // A missing file is created empty, so reading it returns an empty string rather than
        // throwing FileNotFoundException.
        if (!file.exists()) {
            file.createNewFile()
        }
        return FileReader(fileName).use { reader -> loadReaderAsString(reader) }
    }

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
