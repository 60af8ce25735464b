/*
 * Tracker contract: two entry points each take a byte frame with width, height and a yuv flag,
 * plus render start and end times, touch events on a View, plane hits at a point returning
 * HitResult lists, screen clicks, and a real plane angle with parameters.
 */
package com.alipay.android.phone.track;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.android.phone.video.model.HitResult;

import java.util.List;

public interface ITrakcer {
    public void onModeProcessYUV(byte[] data, int width, int height, boolean yuv);
    public void onExtraProcessYUV(byte[] data, int width, int height, boolean yuv);
    public void onRenderTimeCoast(long renderStartTime, long renderEndTime);
    public void onTestTouch(View v, MotionEvent event);
    public List<HitResult> processPlaneHit(float x, float y);
    public void processScreenClick(float x, float y);
    public void setRealPlaneParams(float realPlaneAngle, float[] realPlaneParams);

}
