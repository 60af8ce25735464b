/*
 * Downloads a URL to a file path with OkHttp, reports progress to an optional callback and can
 * return the saved file's text. A network interceptor replaces each response body with a
 * ProgressResponseBody, whose forwarding source counts bytes as the body is copied to disk. It
 * hands the running total and the content length to the interceptor's lambda, which turns them
 * into a fraction. After the copy, the callback gets 1 with the completion flag true. When scene
 * is 1 the saved file is read back as the returned string; otherwise the result is an empty
 * string.
 */
package com.weltanix.lib_core.usecase.template

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class DownloadFileUseCase @Inject constructor(server: CoreServer) : CoreUseCase<DownloadFileUseCase.DownloadParams, String>(server) {

    class DownloadParams(val scene: Int = 0, val url: String,
                         val path: String, val callback: ((BigDecimal, Boolean) -> Unit)? = null)

    /**
     * A non-success status, a missing body or an exception (network or disk) returns Left; only a
     * completed download returns Right.
     */
    override suspend fun run(params: DownloadParams): Either<Failure, String> {
        var result = ""
        val request = Request.Builder().url(params.url).build()
        /**
         * A client is built on each call, and its interceptor closes over this call's
         * params.callback.
         */
        val okHttpClient = OkHttpClient.Builder()
                .addNetworkInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val originalResponse = chain.proceed(chain.request())
                        val body = originalResponse.body
                        return if (body != null) {
                            originalResponse.newBuilder().body(ProgressResponseBody(body) { bytesRead, contentLength ->
                                if (contentLength > 0) {
                                    // Progress is reported only when the length is known, since an
                                    // unknown length is -1. For example, 512 of 2048 bytes gives
                                    // 0.25, which is passed as a BigDecimal through its string
                                    // form with false.
                                    val progress = (bytesRead * 1.0 / contentLength)
                                    params.callback?.invoke(progress.toString().toBigDecimal(), false)
                                }
                            }).build()
                        } else originalResponse
                    }
                }).build()
        runCatching {
            okHttpClient.newCall(request).execute().use { responseBody ->
            val body: ResponseBody? = responseBody.body
            val inputStream = body?.byteStream()
            if (responseBody.isSuccessful && inputStream != null) {
                val file = File(params.path)
                // An existing file is removed before writing, so the file holds only this
                // download.
                if (file.exists()) file.delete()
                FileOutputStream(params.path).use { os ->
                    inputStream.copyTo(os)
                    os.flush()
                }
                params.callback?.invoke("1".toBigDecimal(), true)
                if (params.scene == 1) result = FileInputStream(params.path).bufferedReader().use { it.readText() }
            } else {
                // A non-success status or a missing body is reported as SocketTimeoutError. This
                // return leaves run directly from inside the inline runCatching block.
                return Either.Left(Failure.SocketTimeoutError)
            }
            }
        }.onFailure {
            PosLogger.log("syncBasic", "download[${params.path}] failure-->${it.stackTraceToString()}")
            // Any thrown exception, including an IO error while writing or reading back, is logged
            // with its stack trace and mapped to ServerError with code 1004.
            return Either.Left(Failure.ServerError(it.localizedMessage ?: "", "1004"))
        }
        return Either.Right(result)
    }

    // Wraps a response body and reports bytes read against the content length while it is consumed.
    class ProgressResponseBody(private val responseBody: ResponseBody, private val progress: (Long, Long) -> Unit) : ResponseBody() {

        lateinit var bufferedSource: BufferedSource

        override fun contentType(): MediaType? {
            return responseBody.contentType()
        }

        override fun contentLength(): Long {
            return responseBody.contentLength()
        }

        override fun source(): BufferedSource {
            // The wrapped source is created once and cached, so repeated source() calls share one
            // running byte count.
            return if (!::bufferedSource.isInitialized) {
                bufferedSource = source(responseBody.source()).buffer()
                bufferedSource
            } else {
                bufferedSource
            }
        }

        private fun source(source: Source): Source {
            return object : ForwardingSource(source) {
                var totalBytesRead = 0L

                @Throws(IOException::class)
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val bytesRead = super.read(sink, byteCount)
                    // End of stream returns -1, which adds nothing to the total, yet progress is
                    // still reported with the unchanged total.
                    totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                    progress(totalBytesRead, responseBody.contentLength())
                    return bytesRead
                }
            }
        }
    }
}
