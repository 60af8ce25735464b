/*
 * Plays an announcement as a sequence of short audio clips on a MediaPlayer supplied by the
 * caller. play turns a VoiceBuilder into a clip list (start, one entry per content character,
 * end), then on a pooled thread runs one pass over that list, reading clips from assets or from a
 * storage path. Each pass chains clips through the completion listener and adds to the shared
 * count when it ends or fails. The pass callback replays the list until count reaches playCount,
 * then calls the caller's listener.
 */
package com.weltanix.lib_voice

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.text.TextUtils
import com.weltanix.lib_base.util.FileUtils
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_voice.constant.VoiceConstants
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 描述：MediaPlay语音播报封装
 */
class VoicePlay private constructor(private val mContext: Context) {
    /**
     * Counts finished or failed passes in the current playback; executeStart resets it, so
     * overlapping play calls share one counter.
     */
    @Volatile
    private var count = 0
    private val mExecutorService: ExecutorService = Executors.newCachedThreadPool()

    /**
     * 播报文字
     *
     * @param voiceBuilder  播报句式
     * @param mediaPlayer   播放器
     * @param listener      播放结束监听
     */
    fun play(voiceBuilder: VoiceBuilder,mediaPlayer: MediaPlayer,listener: () -> Unit) {
        executeStart(voiceBuilder,mediaPlayer,listener)
    }

    private fun executeStart(builder: VoiceBuilder,mediaPlayer: MediaPlayer, listener: () -> Unit) {
        // The pass count is restarted before any clip plays, since the pass callbacks compare it
        // with playCount.
        count = 0
        // 生产语音播放队列
        val playVoiceList = genVoiceList(builder)
        // With nothing to say, the listener runs at once on the calling thread and the player is
        // not touched.
        if (playVoiceList.isEmpty()) {
            listener.invoke()
            return
        }

        mExecutorService.execute {
            // 开始播放
            if (builder.isAsset) {
                playAssetVoice(builder.playCount, playVoiceList,mediaPlayer, listener)
            } else {
                playStorageVoice(builder.playCount, playVoiceList,mediaPlayer, listener)
            }
        }
    }

    /**
     * Each call plays the list once. The pass callback repeats it until count reaches playCount,
     * for example two passes for playCount 2.
     */
    private fun playAssetVoice(playCount: Int, voicePlay: List<String?>,mediaPlayer: MediaPlayer,listener: () -> Unit) {
        startByAsset(voicePlay,mediaPlayer) {
            if (count >= playCount) {
                listener.invoke()
            } else {
                playAssetVoice(playCount, voicePlay,mediaPlayer,listener)
            }
        }
    }

    /**
     * Same repeat loop as playAssetVoice, but using file paths under the storage directory.
     */
    private fun playStorageVoice(playCount: Int, voicePlay: List<String?>,mediaPlayer: MediaPlayer,listener: () -> Unit) {
        startByStorage(voicePlay,mediaPlayer) {
            if (count >= playCount) {
                listener.invoke()
            } else {
                playStorageVoice(playCount, voicePlay,mediaPlayer,listener)
            }
        }
    }



    private fun startByAsset(voicePlay: List<String?>,mMediaPlayer: MediaPlayer, listener: () -> Unit) {
        var assetFileDescription: AssetFileDescriptor? = null
        try {
            // One-element holder for the index of the clip now playing; the completion listener
            // advances it.
            val counter = intArrayOf(0)
            // Reset returns the player to idle so setDataSource is allowed even after a previous
            // pass has played.
            mMediaPlayer.reset()

            val assetPath = String.format(VoiceConstants.ASSET_VOICE_PATTER, voicePlay[counter[0]])
            assetFileDescription = FileUtils.getAssetFileDescription(mContext, assetPath)
            mMediaPlayer.setDataSource(
                assetFileDescription.fileDescriptor,
                assetFileDescription.startOffset,
                assetFileDescription.length
            )

            // Playback starts only once asynchronous preparation finishes, because prepareAsync
            // returns before the clip is ready.
            mMediaPlayer.setOnPreparedListener {
                mMediaPlayer.start()
            }

            mMediaPlayer.setOnCompletionListener(
                { mediaPlayer ->
                    if (++counter[0] < voicePlay.size) {
                        val assetPath1 = String.format(VoiceConstants.ASSET_VOICE_PATTER, voicePlay[counter[0]])
                        val assetFileDescription1 = FileUtils.getAssetFileDescription(
                            mContext, assetPath1
                        )
                        try {
                            mediaPlayer.reset()
                            mediaPlayer.setDataSource(
                                assetFileDescription1.fileDescriptor,
                                assetFileDescription1.startOffset,
                                assetFileDescription1.length
                            )
                        } finally {
                            try {
                                // The next clip's descriptor is closed once setDataSource has
                                // returned, before preparing.
                                assetFileDescription1.close()
                            } catch (_: IOException) {
                            }
                        }
                        mediaPlayer.prepareAsync()
                    } else {
                        // A completed pass counts toward playCount before the repeat callback
                        // checks it.
                        count += 1
                        listener.invoke()
                        PosLogger.log("voice","startByAsset 播报结束")
                    }
                })
            mMediaPlayer.prepareAsync()

        } catch (e: Exception) {
            // A failed pass still counts, so with playCount 3 and every setup failing, the
            // listener is reached after three attempts instead of retrying endlessly.
            count += 1
            listener.invoke()
            PosLogger.log("voice","startByAsset播报异常：${e.stackTraceToString()}")
        } finally {
            try {
                // Closes the first clip's descriptor whether setup succeeded or threw.
                assetFileDescription?.close()
            } catch (_: IOException) {
            }
        }
    }

    private fun startByStorage(voicePlay: List<String?>,mMediaPlayer: MediaPlayer, listener: () -> Unit) {
        try {
            val counter = intArrayOf(0)
            // Builds the full path by appending the clip name and .mp3 to the storage directory.
            val dataPath = String.format(VoiceConstants.STORAGE_VOICE_PATH + "%s.mp3", voicePlay[counter[0]])
            mMediaPlayer.setDataSource(dataPath)

            mMediaPlayer.setOnPreparedListener {
                mMediaPlayer.start()
            }
            mMediaPlayer.setOnCompletionListener(
                { mediaPlayer ->
                    if (++counter[0] < voicePlay.size) {
                        mMediaPlayer.reset()
                        val dataPath1 = String.format(
                            VoiceConstants.STORAGE_VOICE_PATH + "%s.mp3", voicePlay[counter[0]]
                        )
                        mediaPlayer.setDataSource(dataPath1)
                        mediaPlayer.prepareAsync()
                    } else {
                        count += 1
                        // Stops and resets the player at the end of each pass, leaving it idle so
                        // the next pass can call setDataSource.
                        mMediaPlayer.stop()
                        mMediaPlayer.reset()
                        PosLogger.log("voice","startByStorage 播报结束")
                        listener.invoke()
                    }
                })
            // Prepared after the listeners are set, as in startByAsset, so a quick prepare can't be missed.
            mMediaPlayer.prepareAsync()
        } catch (e: Exception) {
            count += 1
            PosLogger.log("voice","startByStorage播报异常：${e.stackTraceToString()}")
            listener.invoke()
        }
    }

    /**
     * 生成语音list
     */
    private fun genVoiceList(voiceBean: VoiceBuilder): List<String?> {
        val voiceList: MutableList<String?> = ArrayList()
        val start = voiceBean.start
        val content = voiceBean.content
        val end = voiceBean.end

        if (start != null) {
            voiceList.add(start)
        }
        // Start and end are added whenever they are non-null, even if empty, while content is
        // added only when it has characters.
        if (content != null && content.isNotEmpty()) {
            val tempNumbers = createReadableNumList(content)
            voiceList.addAll(tempNumbers)
        }
        if (end != null) {
            voiceList.add(end)
        }

        return voiceList
    }

    private fun createReadableNumList(numString: String): List<String?> {
        val numberList: MutableList<String?> = ArrayList()
        if (!TextUtils.isEmpty(numString)) {
            val length = numString.length
            for (i in 0 until length) {
                // Each character becomes its own clip name, upper-cased with Locale.ROOT, so the
                // content "a12" gives [A, 1, 2].
                val number = numString[i].toString().uppercase(Locale.ROOT)
                numberList.add(number)
            }
        }
        return numberList
    }

    companion object {
        @Volatile
        private var instance: VoicePlay? = null

        /**
         * Returns the single shared instance, built from the context of the first call; contexts
         * passed on later calls are ignored.
         */
        @Synchronized
        fun with(context: Context): VoicePlay? {
            var play = instance
            if (play == null) {
                synchronized(this) {
                    play = instance
                    if (play == null) {
                        play = VoicePlay(context)
                        instance = play
                    }
                }
            }
            return play
        }
    }
}
