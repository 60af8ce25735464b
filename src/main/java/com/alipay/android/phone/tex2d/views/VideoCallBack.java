/*
 * Notifications a view receives from playback: the video size for center cropping, and playback
 * start.
 */
package com.alipay.android.phone.tex2d.views;

public interface VideoCallBack {
    void onRequireCenterCropOnInfo(int videoWidth, int videoHeight);

    void onStarted();
}
