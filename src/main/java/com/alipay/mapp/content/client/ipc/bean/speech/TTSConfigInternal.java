/*
 * Plain-field copy of a SpeechTTSConfig, so synthesis settings can travel inside a TTS request.
 * Both constructors fill every field through setup, taking a default-built config when none is
 * given.
 */
package com.alipay.mapp.content.client.ipc.bean.speech;

import com.alipay.mapp.content.client.api.speech.SpeechTTSConfig;

public class TTSConfigInternal {
    public int   outputVolume;
    public int   outputSpeed;
    public int   outputTone;
    public int   outputSpeaker;
    public int   outputSampleRate;
    public int   outputCodeRate;
    public int   outputAlign;
    public int   outputFormat;
    public String inputTextEncoding;
    public TTSConfigInternal() {
        setup(new SpeechTTSConfig.Builder().build());
    }
    /**
     * A null config gets the same defaults as the no-argument constructor.
     */
    public TTSConfigInternal(SpeechTTSConfig config) {
        if (config != null) {
            setup(config);
        } else {
            setup(new SpeechTTSConfig.Builder().build());
        }
    }

    /**
     * Copies each getter value as is, with no range checks.
     */
    private void setup(SpeechTTSConfig config) {
        inputTextEncoding = config.getInputTextEncoding();
        outputVolume = config.getOutputVolume();
        outputSpeed = config.getOutputSpeed();
        outputTone = config.getOutputTone();
        outputSpeaker = config.getOutputSpeaker();
        outputSampleRate = config.getOutputSampleRate();
        outputCodeRate = config.getOutputCodeRate();
        outputFormat = config.getOutputFormat();
        outputAlign = config.getOutputAlign();
    }
}
