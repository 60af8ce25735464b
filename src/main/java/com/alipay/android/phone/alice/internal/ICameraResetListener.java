/*
 * Single callback that receives a string of parameters when a camera reset finishes.
 */
package com.alipay.android.phone.alice.internal;

public interface ICameraResetListener {
    void onResetFinished(String params);
}
