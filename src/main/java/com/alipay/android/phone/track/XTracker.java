/*
 * Holds the game and render processors shared by each tracker and gives every ITrakcer callback
 * and lifecycle method an empty or null-returning default, so subclasses override only what they
 * need.
 */
package com.alipay.android.phone.track;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.android.phone.alice.GameProcessor;
import com.alipay.android.phone.glrender.RenderProcessor;
import com.alipay.android.phone.video.model.HitResult;

import java.util.List;

public abstract class XTracker implements ITrakcer {
    public GameProcessor mGameProcessor;
    public RenderProcessor mRenderProcessor;

    public static final int CoordinateSystemOpenGL = 0;
    public static final int CoordinateSystemOpenCV = 1;

    public XTracker(GameProcessor game, RenderProcessor render) {
        mGameProcessor = game;
        mRenderProcessor = render;
    }

    /**
     * Both subclasses here call super.onCreate and super.onDestroy before their own work; these
     * defaults do nothing.
     */
    public void onCreate() {

    }

    public void onDestroy() {

    }

    @Override
    public void onRenderTimeCoast(long millis, long cameraGetDataCost) {

    }

    @Override
    public void processScreenClick(float x, float y) {

    }

    @Override
    public List<HitResult> processPlaneHit(float x, float y) {
        // Null means no hit, which matches what XSlamTracker returns when the plane is missed.
        return null;
    }

    @Override
    public void onModeProcessYUV(byte[] data, int w, int h, boolean screenFrame) {

    }

    @Override
    public void onExtraProcessYUV(byte[] data, int w, int h, boolean screenFrame) {

    }

    public void start() {

    }

    @Override
    public void setRealPlaneParams(float planeDistance, float[] initMatrix) {

    }

    @Override
    public void onTestTouch(View v, MotionEvent event) {

    }

}
