/*
 * Supplies Android's main-thread RxJava scheduler as an ExecutionThread, fetched once when the
 * object initializes.
 */
package com.weltanix.lib_scale.utils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

object UiThread : ExecutionThread {

    private val scheduler: Scheduler = AndroidSchedulers.mainThread()

    override fun getScheduler(): Scheduler? {
        return scheduler
    }
}
