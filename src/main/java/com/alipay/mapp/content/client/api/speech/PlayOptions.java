/*
 * Immutable set of playback options, built through the nested Builder. Each Builder field starts
 * with a default, the chained setters overwrite it, and build copies every field into the final
 * fields of a new PlayOptions. The defaults are the alarm stream for output, the music stream for
 * volume reference, minimum volume 0, a 30-second timeout, interruptible, no preheat and normal
 * priority. Builder fields are public, so callers can also assign them directly, which skips the
 * positive check in the timeout setter.
 */
package com.alipay.mapp.content.client.api.speech;

import android.media.AudioManager;

import com.alipay.mapp.content.client.ipc.bean.PlayPriority;

/**
 * SDK 内部播放统一调用此封装
 * 控制播放静音音量等 应该在调用播放前，而不是在播放过程中
 */
public class PlayOptions {
    /**
     * SDK内 透传辅助信息，可做会话信息关联
     */
    public final String bizName;

    /**
     * 音频流
     */
    public final int audioType;

    /**
     * 音量参考流，设置后，实际播放音频流会使用跟随该流的音量
     */
    public final int audioTypeRef;

    /**
     * 实际播放音频流的最低音量
     */
    public final int minVolume;

    /**
     * 播放任务超时时间(s)，默认30
     */
    public final int timeout;

    /**
     * 所属session的播放，是否可以打断；默认为true<br>
     * 若为false，低优先级不会打断该session所有播放，高优先级可以打断该session
     */
    public final boolean canInterrupt;

    public final boolean preheat;
    public final PlayPriority playPriority;

    /**
     * Private, so instances come only from Builder.build; each field is copied here, so changing
     * the Builder afterwards leaves an already built instance as it was.
     */
    private PlayOptions(Builder builder) {
        this.bizName = builder.bizName;
        this.audioType = builder.audioType;
        this.audioTypeRef = builder.audioTypeRef;
        this.minVolume = builder.minVolume;
        this.timeout = builder.timeout;
        this.canInterrupt = builder.canInterrupt;
        this.preheat = builder.preheat;
        this.playPriority = builder.playPriority;
    }

    public boolean canInterrupt() {
        return canInterrupt;
    }

    public int getAudioType() {
        return audioType;
    }

    public int getAudioTypeRef() {
        return audioTypeRef;
    }

    public String getBizName() {
        return bizName;
    }

    public int getMinVolume() {
        return minVolume;
    }

    public PlayPriority getPlayPriority() {
        return playPriority;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isPreheat() {
        return preheat;
    }

    /**
     * Mutable and reusable: each build call gives a new PlayOptions made from the field values at
     * that moment.
     */
    public static class Builder {
        public String bizName = null;

        /**
         * Plays on the alarm stream by default, while volume follows the music stream unless
         * audioTypeRef is changed.
         */
        public int audioType = AudioManager.STREAM_ALARM;
        public int audioTypeRef = AudioManager.STREAM_MUSIC;
        public int minVolume = 0;
        /**
         * Seconds, matching the default of 30 noted on PlayOptions.timeout; the setter cannot set
         * it to zero or below, but assigning the field directly can.
         */
        public int timeout = 30;
        public boolean canInterrupt = true;

        public boolean preheat = false;

        public PlayPriority playPriority = PlayPriority.NORMAL;

        public Builder audioType(int audioType) {
            this.audioType = audioType;
            return this;
        }

        public Builder audioTypeRef(int audioTypeRef) {
            this.audioTypeRef = audioTypeRef;
            return this;
        }

        public Builder bizName(String bizName) {
            this.bizName = bizName;
            return this;
        }

        public Builder canInterrupt(boolean canInterrupt) {
            this.canInterrupt = canInterrupt;
            return this;
        }

        public Builder minVolume(int minVolume) {
            this.minVolume = minVolume;
            return this;
        }

        public Builder playPriority(PlayPriority playPriority) {
            this.playPriority = playPriority;
            return this;
        }

        public Builder preheat(boolean preheat) {
            this.preheat = preheat;
            return this;
        }

        public Builder timeout(int timeout) {
            // Only positive values are kept; 0 or negatives are silently ignored.
            if (timeout > 0) {
                this.timeout = timeout;
            }
            return this;
        }

        public PlayOptions build() {
            return new PlayOptions(this);
        }
    }
}
