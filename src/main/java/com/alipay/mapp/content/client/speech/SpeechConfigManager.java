/*
 * Holds the process-wide speech configuration in a static field, starting from the builder
 * defaults; setSpeechConfig replaces it but ignores null.
 */
package com.alipay.mapp.content.client.speech;

import com.alipay.mapp.content.client.api.speech.SpeechConfig;

public class SpeechConfigManager {

    public static SpeechConfig sConfig = new SpeechConfig.Builder().build();

    public static SpeechConfig getsConfig() {
        return sConfig;
    }

    public static void setSpeechConfig(SpeechConfig config) {
        if (config != null) {
            sConfig = config;
        }
    }
}
