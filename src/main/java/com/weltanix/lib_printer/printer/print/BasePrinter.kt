/*
 * Batches print jobs and keeps a bounded queue of failed jobs for replay. printTag and
 * printJobList empty that queue under the instance lock and put its jobs ahead of the new ones.
 * They pass the list to the subclass's print with an observer that relays completion and errors to
 * an optional listener. addFailedJobs refills the queue under the same lock.
 */
package com.weltanix.lib_printer.printer.print

import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_printer.printer.enums.PageSize
import com.weltanix.lib_printer.printer.enums.TagPageSize
import com.weltanix.lib_printer.printer.job.PrintJob
import java.util.concurrent.ConcurrentLinkedQueue

abstract class BasePrinter(
    override var pageSize: PageSize = PageSize.SIZE_58,
    override var tagPageSize: TagPageSize = TagPageSize(40, 30),
    private val failedQueueCapacity: Int = DEFAULT_FAILED_QUEUE_CAPACITY,
    private val autoPrintFailedJobs: Boolean = true
) : Printer {

    /**
     * Emptied only while holding the lock on this instance, the same lock addFailedJobs takes.
     */
    private val failedJobList = ConcurrentLinkedQueue<PrintJob>()

    /**
     * The page size is generic, so one hook serves both receipt PageSize and label TagPageSize.
     */
    protected abstract fun <T> print(pageSize: T, job: List<PrintJob>, observer: PrintObserver)

    open fun openCashBox() {}

    abstract fun dispose()

    private fun getFailedJobCount(): Int = failedJobList.size

    fun printTag(pageSize: TagPageSize, job: List<PrintJob>, listener: PrintListener? = null) {
        val jobs = if (autoPrintFailedJobs) {
            // Failed jobs come first: with 3 queued and 2 new, the list is those 3 then the 2. The
            // size given is only a starting capacity.
            ArrayList<PrintJob>(getFailedJobCount() + 1).apply {
                // Copying and clearing under one lock means a concurrent addFailedJobs cannot add
                // jobs between the two steps and have them wiped.
                synchronized(this@BasePrinter) {
                    addAll(failedJobList)
                    clearFailedJobs()
                }
                addAll(job)
            }
        } else {
            job.toMutableList()
        }
        print(pageSize, jobs, DefaultPrintObserver(addToFailed = true, listener = listener))
    }

    fun printJobList(pageSize: PageSize, job: List<PrintJob>, listener: PrintListener?) {
        val jobs = if (autoPrintFailedJobs) {
            ArrayList<PrintJob>(getFailedJobCount() + 1).apply {
                synchronized(this@BasePrinter) {
                    addAll(failedJobList)
                    clearFailedJobs()
                }
                addAll(job)
            }
        } else {
            job.toMutableList()
        }
        print(pageSize, jobs, DefaultPrintObserver(addToFailed = true, listener = listener))
    }

    private fun clearFailedJobs() {
        failedJobList.clear()
    }

    @Synchronized
    fun addFailedJobs(jobs: List<PrintJob>) {
        // A zero or negative capacity discards every failed job.
        if (failedQueueCapacity <= 0) return
        failedJobList.addAll(jobs)
        // poll removes from the head, so the oldest jobs go first: with capacity 50, 48 queued
        // plus 5 added leaves the newest 50.
        while (failedJobList.size > failedQueueCapacity) {
            try {
                failedJobList.poll()
            } catch (_: Exception) {
            }
        }
    }

    private inner class DefaultPrintObserver(
        val addToFailed: Boolean,
        val listener: PrintListener?
    ) : PrintObserver() {

        override fun onComplete() {
            super.onComplete()
            listener?.onComplete()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // Only PrintException carries failedJobs, so only it is logged before the listener is
            // told.
            if (e is PrintException) {
                PosLogger.log(
                    "print",
                    "打印失败，放入失败队列，${e.failedJobs},errMsg:${e.message}"
                )
            }
            listener?.onError(e)
        }
    }

    companion object {
        const val DEFAULT_FAILED_QUEUE_CAPACITY = 50
    }
}
