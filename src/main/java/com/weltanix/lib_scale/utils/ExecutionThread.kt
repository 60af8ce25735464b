/*
 * Abstraction over which RxJava Scheduler work runs on; implementations may return null.
 */
package com.weltanix.lib_scale.utils

import io.reactivex.Scheduler

interface ExecutionThread {
    fun getScheduler(): Scheduler?
}
