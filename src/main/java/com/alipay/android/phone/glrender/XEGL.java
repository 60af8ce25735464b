/*
 * Wraps an EGL core and a window surface, both bound to the thread that created them. createXEGL
 * records the calling thread's id, then builds or adopts the EglCore and wraps the given Surface
 * in a WindowSurface. After that, eglMakeCurrent, eglSwapBuffers and release act only on that
 * thread; called from any other thread they log a warning and return false or do nothing. Most
 * methods are synchronized on the instance, so creation and release cannot interleave with
 * make-current or swap calls.
 */
package com.alipay.android.phone.glrender;

import android.view.Surface;

import com.alipay.android.phone.utils.XLog;
import com.alipay.multimedia.gles.EglCore;
import com.alipay.multimedia.gles.WindowSurface;

/**
 * EGL 保护，在一个线程内可以避免初始化错误
 */
public class XEGL {
    public final String TAG = "XEGL";

    // 当前EGL 环境操作 tid。创建之后就不能修改
    public long mThreadID = -1;
    public EglCore mEglCore;
    public WindowSurface mEGLWindow;
    /**
     * Set only after the window surface is built; once true, both createXEGL overloads refuse to
     * run again.
     */
    public boolean mCreated = false;

    public XEGL(){

    }

    /**
     * Before any createXEGL call mThreadID is -1, which matches no thread id, so every check
     * fails.
     */
    private boolean checkThread() {
        Thread currentThread = Thread.currentThread();

        if (mThreadID != currentThread.getId()) {
            XLog.e(TAG, "It's a warning excepion , EGL calling Thread wrong", new Exception("EGL waring exception !! "));
            return false;
        } else {
            return true;
        }
    }


    /**
     * Also returns false when there is no window, for example after releaseOnlySurface.
     */
    public synchronized boolean eglMakeCurrent() {
        boolean checkOk = checkThread();
        if (!checkOk || mEGLWindow == null) {
            return false;
        } else {
            mEGLWindow.makeCurrent();
            return true;
        }
    }

    public synchronized boolean eglSwapBuffers() {
        boolean checkOk = checkThread();

        if (!checkOk || mEGLWindow == null) {
            return false;
        } else {
            return mEGLWindow.swapBuffers();
        }
    }

    public synchronized EglCore getEglCore() {
        return mEglCore;
    }

    /**
     * Releases the window before the core it was created from.
     */
    public synchronized void release(){
        boolean checkOk = checkThread();

        if (!checkOk) {
            return;
        }

        if (mEGLWindow != null) {
            mEGLWindow.release();
            mEGLWindow = null;
        }

        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
    }

    public synchronized boolean createXEGL(Surface surface) {
        if (mCreated) {
            XLog.e(TAG, "createEGLContext: EGL Context has been Created ");
            return false;
        }

        long cur = Thread.currentThread().getId();
        // Rejects a call from the thread whose id is already recorded.
        if (cur == mThreadID) {
            XLog.e(TAG, "createEGLContext: same tid ");
            return false;
        }

        mThreadID = cur;

        try {
            mEglCore = new EglCore(null, 1);
            mEGLWindow = new WindowSurface(mEglCore, surface, false);

            mCreated = true;
        } catch (Throwable t) {
            XLog.e(TAG, "createEGLContext failed throwable", t);
        }

        return mCreated;
    }

    /**
     * Unlike release, this skips the thread check and keeps mEglCore.
     */
    public synchronized void releaseOnlySurface() {
        if (mEGLWindow != null) {
            mEGLWindow.release();
            mEGLWindow = null;
        }
    }

    public void setEncodeTimestamp(long timestamp){
        if (mEGLWindow != null) {
            mEGLWindow.setPresentationTime(timestamp);
        }
    }

    public synchronized boolean createXEGL(EglCore eglCore, Surface surface) {
        if (mCreated) {
            XLog.e(TAG, "createEGLContext: EGL Context has been Created ");
            return false;
        }

        // The adopted core is stored here, so release also releases it.
        mEglCore = eglCore;

        long cur = Thread.currentThread().getId();
        if (cur == mThreadID) {
            XLog.e(TAG, "createEGLContext: same tid ");
            return false;
        }

        mThreadID = cur;

        try {
            mEGLWindow = new WindowSurface(mEglCore, surface, false);

            mCreated = true;
        } catch (Throwable t) {
            XLog.e(TAG, "createEGLContext failed throwable", t);
        }

        return mCreated;
    }
}
