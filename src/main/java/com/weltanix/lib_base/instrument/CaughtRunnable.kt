package com.weltanix.lib_base.instrument

/**
 * Runs the wrapped runnable and swallows a RuntimeException it throws.
 */
internal class CaughtRunnable(private val runnable: Runnable) : Runnable {

    override fun run() {
        try {
            runnable.run()
        } catch (ignore: RuntimeException) {
        }
    }
}
