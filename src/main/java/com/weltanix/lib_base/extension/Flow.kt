/*
 * Rate-limits a flow: a value is emitted only when more than duration milliseconds have passed
 * since the last emitted value.
 */
package com.weltanix.lib_base.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> Flow<T>.throttleFirst(duration: Long) = flow {
    // Each collector gets its own timer, and starting at zero lets the first value through.
    var lastTime = 0L
    collect {
        val now = System.currentTimeMillis()
        if (now - lastTime > duration) {
            lastTime = now
            emit(it)
        }
    }
}
