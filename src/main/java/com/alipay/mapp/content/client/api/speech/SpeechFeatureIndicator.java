/*
 * Two boolean flags telling callers whether unified speech play and a TTS minimum play volume are
 * supported; both start as false and are exposed both as public fields and through getters and
 * setters.
 */
package com.alipay.mapp.content.client.api.speech;

public class SpeechFeatureIndicator {


    public boolean ttsMinPlayVolumeSupported;
    public boolean uniSpeechPlaySupported;

    public boolean isUniSpeechPlaySupported() {
        return uniSpeechPlaySupported;
    }

    public void setUniSpeechPlaySupported(boolean uniSpeechPlaySupported) {
        this.uniSpeechPlaySupported = uniSpeechPlaySupported;
    }

    public void setTTSMinPlayVolumeSupported(boolean ttsMinPlayVolumeSupported) {
        this.ttsMinPlayVolumeSupported = ttsMinPlayVolumeSupported;
    }

    public boolean isTTSMinPlayVolumeSupported() {
        return ttsMinPlayVolumeSupported;
    }
}
