/*
 * Singleton function object that constructs a new NfcReader on every call.
 */
package com.weltanix.pos.ui

import com.weltanix.pos.nfc.NfcReader

private object NfcReaderProvider : () -> NfcReader {
    override fun invoke(): NfcReader {
        return NfcReader()
    }
}
