/*
 * Wraps Android TextToSpeech: the first installed engine from a priority list is initialised
 * asynchronously when speech is enabled, and messages are buffered in a local queue until the
 * engine reports success. enableSpeech(true) triggers initTts. The init callback records success
 * in _success, sets the Chinese locale and drains the queue through startSpeech.
 * enableSpeech(false) clears the queue, stops speech and shuts the engine down. The flags _success
 * and _initializing are shared between callers and the init callback.
 */
package com.weltanix.lib_base.helper

import android.content.Context
import android.speech.tts.TextToSpeech
import com.weltanix.lib_base.extension.isAppInstalled
import java.util.Locale
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue

class TtsHelper(private val ctx: Context) {

    companion object {
        // 设置顺序优先
        private val ENGINES = arrayOf(
                "com.iflytek.speechcloud",
                "com.iflytek.speechsuite",
                "com.baidu.duersdk.opensdk",
                "com.xiaomi.mibrain.speech",
                "com.lenovo.menu_assistant")

        /**
         * Returns null when none of the packages is installed, and initTts then does nothing.
         */
        fun engineName(ctx: Context) = ENGINES.firstOrNull { ctx.isAppInstalled(it) }

        fun isTtsPackage(packageName: String?) = ENGINES.contains(packageName)
    }

    private var _isEnable = false
    private var _tts: TextToSpeech? = null
    private var _success = false
    private var _initializing = false
    private val queue = LinkedBlockingQueue<String>()

    @Synchronized
    private fun initTts() {
        val engine = engineName(ctx) ?: return
        // The guard means repeated enable calls while a callback is pending, or after the engine
        // exists, do not create a second engine.
        if (!_initializing && _tts == null) {
            _initializing = true
            _tts = TextToSpeech(ctx, { status ->
                val success = status == TextToSpeech.SUCCESS
                _success = success
                _initializing = false
                when (success) {
                    true -> {
                        var result = _tts?.setLanguage(Locale.CHINA)
                        when (result) {
                            TextToSpeech.LANG_MISSING_DATA, TextToSpeech.LANG_NOT_SUPPORTED -> {
                                // With _success false, later speech() calls only queue their
                                // messages instead of speaking them.
                                _success = false
                            }
                        }
                        startSpeech()
                    }
                    false -> {
                        _tts = null
                    }
                }
            }, engine)
        }
    }

    fun speech(message: String, queueMode: Int = TextToSpeech.QUEUE_ADD) {
        // Messages sent before an engine object exists, or while speech is disabled, are dropped
        // rather than queued.
        if (_tts == null || !_isEnable) return
        queue.offer(message)
        if (this._success) {
            startSpeech(queueMode)
        }
    }

    /**
     * Polls one message, hands it to the engine with a fresh utterance id, then recurses until the
     * local queue is empty; with QUEUE_FLUSH each call replaces the previous one, so of queued
     * "a","b" only "b" is kept.
     */
    private fun startSpeech(queueMode: Int = TextToSpeech.QUEUE_ADD) {
        var tts = _tts ?: return
        var text = queue.poll()
        text?.let {
            tts.speak(text, queueMode, null, UUID.randomUUID().toString())
            startSpeech(queueMode)
        }
    }

    fun stopSpeech() {
        var tts = _tts ?: return
        queue.clear()
        if (tts.isSpeaking) {
            tts.stop()
        }
    }

    fun enableSpeech(isEnable: Boolean) {
        _isEnable = isEnable
        if (isEnable) {
            initTts()
        } else {
            // _success is cleared before release so a speech() call cannot drain the queue into an
            // engine being shut down.
            _success = false
            stopSpeech()
            release()
        }
    }

    fun release() {
        queue.clear()
        _tts?.shutdown()
        _tts = null
        // Resetting this lets a later initTts start a new engine even if a callback never arrived.
        _initializing = false
    }
}
