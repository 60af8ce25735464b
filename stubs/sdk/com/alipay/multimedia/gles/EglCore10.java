// Stand-in for the multimedia GL library's EGL10 context (the OpenGL renderer is not rebuilt): records its state, creates no context.
package com.alipay.multimedia.gles;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLSurface;

public class EglCore10 {
    private final EGLContext mSharedContext;
    private final int mFlags;
    private EGLSurface mCurrent;
    private boolean mReleased;

    public EglCore10() {
        this(null, 0);
    }

    public EglCore10(EGLContext sharedContext, int flags) {
        mSharedContext = sharedContext;
        mFlags = flags;
    }

    /**
     * No EGL display exists, so there is no surface to give.
     */
    public EGLSurface createOffscreenSurface(int width, int height) {
        return null;
    }

    public void makeCurrent(EGLSurface surface) {
        mCurrent = surface;
    }

    public void releaseSurface(EGLSurface surface) {
        if (mCurrent == surface) {
            mCurrent = null;
        }
    }

    public void release() {
        mCurrent = null;
        mReleased = true;
    }
}
