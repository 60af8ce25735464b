/*
 * Runs tasks one at a time, in submission order, on a single pooled worker with a bounded queue.
 * By default, a full queue drops its oldest waiting task to admit the new one.
 */
package com.weltanix.lib_scale.utils

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class SingleThreadExecutor(

    keepAliveTime: Long = 60,
    queueCapacity: Int = 10,
    rejectedExecutionHandler: RejectedExecutionHandler = ThreadPoolExecutor.DiscardOldestPolicy(),

    ) : ThreadExecutor {

    companion object {
        val instance: SingleThreadExecutor
            get() = Holder.INSTANCE

        // Lazily created shared instance
        private object Holder {
            /**
             * Created on first access to instance. With one task running and 30 waiting, the next
             * submission discards the oldest waiting task.
             */
            val INSTANCE: SingleThreadExecutor =
                SingleThreadExecutor(
                    queueCapacity = 30,
                )
        }
    }

    private val threadPoolExecutor: ThreadPoolExecutor

    init {
        this.threadPoolExecutor = ThreadPoolExecutor(
            1,
            1,
            keepAliveTime,
            TimeUnit.SECONDS,
            LinkedBlockingQueue(queueCapacity),
            rejectedExecutionHandler
        )
    }

    override fun execute(command: Runnable) {
        threadPoolExecutor.execute(command)
    }
}
