/*
 * Runs a wrapped task and marks the handler FINISH when the task calls its completion callback.
 */
package com.weltanix.lib_voice.controller

/**
 * 描述: 同步语音执行任务
 */
class VoiceTaskController(private val taskSyncHandler: TaskSyncHandler) {
        fun run(runnableWrapper: RunnableWrapper) {
            runnableWrapper.run {
                taskSyncHandler.exeState = TaskSyncHandler.ExeState.FINISH
            }
        }
    }
