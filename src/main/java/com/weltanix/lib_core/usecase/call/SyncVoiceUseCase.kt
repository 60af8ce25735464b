/*
 * Looks up the voice package URL for the current store, downloads the archive into the directory
 * given as params and unzips it there. The download runs with a fresh OkHttpClient inside
 * runCatching, so network and file errors are only logged. Before unzipping, zipEntriesStayInside
 * checks that every entry resolves under the target directory. run returns Right("") in all cases,
 * even when the URL is missing or the download fails.
 */
package com.weltanix.lib_core.usecase.call

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.FileUtils
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.map
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.SyncVoiceResp
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipFile
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request

class SyncVoiceUseCase @Inject constructor(server: CoreServer) : CoreUseCase<String, String>(server) {
    override suspend fun run(params: String): Either<Failure, String> {
        (server.remoteCenterDataStore.shopCenterAuthService.syncVoice(
                hashMapOf(
                    "groupId" to server.basicData.store().groupId,
                    "orgId" to server.basicData.store().orgId
                )
            )).call().map { it: SyncVoiceResp ->
            if (it.downloadUrl.isNullOrEmpty()) return@map
            val request = Request.Builder().url(it.downloadUrl!!).build()
            val client = OkHttpClient.Builder().build()
            val saveUrl = params
            // Download the voice package into the params directory and unzip it there
            kotlin.runCatching {
                var inputStream: InputStream? = null
                client.newCall(request).execute().use { response ->
                response.body?.byteStream()?.apply {
                    inputStream = this
                }
                // A failed status or a missing body ends the block quietly, with no file written
                // and no failure logged.
                if (!response.isSuccessful || inputStream == null) return@runCatching
                // params is joined to the file name without a separator, so it must end with one.
                // For example, a URL ending in /pkg/voice.zip with params /data/voice/ gives
                // /data/voice/voice.zip.
                val filePath = saveUrl + it.downloadUrl!!.substring(it.downloadUrl!!.lastIndexOf("/") + 1)
                val file = File(filePath)
                // An older copy is deleted first so that the new download replaces it.
                if (file.exists()) {
                    file.delete()
                }

                FileOutputStream(filePath).use { outputStream->
                    inputStream!!.copyTo(outputStream)
                    outputStream.flush()
                    // The archive is checked and unzipped only after all bytes have been copied,
                    // so ZipFile reads the complete download.
                    if (zipEntriesStayInside(filePath, saveUrl)) {
                        FileUtils.unzip(filePath, saveUrl)
                    } else {
                        PosLogger.log("syncBasic", "voice package entry outside target directory")
                    }
                }
                }
            }.onFailure {
                PosLogger.log("syncBasic", "download voice failure-->" + it)
            }
        }
        return Either.Right("")
    }

    /**
     * Resolves each entry name against the canonical destination and accepts it only if it is the
     * directory itself or lies below it. With base /data/voice, entry a/b.mp3 passes, but ../x
     * becomes /data/x and fails. The separator suffix stops /data/voice2 from matching, and an
     * archive with no entries passes.
     */
    private fun zipEntriesStayInside(zipPath: String, destDir: String): Boolean {
        val base = File(destDir).canonicalFile
        ZipFile(zipPath).use { zip ->
            return zip.entries().asSequence().all { entry ->
                val target = File(base, entry.name).canonicalFile
                target == base || target.path.startsWith(base.path.trimEnd(File.separatorChar) + File.separator)
            }
        }
    }
}
