/*
 * A Handler.Callback that forwards each message to the wrapped handler, swallows RuntimeExceptions
 * and always reports the message as handled.
 */
package com.weltanix.lib_base.instrument

import android.os.Handler
import android.os.Message

internal class CaughtCallback(private val handler: Handler) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        try {
            handler.handleMessage(msg)
        } catch (ignore: RuntimeException) {
        }
        return true
    }
}
