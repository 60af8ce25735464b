// Stand-in for the multimedia GL library's EGL14 context (the OpenGL renderer is not rebuilt): records its state, creates no context.
package com.alipay.multimedia.gles;

import android.opengl.EGLContext;

public class EglCore {
    private final EGLContext mSharedContext;
    private final int mFlags;
    private boolean mReleased;

    public EglCore() {
        this(null, 0);
    }

    public EglCore(EGLContext sharedContext, int flags) {
        mSharedContext = sharedContext;
        mFlags = flags;
    }

    public void makeNothingCurrent() {
    }

    public void release() {
        mReleased = true;
    }
}
