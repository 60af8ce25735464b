/*
 * Turns an NFC tag's ID into a decimal card number and hands it to the listener. parse takes the
 * Tag from the intent, hex-encodes its ID, reverses the byte order, parses the result as base-16,
 * then optionally cuts it to a range taken from the member-card settings in MMKVUtil. A tag with a
 * null or empty ID produces no callback.
 */
package com.weltanix.pos.nfc

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Build
import com.weltanix.lib_pos.nfc.BaseNfcParser
import com.weltanix.lib_pos.nfc.CardType
import com.weltanix.lib_pos.nfc.HEX
import com.weltanix.pos.util.MMKVUtil

class CommonNfcParser(private val nfcReadListener: NfcReader.NFCListener?) : BaseNfcParser() {
    override fun getType(): CardType {
        return CardType.C_NORMAL
    }

    override fun parse(intent: Intent) {
        val tag: Tag?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and later use the typed getParcelableExtra; older versions use the untyped
            // one.
            tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG, Tag::class.java)
        } else {
            tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG)
        }
        if (tag != null && tag.id != null && tag.id.isNotEmpty()) {
            val cardNumber = HEX.bytesToHex(tag.id)
            // 逆转换
            var reverseNumber = convertToCardNumber(cardNumber)
            if (MMKVUtil.memberCardSetting.enableTruncate) {
                // Pads with trailing zeros up to endIndex, then keeps characters from startIndex-1
                // up to endIndex, exclusive, treating startIndex as 1-based and 0 or less as the
                // start. For example, "12345678" with start 3 and end 6 gives "3456".
                reverseNumber = reverseNumber.padEnd(MMKVUtil.memberCardSetting.endIndex, '0')
                    .substring(
                        if (MMKVUtil.memberCardSetting.startIndex > 0
                        ) MMKVUtil.memberCardSetting.startIndex - 1 else 0,
                        MMKVUtil.memberCardSetting.endIndex
                    )
            }
            nfcReadListener?.onReadCardId(reverseNumber)
        }
    }

    // 转换原始卡号（倒序每两位反转）
    private fun convertToCardNumber(hexString: String): String {
        return try {
            hexString.toCharArray()
                .let { chars ->
                    StringBuilder().apply {
                        // Walks from the end two characters at a time and appends each pair in its
                        // original order, which reverses the bytes: "01020304" becomes "04030201",
                        // which is 67305985 in decimal.
                        for (i in chars.size - 1 downTo 0 step 2) {
                            if (i - 1 >= 0) append(chars[i - 1])
                            append(chars[i])
                        }
                    }
                }
                .toString()
                .toLong(16)
                .toString()
        } catch (e: Exception) {
            ""
        }
    }


    /**
     * No setup is needed; NfcReader calls this once after registering the parser.
     */
    override fun init() {

    }
}
