// Stand-in for the multimedia GL library's window surface (the OpenGL renderer is not rebuilt): nothing is presented.
package com.alipay.multimedia.gles;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class WindowSurface {
    private EglCore mEglCore;
    private Object mSurface;
    private final boolean mReleaseSurface;
    private long mPresentationTime;

    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        mEglCore = eglCore;
        mSurface = surface;
        mReleaseSurface = releaseSurface;
    }

    public WindowSurface(EglCore eglCore, SurfaceTexture surfaceTexture) {
        mEglCore = eglCore;
        mSurface = surfaceTexture;
        mReleaseSurface = false;
    }

    public void makeCurrent() {
    }

    /**
     * False: there is no EGL surface to swap.
     */
    public boolean swapBuffers() {
        return false;
    }

    public void setPresentationTime(long nsecs) {
        mPresentationTime = nsecs;
    }

    public void release() {
        if (mReleaseSurface && mSurface instanceof Surface) {
            ((Surface) mSurface).release();
        }
        mSurface = null;
        mEglCore = null;
    }
}
