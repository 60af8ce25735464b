/*
 * Computes an HMAC-SHA1 of text keyed with secretKey, both taken as UTF-8 bytes, and returns the
 * 20-byte digest as 28 Base64 characters with no line breaks.
 */
package com.weltanix.pos.util

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object Encrypt {
    fun encrypt(text: String, secretKey: String): String {
        val charset = Charset.forName("UTF-8")
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(secretKey.toByteArray(charset), "HmacSHA1"))
        val encryptBytes: ByteArray = Base64.encode(mac.doFinal(text.toByteArray(charset)),
            Base64.NO_WRAP)
        return String(encryptBytes, charset)
    }
}
