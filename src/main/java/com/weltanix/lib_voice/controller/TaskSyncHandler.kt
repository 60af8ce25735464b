/*
 * Runs queued asynchronous tasks strictly one after another. enqueue appends a RunnableWrapper and
 * starts a worker thread if none is flagged as running. The worker loops and takes the next task
 * only while exeState is FINISH, then sets RUNNING and passes the task to VoiceTaskController,
 * which sets FINISH again once the task calls its completion callback. A task that never calls
 * back therefore holds up every task behind it. stopAndClear interrupts the worker and empties the
 * queue, and the next enqueue starts a fresh thread.
 */
package com.weltanix.lib_voice.controller

import android.util.Log
import java.util.concurrent.BlockingDeque
import java.util.concurrent.LinkedBlockingDeque

/**
 * 描述: 异步任务同步执行器
 */
class TaskSyncHandler {

    /**
     * Bounded to 500 entries; putLast blocks the caller while the deque is full.
     */
    private val queues: BlockingDeque<RunnableWrapper> = LinkedBlockingDeque(500)

    private val taskController: VoiceTaskController = VoiceTaskController(this)

    enum class ExeState(var value: Int) {
        RUNNING(1),
        FINISH(0),
    }

    @Volatile
    var exeState = ExeState.FINISH

    @Volatile
    private var isRunState = false

    var handleThread = HandleThread()

    inner class HandleThread : Thread() {
        override fun run() {
            while (!isInterrupted) {
                try {
                    if (exeState == ExeState.FINISH && !queues.isEmpty()) {
                        val take = queues.take()
                        exeState = ExeState.RUNNING
                        taskController.run(take)
                    }
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                    // Only the current worker resets the shared flags, so an older interrupted
                    // thread cannot undo the state of a newer thread started by enqueue.
                    if (handleThread === this) {
                        exeState = ExeState.FINISH
                        isRunState = false
                    }
                    break
                }
            }
        }
    }

    fun enqueue(runnable: RunnableWrapper) {
        queues.putLast(runnable)
        if (!isRunState) {
            isRunState = true
            handleThread = HandleThread()
            handleThread.start()
        }
    }

    fun clear() {
        queues.clear()
        Log.i(TAG, "停止播报")
    }

    fun stopAndClear() {
        isRunState = false
        exeState = ExeState.FINISH
        handleThread.interrupt()
        queues.clear()
    }

    companion object {
        private const val TAG = "AsyncTaskSyncHandler"

        @Volatile
        private var instance: TaskSyncHandler? = null

        val atshInstance: TaskSyncHandler
            get() {
                if (instance == null) {
                    synchronized(this) {
                        if (instance == null) {
                            instance = TaskSyncHandler()
                        }
                    }
                }
                return instance!!
            }
    }
}
