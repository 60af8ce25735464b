/*
 * Gathers file-system helpers for asset descriptors, directory creation and deletion, and zip
 * packing and unpacking. zipFolder opens the output stream, hands it to the recursive zipFiles,
 * then finishes and closes it. unzip opens the archive and feeds each entry to unZipChild, which
 * skips entries that resolve outside the target folder. Most IO errors are caught and printed
 * rather than thrown, so callers get no signal of partial work.
 */
package com.weltanix.lib_base.util

import android.content.Context
import android.content.res.AssetFileDescriptor
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

object FileUtils {

    fun getAssetFileDescription(context: Context, filename: String): AssetFileDescriptor {
        return context.applicationContext.assets.openFd(filename)
    }

    /**
     * Returns true when the path already exists, even if it is a file rather than a directory;
     * otherwise returns the mkdirs result, and false on exception.
     */
    fun createDir(path: String): Boolean {
        return try {
            val file = File(path)
            if (file.exists()) {
                true
            } else {
                file.mkdirs()
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Removes every file inside the tree but no directory, not even emptied subdirectories or the
     * root; a non-directory argument is left untouched.
     */
    fun deleteFiles(file: File) {
        if (file.isDirectory) {
            file.listFiles()?.let { files ->
                files.forEach { child ->
                    if (child.isDirectory) {
                        deleteFiles(child)
                    } else {
                        child.delete()
                    }
                }
            }
        }
    }

    /**
     * Reads the path folderString + fileString but uses fileString alone as the entry name, so
     * entries stay relative to the parent folder. Example: folder "/data/" and file "logs" give
     * entry "logs/" and then "logs/a.txt" for a child.
     */
    private fun zipFiles(folderString: String, fileString: String, zipOutputSteam: ZipOutputStream?) {
        if (zipOutputSteam == null)
            return

        var inputStream: FileInputStream? = null

        try {
            val file = File(folderString + fileString)
            if (file.isFile) {
                val zipEntry = ZipEntry(fileString)
                inputStream = FileInputStream(file)
                zipOutputSteam.putNextEntry(zipEntry)
                // Copies in 4096-byte chunks until read returns -1 at end of stream.
                val buffer = ByteArray(4096)
                var len: Int
                do {
                    len = inputStream.read(buffer)
                    if (len == -1) {
                        break
                    }
                    zipOutputSteam.write(buffer, 0, len)
                } while (true)

                zipOutputSteam.closeEntry()
            } else {
                // Any non-file path, including one that does not exist, gets a directory entry
                // with a trailing separator, so empty folders are kept.
                zipOutputSteam.putNextEntry(ZipEntry(fileString + File.separator))
                zipOutputSteam.closeEntry()
                var fileList: Array<String>? = file.list()
                fileList?.let { list ->
                    list.forEach {
                        val rootFile = File(it)
                        zipFiles(folderString, fileString + File.separator + rootFile.name, zipOutputSteam)
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }


    private fun unZipChild(zipFile: ZipFile, zipEntry: ZipEntry, targetFolder: String) {
        try {
            val targetFile = File(targetFolder, zipEntry.name)
            // 跳过解压后会落在目标目录之外的条目
            val rootPath = File(targetFolder).canonicalPath.removeSuffix(File.separator) + File.separator
            if (!targetFile.canonicalPath.startsWith(rootPath)) {
                return
            }
            if (zipEntry.isDirectory) {
                targetFile.apply {
                    this.mkdirs()
                }
            } else {
                targetFile.parentFile?.mkdirs()
                zipFile.getInputStream(zipEntry).use { inputs ->
                FileOutputStream(targetFile, false).use { outputs ->
                val buffers = ByteArray(1024)
                do {
                    val len = inputs.read(buffers)
                    if (len <= 0) {
                        break
                    }
                    outputs.write(buffers, 0, len)
                } while (true)

                outputs.apply {
                    this.close()
                }
                inputs.apply {
                    inputs.close()
                }
                }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun unzip(zipFileName: String, targetFolder: String) {
        try {
            File(targetFolder).apply {
                if (!this.exists()) {
                    this.mkdirs()
                }
            }

            // Entries are handled one by one; a failing entry is printed inside unZipChild and
            // does not stop the rest.
            val zipFile = ZipFile(zipFileName)
            val entries = zipFile.entries()
            do {
                if (!entries.hasMoreElements()) {
                    break
                }
                unZipChild(zipFile, entries.nextElement(), targetFolder)
            } while (true)
            zipFile.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun zipFolder(srcFileString: String, zipFileString: String, zipName: String) {

        var zipOutputSteam: ZipOutputStream? = null

        try {
            val outFile = File(srcFileString)  //需要压缩的文件夹
            if (!outFile.exists()) {
                return
            }

            // zipFileString is treated as the output directory and created if missing; the archive
            // is zipName inside it, overwritten if present.
            val fileOutputStream = File(zipFileString).run {
                if (!this.exists()) {
                    this.mkdirs()
                }
                FileOutputStream(File(this, zipName))
            }
            zipOutputSteam = ZipOutputStream(fileOutputStream)

            // The parent plus separator becomes the base path, so every entry name starts with the
            // source folder's own name.
            zipFiles(outFile.parent!! + File.separator, outFile.name, zipOutputSteam)

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Finishing in finally writes the zip's central directory even when packing failed
            // midway, and the close also closes the file stream.
            if (zipOutputSteam != null) {
                try {
                    zipOutputSteam.flush()
                    zipOutputSteam.finish()
                    zipOutputSteam.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
