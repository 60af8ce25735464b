/*
 * Lazily creates one process-wide SpeechAPIImpl with double-checked locking, and the volatile
 * field lets readers outside the lock see a fully built instance.
 */
package com.alipay.mapp.content.client.speech;

import android.content.Context;

import com.alipay.mapp.content.client.api.speech.SpeechAPI;

/**
 * Description: get SpeechAPI instance
 */
public class SpeechAPIFactory {
    public static volatile SpeechAPI sInstance;
    public static SpeechAPI get(Context context) {
        if(sInstance == null) {
            synchronized (SpeechAPIFactory.class) {
                if(sInstance == null) {
                    sInstance = new SpeechAPIImpl();
                }
            }
        }
        return sInstance;
    }
}
