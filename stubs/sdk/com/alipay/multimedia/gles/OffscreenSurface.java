// Stand-in for the multimedia GL library's pbuffer surface on an EGL10 context (the OpenGL renderer is not rebuilt).
package com.alipay.multimedia.gles;

public class OffscreenSurface {
    private EglCore10 mEglCore;
    private final int mWidth;
    private final int mHeight;

    public OffscreenSurface(EglCore10 eglCore, int width, int height) {
        mEglCore = eglCore;
        mWidth = width;
        mHeight = height;
    }

    public void makeCurrent() {
    }

    public void release() {
        mEglCore = null;
    }
}
