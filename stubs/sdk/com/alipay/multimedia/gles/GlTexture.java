// Stand-in for the multimedia GL library's texture (the OpenGL renderer is not rebuilt): a texture name with its size.
package com.alipay.multimedia.gles;

import android.graphics.Bitmap;

public class GlTexture {
    private int mId;
    private final int mTarget;
    private final int mWidth;
    private final int mHeight;

    public GlTexture(int target, int width, int height) {
        mId = FullFrameRect.sNextName.getAndIncrement();
        mTarget = target;
        mWidth = width;
        mHeight = height;
    }

    public GlTexture(Bitmap bitmap) {
        this(0x0DE1, bitmap.getWidth(), bitmap.getHeight());
    }

    public int getID() {
        return mId;
    }

    public void release() {
        mId = 0;
    }
}
