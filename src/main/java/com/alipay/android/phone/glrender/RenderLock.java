/*
 * Shared locks and a two-party barrier coordinating the camera render thread with the game thread.
 * Both await methods meet at the same barrier: the game side waits up to 1000 ms, the render side
 * for a caller-given time. A timeout or interrupt is only logged.
 */
package com.alipay.android.phone.glrender;

import com.alipay.android.phone.utils.XLog;

import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;

public class RenderLock {
    public static final String TAG = "RenderLock";

    public static final long TIMEOUT = 50;
    public static final CyclicBarrier barrier = new CyclicBarrier(2);
    public static long GAME_FRAME_INDEX = 0;

    /**
     * 同步egl线程锁
     */
    public static final Object SYNC_EGL_LOCK = new Object();

    // 共享纹理贴图锁
    public static final Object SHARED_TEX_LOCK = new Object();

    public static void gameAwait() {
        try {
            barrier.await(1000, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            XLog.w( TAG, "gameAwait timeout warning,frameIndex" + " , frameIndex = "  + GAME_FRAME_INDEX);
        }
    }

    public static void renderAwait(long timeout) {
        try {
            barrier.await(timeout, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            XLog.w( TAG, "renderAwait timeout warning , frameIndex" + " , frameIndex = "  + GAME_FRAME_INDEX);
        }
    }

    /**
     * After a timeout, the CyclicBarrier is broken and later awaits fail at once until reset is
     * called.
     */
    public static void reset() {
        barrier.reset();
    }

    /**
     * 是否支持游戏与cameraRender并行
     */
    public static boolean asyncRenderAndGame() {
        return true;
    }

}
