/*
 * Base for NFC card parsers that take their input from Intents.
 */
package com.weltanix.lib_pos.nfc

import android.content.Intent

abstract class BaseNfcParser {

    abstract fun init()

    abstract fun parse(intent: Intent)

    abstract fun getType():CardType
}
