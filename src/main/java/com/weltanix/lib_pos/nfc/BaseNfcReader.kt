/*
 * Base for NFC readers bound to a service that read a card ID either by return value for a given
 * card type or through callbacks until stopped.
 */
package com.weltanix.lib_pos.nfc

import android.content.Context

abstract class BaseNfcReader {

    abstract fun bindService(context: Context)

    abstract fun unBindService()

    abstract fun readID(cardType: CardType): String

    abstract fun readID(readErrorListener: (msg: String) -> Unit,
                         readListener: (msg: String) -> Unit)

    abstract fun stopReadId()

}
