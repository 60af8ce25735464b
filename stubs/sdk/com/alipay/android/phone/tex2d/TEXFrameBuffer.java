// Stand-in for the tex2d library: a GL frame buffer with a colour texture, either created at a size or wrapping existing ids.
package com.alipay.android.phone.tex2d;

import android.opengl.GLES20;

public class TEXFrameBuffer implements TEXReleaseable {
    private int mFrameBufferId;
    private int mTextureId;
    private final Size mSize = new Size(0, 0);
    private boolean mOwned;

    /**
     * Creates an RGBA texture of the size and a frame buffer drawing into it.
     */
    public TEXFrameBuffer(Size size) {
        mSize.set(size);
        mTextureId = TEXUtil.createTexture(GLES20.GL_TEXTURE_2D);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, size.width, size.height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        int[] frameBuffers = new int[1];
        GLES20.glGenFramebuffers(1, frameBuffers, 0);
        mFrameBufferId = frameBuffers[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, mTextureId, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        TEXUtil.checkGlError("TEXFrameBuffer");
        mOwned = true;
    }

    /**
     * Wraps a frame buffer and texture owned by someone else; release() leaves them alone.
     */
    public TEXFrameBuffer(int frameBufferId, int textureId, Size size) {
        set(frameBufferId, textureId, size);
    }

    public void set(int frameBufferId, int textureId, Size size) {
        mFrameBufferId = frameBufferId;
        mTextureId = textureId;
        mSize.set(size);
        mOwned = false;
    }

    public int getFrameBufferId() {
        return mFrameBufferId;
    }

    public int getTextureId() {
        return mTextureId;
    }

    public Size getSize() {
        return mSize;
    }

    @Override
    public void release() {
        if (mOwned) {
            GLES20.glDeleteFramebuffers(1, new int[]{mFrameBufferId}, 0);
            GLES20.glDeleteTextures(1, new int[]{mTextureId}, 0);
            mOwned = false;
        }
        mFrameBufferId = 0;
        mTextureId = 0;
    }
}
