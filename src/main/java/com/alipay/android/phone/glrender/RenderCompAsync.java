/*
 * Composites the game surface over a camera surface once per call. compRender may first take the
 * EGL lock. compImple then latches new surface images under the shared texture lock and draws
 * after releasing it, so that lock covers only the latch. Last, the host is asked for the next
 * game draw and slow calls are logged.
 */
package com.alipay.android.phone.glrender;

import com.alipay.android.phone.tex2d.functor.TEXSynthesizeFunctor;
import com.alipay.android.phone.tex2d.source.TEXSource;
import com.alipay.android.phone.tex2d.source.TEXSurfaceSource;
import com.alipay.android.phone.utils.XLog;

/**
 *  cameraRender
 *  异步合成
 *  回调CameraFrame,SurfaceTexture中拷贝oes纹理
 */

public class RenderCompAsync extends RenderCompAbstract<TEXSurfaceSource> {

    public final String TAG = "RenderCompAsync";

    /**
     * Passed to every listener callback to identify asynchronous OES compositing.
     */
    public final RenderMode MODE = RenderMode.DrawAsyncCompOES;

    /**
     * 是否支持将摄像帧数据ST中更新oes, 默认为true
     */
    public boolean mUpdateCameraSurfaceTexture = true;


    public RenderCompAsync(TEXSynthesizeFunctor synthesizer, CompListener listener) {
        super(synthesizer, listener);
    }

    /**
     * onPreComp and the updateTexImage calls run inside SHARED_TEX_LOCK, while the listener hook,
     * the synthesizer render and onPostComp run after it is released.
     */
    private void compImple(TEXSurfaceSource cameraSource, TEXSurfaceSource gameSource) {

        synchronized (RenderLock.SHARED_TEX_LOCK) {
            mCompListener.onPreComp(MODE);

            if (RenderLock.asyncRenderAndGame()) {
                // nothing todo
            }
            else {
                // The game surface is latched here only when camera latching is disabled or the
                // listener reports that the game frame rate is not independent.
                if (!mUpdateCameraSurfaceTexture || !mCompListener.isInpendentGameFps()) {
                    gameSource.updateTexImage();
                }
            }

            // 更新摄像帧st
            if (mUpdateCameraSurfaceTexture) {
                cameraSource.updateTexImage();
            }

        }// 不在锁内渲染

        // The listener may return a different texture. That result, not cameraSource, is what
        // onPostComp receives, while the synthesizer is given the game source.
        TEXSource cameraTexSource = mCompListener.onRenderCameraSource(cameraSource);
        mSynthesizer.setSource(gameSource);
        mSynthesizer.render();
        mCompListener.onPostComp(MODE, cameraTexSource);
    }

    @Override
    public void compRender(TEXSurfaceSource cameraSurfSource, TEXSurfaceSource gameSurfSource) {
        mFrameIndex++;
        long startTime   = System.currentTimeMillis();
        long timeComp = 0;

        if (RenderLock.asyncRenderAndGame()) {
            compImple(cameraSurfSource, gameSurfSource);
            timeComp = System.currentTimeMillis();
        }
        else {
            // When render and game are not parallel, the whole composite, including the texture
            // lock, is nested inside SYNC_EGL_LOCK.
            synchronized (RenderLock.SYNC_EGL_LOCK) {
                compImple(cameraSurfSource, gameSurfSource);
            }
            timeComp = System.currentTimeMillis();
        }
        // Both branches reach this point, so the next game draw is always requested after the
        // composite has finished.
        mCompListener.requireGameDraw(MODE);
        long asyncTotalTime  = System.currentTimeMillis() - startTime;
        long logTimeComp = timeComp - startTime;

        // Example: a call taking 62 ms meets the 50 ms threshold, and the log shows both the total
        // and the time up to the end of compositing.
        if (RenderTime.printLongTime(asyncTotalTime)) {
            XLog.d(RenderTime.tag(TAG), "asyncTotalTime = " + asyncTotalTime + " timeComp = " + logTimeComp + " index = " + mFrameIndex);
        }
    }

    @Override
    public void release() {
    }


    /**
     * When set to false, the camera surface is no longer latched, and the game surface is latched
     * instead on the non-parallel path.
     */
    public void setUpdateCameraSurfaceTexture(boolean updateCameraSurfaceTexture) {
        mUpdateCameraSurfaceTexture = updateCameraSurfaceTexture;
    }
}
