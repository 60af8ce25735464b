// Stand-in for the multimedia GL library's frame buffer on a texture (the OpenGL renderer is not rebuilt): a frame buffer name.
package com.alipay.multimedia.gles;

public class GlFrameBuffer {
    private int mId;
    private final int mTexture;

    public GlFrameBuffer(int texture) {
        mTexture = texture;
        mId = FullFrameRect.sNextName.getAndIncrement();
    }

    public int getID() {
        return mId;
    }

    public void release() {
        mId = 0;
    }
}
