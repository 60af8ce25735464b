// Stand-in for the multimedia GL library's full-frame quad (the OpenGL renderer is not rebuilt): hands out texture names, draws nothing.
package com.alipay.multimedia.gles;

import java.nio.FloatBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public class FullFrameRect {
    static final AtomicInteger sNextName = new AtomicInteger(1);

    private Texture2dProgram mProgram;

    public FullFrameRect(Texture2dProgram program) {
        mProgram = program;
    }

    /**
     * Takes the next value of a counter shared with GlTexture and GlFrameBuffer instead of
     * generating a GL texture name.
     */
    public int createTextureObject() {
        return sNextName.getAndIncrement();
    }

    public void drawFrame(int textureId, float[] texMatrix) {
    }

    public void drawFrame(int textureId, float[] texMatrix, float[] mvpMatrix) {
    }

    public void drawFrame(int textureId, float[] mvpMatrix, FloatBuffer texCoords) {
    }

    public void drawFrameTransparent(int textureId, float[] texMatrix, float[] mvpMatrix) {
    }

    public void drawFrameClearBack(int textureId, float[] texMatrix, float[] mvpMatrix, float smoothing,
                                   float threshold, int backColor, int replaceForeground, int foregroundColor) {
    }

    public void release(boolean doEglCleanup) {
        mProgram = null;
    }
}
