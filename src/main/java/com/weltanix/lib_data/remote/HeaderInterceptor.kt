/*
 * An OkHttp interceptor that signs each outgoing request and adds fixed client headers plus
 * headers taken from `HttpConfig`. It builds the signature from the path and the readable body,
 * then runs it through the `md5` extension. Its companion helpers copy a request body into a
 * buffer, choose a charset, detect readable content types and buffer a whole response.
 * `PosLoggerInterceptor` reuses these helpers.
 */
package com.weltanix.lib_data.remote

import com.weltanix.lib_base.extension.md5
import com.weltanix.lib_data.config.HttpConfig
import com.weltanix.lib_data.util.TraceIDUtils
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

class HeaderInterceptor(private val config: HttpConfig) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        //1、签名sign  2、header参数
        val sign: String = createSign(chain.request())
        // The sign must be computed before the builder is made, because `createSign` reads the
        // body by writing it into a separate buffer.
        var builder = chain.request().newBuilder()
            .addHeader("traceId", TraceIDUtils.getTraceID())
            .addHeader("Content-Type", "application/json; charset=UTF-8")
            .addHeader("accessToken", config.accessToken)
            .addHeader("cs", "pos")
            .addHeader("cv", config.clientVersion)
            .addHeader("deviceId", config.deviceId)
            .addHeader("source", "kaci-android-pos")
            .addHeader("sign", sign.md5())
        // When `groupId` is exactly "0", none of the group, org or brand headers are sent.
        if ("0" != config.groupId) {
            builder = builder.addHeader("groupId", config.groupId)
            builder = builder.addHeader("orgId", config.orgId)
            builder = builder.addHeader("brandId", config.brandId)
        }
        //2、执行网络请求
        return chain.proceed(builder.build())
    }

    /**
     * Builds "kaci-android-pos_<secret>_<encodedPath>_" and then appends the body text only for
     * readable types. For a JSON POST to /a/b with body {"x":1}, the result is
     * "kaci-android-pos_<secret>_/a/b_{"x":1}".
     */
    private fun createSign(request: Request): String {
        var signBuiler = StringBuilder()
        val method: String = request.url.encodedPath
        signBuiler.append("kaci-android-pos_" + config.secret + "_" + method + "_")
        //请求内容
        val requestBody = request.body
        //请求参数体
        val requestBuffer = getReqBodyBuffer(requestBody!!)
        //请求编码
        val rCharset = getReqBodyCharset(requestBody)
        if (isTextType(requestBody.contentType())) {
            val requestBufer: String = requestBuffer.readString(rCharset)
            signBuiler.append(requestBufer)
        }
        return signBuiler.toString()
    }

    companion object {
        private val UTF8 = Charset.forName("UTF-8")
        /**
         * Copies the body by calling `writeTo` on a fresh `Buffer`. Reading that buffer consumes
         * only the copy, so the request still carries its own body.
         */
        fun getReqBodyBuffer(requestBody: RequestBody): Buffer {
            val requestBuffer = Buffer()
            requestBody.writeTo(requestBuffer)
            return requestBuffer
        }

        //获取请求主体的字符集
        fun getReqBodyCharset(requestBody: RequestBody): Charset {
            val contentType = requestBody.contentType()
            return if (contentType != null) {
                contentType.charset(UTF8) ?: UTF8
            } else {
                UTF8
            }
        }

        /**
         * 判断是否为可读类型
         * @param contentType
         */
        fun isTextType(contentType: MediaType?): Boolean {
            // A null `contentType` becomes the string "null", which matches none of the three
            // checks, so the method returns false.
            if (contentType.toString().contains("text", true)) {
                return true
            }
            if (contentType.toString().contains("json", true)) {
                return true
            }
            // The check is a substring match, so both application/x-www-form-urlencoded and
            // multipart/form-data count as readable.
            return contentType.toString().contains("form", true)
        }

        /**
         * 获取响应主体内容缓存
         * @param responseBody
         */
        fun getRespBodyBuffer(responseBody: ResponseBody): Buffer {
            // Returns the source's own buffer rather than a copy. Callers should read a clone, or
            // the bytes will be consumed before the real consumer sees them.
            val source = responseBody.source()
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            return source.buffer
        }
    }

}
