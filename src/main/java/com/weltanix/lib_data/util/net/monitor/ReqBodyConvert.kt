/*
 * Turns OkHttp request and response bodies into okio buffers, picks the charset to decode them
 * with (UTF-8 by default), and tests whether a content type looks textual.
 */
package com.weltanix.lib_data.util.net.monitor

import java.nio.charset.Charset

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import okio.Buffer

object ReqBodyConvert {
    private val UTF8 = Charset.forName("UTF-8")

    /**
     * 获取request body 的 buffer
     */
    fun getReqBodyBuffer(body: RequestBody): Buffer {
        val requestBuffer = okio.Buffer()
        body.writeTo(requestBuffer)
        return requestBuffer
    }

    /**
     * 获取  request body 的编码类型
     */
    fun getReqBodyCharset(body: RequestBody): Charset {
        val contentType = body.contentType()
        // For example, text/plain; charset=GBK gives GBK, while application/json with no charset
        // gives UTF-8.
        return contentType?.let { it.charset(UTF8) } ?: UTF8
    }

    /**
     * 获取response body 的 buffer
     */
    fun getRespBodyBuffer(body: ResponseBody): okio.Buffer {
        val responseSource = body.source()
        // Buffers the whole remaining body. The returned buffer is the source's own, so read from
        // a clone, or those bytes are lost to the body's later reader.
        responseSource.request(Long.MAX_VALUE)
        return responseSource.buffer
    }

    /**
     * 获取 response body的编码类型
     */
    fun getRespBodyCharset(body: ResponseBody): Charset {
        val contentType = body.contentType()
        return contentType?.let { it.charset(UTF8) } ?: UTF8
    }

    /**
     * 判断是否是文本类型
     */
    fun isTextType(contentType: MediaType?): Boolean {
        return contentType?.let {
            // This is a case-insensitive substring test on the full type string, so
            // multipart/form-data matches via "form".
            it.toString().contains("text", true)
                    || it.toString().contains("json", true)
                    || it.toString().contains("form", true)
        } ?: false
    }

}
