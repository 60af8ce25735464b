/*
 * Checks that call-number announcements queued on TaskSyncHandler play one at a time, each as a
 * prefix file, one file per digit and a suffix file. RecordingPlayer notes the file name whenever
 * a data source is set. The shadow media player gives every file a length of 50 ms so that
 * playback can complete. The test idles the main looper in 20 ms steps until both announcements
 * have reported finished.
 */
package com.weltanix.lib_voice

import android.app.Application
import android.media.MediaPlayer
import android.os.Looper
import com.weltanix.lib_voice.constant.VoiceConstants
import com.weltanix.lib_voice.controller.RunnableWrapper
import com.weltanix.lib_voice.controller.TaskSyncHandler
import java.io.File
import java.time.Duration
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceQueueTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Synchronized because the player's callbacks may run on a thread other than the test's.
     */
    private val played: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /**
     * An inner class, so it can append to the test's played list.
     */
    private inner class RecordingPlayer : MediaPlayer() {
        override fun setDataSource(path: String) {
            played += File(path).name
            super.setDataSource(path)
        }
    }

    /** Queues a call number the way the app does: prefix, the digits of the number, suffix. */
    private fun queueCallNumber(number: String, player: MediaPlayer, finished: MutableList<String>) {
        // The queued task calls onComplete only after playback ends, and only then can the queue
        // start the next task.
        TaskSyncHandler.atshInstance.enqueue(RunnableWrapper { onComplete ->
            val voice = VoiceBuilder.Builder().start("prefix").content(number).end("suffix")
                .isAsset(false).playCount(1).builder()
            VoicePlay.with(RuntimeEnvironment.getApplication())!!.play(voice, player) {
                finished += number
                onComplete()
            }
        })
    }

    @Test
    fun callNumbersPlayOneAfterAnotherDigitByDigit() {
        val dir = folder.newFolder()
        // Voice files are looked up in this folder; the trailing slash is added because the path
        // is joined directly to file names.
        VoiceConstants.STORAGE_VOICE_PATH = dir.path + "/"
        listOf("prefix", "suffix", "0", "1", "2", "3").forEach {
            // MediaInfo(50, 0) gives a 50 ms duration and no preparation delay for the path; the
            // files themselves are never created.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("${dir.path}/$it.mp3"), ShadowMediaPlayer.MediaInfo(50, 0))
        }
        val player = RecordingPlayer()
        val finished: MutableList<String> = Collections.synchronizedList(mutableListOf())

        queueCallNumber("A012", player, finished)
        queueCallNumber("B3", player, finished)

        val end = System.currentTimeMillis() + 15_000
        while (finished.size < 2 && System.currentTimeMillis() < end) {
            // idleFor moves the looper clock forward, so each 50 ms playback can reach its end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        assertEquals(listOf("A012", "B3"), finished)
        // "A012" gives 0, 1 and 2 (the letter has no file) and "B3" gives 3; B3's prefix coming
        // only after A012's suffix shows the two announcements do not overlap.
        assertEquals(
            listOf("prefix", "0", "1", "2", "suffix", "prefix", "3", "suffix").map { "$it.mp3" },
            played
        )
    }
}
