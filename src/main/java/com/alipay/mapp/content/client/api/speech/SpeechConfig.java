/*
 * Holds speech playback settings: a cache directory and its size cap, the playback and
 * volume-reference audio streams, and a TTS switch. The constructor is private, so instances come
 * from Builder. Builder creates one SpeechConfig up front and changes it in place, and build
 * returns that same object, so setter calls made on the Builder later still change a config
 * already handed out.
 */
package com.alipay.mapp.content.client.api.speech;

import android.media.AudioManager;
import android.text.TextUtils;

public class SpeechConfig {

    /**
     * Default cache directory; setSpeechPlayCachePath keeps it when given null or empty text.
     */
    public String speechPlayCachePath = "/sdcard/alipay/contentsdk/speech/play";
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes; the setter ignores values of 0 or less and keeps the
     * current size.
     */
    public long speechPlayCacheMaxSize = 5 * 1024 * 1024;
    public int playAudioType = AudioManager.STREAM_MUSIC;
    public int playVolumeRefAudioType = AudioManager.STREAM_MUSIC;
    public boolean enableTTS = false;

    private SpeechConfig() {}

    public boolean isEnableTTS() {
        return enableTTS;
    }

    public int getPlayAudioType() {
        return playAudioType;
    }

    public int getPlayVolumeRefAudioType() {
        return playVolumeRefAudioType;
    }

    public long getSpeechPlayCacheMaxSize() {
        return speechPlayCacheMaxSize;
    }

    public String getSpeechPlayCachePath() {
        return speechPlayCachePath;
    }

    public static class Builder {
        public SpeechConfig config;

        public Builder() {
            config = new SpeechConfig();
        }

        public Builder setSpeechPlayCacheMaxSize(long speechPlayCacheMaxSize) {
            if (speechPlayCacheMaxSize > 0) {
                config.speechPlayCacheMaxSize = speechPlayCacheMaxSize;
            }
            return this;
        }

        public Builder setSpeechPlayCachePath(String speechPlayCachePath) {
            if (!TextUtils.isEmpty(speechPlayCachePath)) {
                config.speechPlayCachePath = speechPlayCachePath;
            }
            return this;
        }

        public Builder setPlayAudioType(int playAudioType) {
            config.playAudioType = playAudioType;
            return this;
        }

        public Builder setPlayVolumeRefAudioType(int playVolumeRefAudioType) {
            config.playVolumeRefAudioType = playVolumeRefAudioType;
            return this;
        }

        public Builder setEnableTTS(boolean enableTTS) {
            config.enableTTS = enableTTS;
            return this;
        }

        public SpeechConfig build() {
            return config;
        }

    }
}
