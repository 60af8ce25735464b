/*
 * Wraps a task lambda that receives a completion callback it must call when done.
 */
package com.weltanix.lib_voice.controller

class RunnableWrapper(val realRunnable: (onComplete:() -> Unit) -> Unit) {
    fun run(onComplete: () -> Unit) {
        realRunnable.invoke(onComplete)
    }
}
