package com.weltanix.lib_pos.nfc

/**
 * Hex text of card ids, two upper-case digits per byte, e.g. [0x04, 0xA1] gives "04A1".
 */
object HEX {
    fun bytesToHex(bytes: ByteArray): String =
        bytes.joinToString("") { String.format("%02X", it.toInt() and 0xFF) }
}
