/*
 * Queues voice announcements so they play one after another. Each request becomes a
 * RunnableWrapper enqueued on a shared TaskSyncHandler, and all playback goes through the single
 * MediaPlayer held here.
 */
package com.weltanix.pos.util

import android.media.MediaPlayer
import com.weltanix.lib_voice.VoiceBuilder
import com.weltanix.lib_voice.VoicePlay
import com.weltanix.lib_voice.controller.RunnableWrapper
import com.weltanix.lib_voice.controller.TaskSyncHandler
import com.weltanix.pos.App

object PlayVoiceManager {
    private var atshandler = TaskSyncHandler.atshInstance
    private val mediaPlayer = MediaPlayer()

    /**
     * Stops the current task and drops every queued one.
     */
    fun stop() {
        atshandler.stopAndClear()
    }

    fun playCallNumber(isAsset: Boolean = true, count: Int = 1, content: String = "") {
        val wrap = RunnableWrapper {
            val voiceBuilder =
                VoiceBuilder.Builder().start("prefix").content(content).end("suffix")
                    .isAsset(isAsset).playCount(count).builder()
            // If VoicePlay.with returns null, nothing plays and the wrapper's callback is never
            // invoked.
            VoicePlay.with(App.context)?.play(voiceBuilder, mediaPlayer) {
                it()
            }
        }
        atshandler.enqueue(wrap)
    }

    fun playPickupResult(success: Boolean, count: Int = 1) {
        val wrap = RunnableWrapper {
            // Only the start clip is set here, and success chooses which one plays.
            val voiceBuilder = VoiceBuilder.Builder()
                .start(if (success) "pickup_successful" else "pickup_failed")
                .isAsset(true).playCount(count).builder()

            VoicePlay.with(App.context)?.play(voiceBuilder, mediaPlayer) {
                it()
            }
        }
        atshandler.enqueue(wrap)
    }

}
