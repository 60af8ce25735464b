/*
 * An OkHttp interceptor that logs each call through `PosLogger` under the "net" tag. It captures
 * the request body text and its length, forwards the unchanged request, and times the call. It
 * then buffers the response body and assembles a single log block with method, URL, timestamps,
 * headers and bodies. Non-text bodies are reported by size only. The response is returned as
 * received.
 */
package com.weltanix.lib_data.remote

import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_data.util.net.monitor.ReqBodyConvert
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.isSensitiveHeader
import okio.Buffer

class PosLoggerInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        // A request without a body, such as an OkHttp GET, has a null body here.
        val originRequestBody = originRequest.body
        val originRequestHeader = originRequest.headers
        //构建request日志Buffer
        var reqebuilderBuffer = originRequestBody?.let { HeaderInterceptor.getReqBodyBuffer(it) }
        //请求编码
        val rCharset: Charset? = originRequestBody?.let { HeaderInterceptor.getReqBodyCharset(it) }
        var requestBody: String
        val requestLength: String
        //判断请求对象是否是可读
        if (originRequestBody != null && HeaderInterceptor.isTextType(originRequestBody.contentType())) {
            requestBody = ""
            requestBody += reqebuilderBuffer!!.readString(rCharset!!)
            requestLength = "(${originRequestBody.contentLength()}-byte body)"
        } else {
            // If there is no body, the length is shown as 0. For a non-text body, the value from
            // `contentLength` is printed, which can be -1 when the length is unknown.
            requestLength = "(${originRequestBody?.contentLength() ?: 0L}-byte body omitted)"
            requestBody = ""
        }

        val requestTime: Long = System.currentTimeMillis() //请求时间
        val originResponse = chain.proceed(originRequest)
        // Measures only the time spent in `proceed`, which covers the downstream interceptors and
        // the network call.
        val response_time = System.currentTimeMillis() - requestTime //请求耗时
        val responseBody = originResponse.body!!
        val originResponseHeader = originResponse.headers
        // Buffers the entire response in memory before any logging happens.
        val responseBuffer: Buffer = HeaderInterceptor.getRespBodyBuffer(responseBody)
        val rs_charset: Charset = ReqBodyConvert.getRespBodyCharset(responseBody)

        //返回内容
        var rs_body = ""
        val rs_length: String
        //判断返回是否 可读
        if (HeaderInterceptor.isTextType(responseBody.contentType())) {
            //判断返回JSON
            if (responseBody.contentLength() != 0L && responseBody.contentLength() < 100000) {
                // Reading a clone leaves the shared response buffer intact for the caller of this
                // interceptor.
                rs_body += responseBuffer.clone().readString(rs_charset) //json返回值 打日志

            }
            // This uses the size of the bytes actually buffered, not the declared `contentLength`.
            rs_length = "(${responseBuffer.size}-byte body)"
        } else {
            rs_length = "(binary ${responseBuffer.size}-byte body omitted)"
        }

        //日志
        var logBuilder: StringBuilder = StringBuilder()
        logBuilder.append("\n\n")
        logBuilder.append("  --> ${originRequest.method} ${originRequest.url}\n")
        logBuilder.append("  requestTime:${requestTime.transToStringTime("yyyy-MM-dd HH:mm:ss:SSS")}\n")
        logBuilder.append("  content-Length: ${requestLength}\n")
        // No trailing newline is added because `toHeaders` already ends each header with "\n".
        logBuilder.append("  headers: ${toHeaders(originRequestHeader)}")
        logBuilder.append("  body: $requestBody\n")
        logBuilder.append("  --> END ${originRequest.method}\n\n")
        logBuilder.append("  <--${originResponse.code} ${originResponse.request.url} (${response_time})ms\n")
        logBuilder.append("  responseTime:${System.currentTimeMillis().transToStringTime("yyyy-MM-dd HH:mm:ss:SSS")}\n")
        logBuilder.append("  header:${toHeaders(originResponseHeader)}")
        logBuilder.append("  body:${rs_body}\n")
        logBuilder.append("  <-- END HTTP (${rs_length})\n\n")
        val logString: String = logBuilder.toString()
        PosLogger.log("net", logString)
        return originResponse
    }

    /**
     * 打印所有的头部
     * 隐藏敏感字段
     */
    private fun toHeaders(headers: Headers): String {
        // Prints one indented "name: value" line per header, in order, and replaces the value with
        // "██" whenever OkHttp's `isSensitiveHeader` matches the name.
        val builder = StringBuilder()
        var i = 0
        val size = headers.size
        while (i < size) {
            val name: String = headers.name(i)
            var value: String? = headers.value(i)
            builder.append("  ").append(name)
                .append(": ")
            if (isSensitiveHeader(name)) {
                value = "██"
            }
            builder.append(value).append("\n")
            i++
        }
        return builder.toString()
    }

}
