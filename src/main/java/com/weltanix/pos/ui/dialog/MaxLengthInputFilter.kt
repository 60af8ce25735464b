/*
 * Limits an EditText by GB18030 byte length rather than character count. filter adds the bytes
 * kept after the edit to the bytes being inserted. When the sum exceeds maxLength it shows a
 * warning toast and rejects the insertion. Only when the field is empty does it instead trim the
 * pasted text to fit, using truncateToBytes.
 */
package com.weltanix.pos.ui.dialog

import android.text.InputFilter
import android.text.Spanned
import com.weltanix.pos.util.ToastUtil
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * 按GB18030编码的字节长度限制输入长度
 */
class MaxLengthInputFilter(val maxLength: Int) : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        try {
            // Bytes left after the dstart..dend range is replaced; for example, dest "abc" with
            // "b" selected gives 3 - 1 = 2.
            val destLen = dest.toString().toByteArray(Charset.forName("GB18030")).size -
                (dest?.subSequence(dstart, dend)?.toString()?.toByteArray(Charset.forName("GB18030"))?.size ?: 0)
            val inputLen = source.toString().toByteArray(Charset.forName("GB18030")).size
            if (destLen + inputLen > maxLength) {
                ToastUtil.warningToast("已超过最大输入长度")
                // 返回截断后的内容，适用长按复制的情况
                return if (destLen == 0) source?.let { truncateToBytes(it, maxLength) } ?: "" else ""
            }
            when {
                source.isNullOrEmpty() && dend - dstart >= 1 -> {
                    return ""
                }
                source == null -> {
                    return ""
                }
                else -> {
                    return source
                }
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return ""
    }

    private fun truncateToBytes(text: CharSequence, limit: Int): String {
        val charset = Charset.forName("GB18030")
        var end = 0
        var bytes = 0
        while (end < text.length) {
            var next = end + 1
            // A surrogate pair is measured as one unit, so a supplementary character is never
            // split.
            if (Character.isHighSurrogate(text[end]) && next < text.length) next++
            val size = text.subSequence(end, next).toString().toByteArray(charset).size
            if (bytes + size > limit) break
            bytes += size
            end = next
        }
        return text.subSequence(0, end).toString()
    }
}
