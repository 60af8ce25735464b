/*
 * Writes log text to dated, size-capped files on a single background thread. init starts a
 * HandlerThread and binds a WriteHandler to its looper. printAndSave posts each string as a
 * Message, and handleMessage appends it on that thread, so writes happen in posting order and
 * never overlap.
 */
package com.weltanix.lib_base.util.log

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.core.util.Preconditions
import com.weltanix.lib_base.extension.transToStringTime
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Date

/**
 * 功能描述：保存日志
 *
 */
object LocalLogManager {


    /**
     * Stays null until init runs, and printAndSave checks it before posting.
     */
    private var handle: Handler? = null

    fun init(localFile: File) {
        // Only the first call takes effect; later calls, even with another directory, keep the
        // existing thread and folder.
        if (handle == null) {
            val SAVE_PATH_NAME: String = localFile.absolutePath + File.separatorChar + "log"
            val thread = HandlerThread("Logger.$SAVE_PATH_NAME")
            thread.start()
            handle = WriteHandler(thread.looper, SAVE_PATH_NAME, MAX_BYTES)
        }
    }

    public class WriteHandler(
        looper: Looper,
        folder: String,
        private val maxFileSize: Int
    ) :
        Handler(
            Preconditions.checkNotNull(looper)
        ) {
        private val folder: String = Preconditions.checkNotNull(folder)

        override fun handleMessage(msg: Message) {
            val content: String = msg.obj as String
            // The current time formatted as yyyy-MM-dd prefixes the file name, so each new day
            // starts again from _0.
            val logFile: File = getLogFile(folder, (Date().time).transToStringTime("yyyy-MM-dd"))
            var fileWriter: FileWriter? = null
            try {
                fileWriter = FileWriter(logFile, true)
                writeLog(fileWriter, content)
                fileWriter.flush()
                fileWriter.close()
            } catch (e: IOException) {
                if (fileWriter != null) {
                    try {
                        fileWriter.flush()
                        fileWriter.close()
                    } catch (e1: IOException) { /* fail silently */
                    }
                }
            }
        }

        /**
         * write log
         * @param fileWriter
         * @param content
         */
        private fun writeLog(fileWriter: FileWriter, content: String) {
            Preconditions.checkNotNull(fileWriter)
            Preconditions.checkNotNull(content)
            // The newline goes before each entry, so every file starts with an empty line.
            fileWriter.append("\n").append(content)
        }

        private fun getLogFile(folderName: String, fileName: String): File {
            Preconditions.checkNotNull(folderName)
            Preconditions.checkNotNull(fileName)
            var pathFile = File(folderName)
            if (!pathFile.exists() && !pathFile.mkdirs()) {
                Log.println(Log.ERROR, "saveLog", "文件未创建成功，可能是读写权限没给")
            }
            val fileName_index: String = String.format("%s_%s.txt", fileName, 0)
            var index = 0
            var newFile = File(pathFile, fileName_index)
            var preFile: File? = null
            if (!newFile.exists() && !newFile.isDirectory) {
                try {
                    newFile.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // Walks _0, _1 and so on until the first missing name, leaving preFile as the last
            // existing file; for example, with _0 at 50 MB and _1 at 10 KB, newFile is _2 and _1
            // is returned, while a full _1 would return _2, which FileWriter then creates.
            while (newFile.exists()) {
                ++index
                val fileName_index_: String = String.format("%s_%s.txt", fileName, index)
                preFile = newFile
                newFile = File(pathFile, fileName_index_)
            }
            if (preFile != null) {
                pathFile = if (preFile.length() < maxFileSize) preFile else newFile
            }
            return pathFile
        }
    }


    /**
     * If init has not run, the message is silently discarded; handleMessage ignores the what value
     * 1.
     */
    fun printAndSave(message: String) {
        handle?.apply {
            val obtainMessage: Message = obtainMessage(1, message)
            sendMessage(obtainMessage)
        }

    }


    //日志文件大小
    val MAX_BYTES = 50 * 1024 * 1024
}
