/*
 * Stores the application context and device identifiers from a SpeechInitParam in static fields
 * for other speech code to read through getters; until init runs, every getter returns null.
 */
package com.alipay.mapp.content.client.speech;

import android.content.Context;

import com.alipay.mapp.content.client.api.speech.SpeechInitParam;

public class SpeechInvokerContext {

    public static Context context;

    public static String deviceId;

    public static String deviceTypeId;

    public static String deviceProductkey;

    public static void init(SpeechInitParam param) {
        // Keeps the application context rather than the one passed in, so a short-lived context
        // such as an Activity is not held by a static field.
        context = param.context.getApplicationContext();
        deviceId = param.deviceId;
        deviceTypeId = param.deviceTypeId;
        deviceProductkey = param.deviceProductKey;
    }

    public static Context getContext() {
        return context;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getDeviceProductkey() {
        return deviceProductkey;
    }

    public static String getDeviceTypeId() {
        return deviceTypeId;
    }
}
