/*
 * Names a speech position to play, with an optional result callback.
 */
package com.alipay.mapp.content.client.api;

import android.text.TextUtils;

public class SpeechPlayParam {

    public String speechPos;
    public ContentInvokeCallback callback;

    public boolean valid() {
        // Only speechPos is required, so a null callback still passes.
        if (TextUtils.isEmpty(speechPos)) {
            return false;
        }
        return true;
    }

}
