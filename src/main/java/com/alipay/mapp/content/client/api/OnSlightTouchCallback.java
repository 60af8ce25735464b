/*
 * Single-method, no-argument callback for a light touch on the poster area.
 */
package com.alipay.mapp.content.client.api;

public interface OnSlightTouchCallback {
    //海报区域轻触回调
    void onSlightTouch();
}
