/*
 * Displays NV21 frames given through updateData. updateData only stores the array and size and
 * sets mDataDirty; onRender's uploadIfDirty creates the two textures once and uploads both planes
 * again whenever the flag is set. Both methods are synchronized on the functor, so an upload sees
 * one frame's array, width and height together. onCheckProgram returns null until the first frame
 * has been given. release deletes the textures in addition to the base cleanup.
 */
package com.alipay.android.phone.tex2d.functor;

import android.opengl.GLES20;

import com.alipay.android.phone.tex2d.TEXUtil;

import java.nio.ByteBuffer;

/**
 * Draws an NV21 frame: the Y plane goes to a luminance texture, the interleaved V/U plane to a
 * half-size luminance-alpha texture, and the shader converts them back to RGB.
 */
public class TEXYuvRenderFunctor extends TEXFunctor {

    public int[] mTextures;
    /**
     * The caller's array is kept by reference, not copied, so changes made to it before the next
     * upload appear in that upload.
     */
    public byte[] mYuv;
    public int mFrameWidth;
    public int mFrameHeight;
    public boolean mDataDirty;
    public float[] mTexcoordMatrix = TEXUtil.IDENTITY_MATRIX;

    public TEXYuvRenderFunctor() {
        TAG = "TEXYuvRenderFunctor";
    }

    public synchronized void updateData(byte[] yuv, int width, int height) {
        mYuv = yuv;
        mFrameWidth = width;
        mFrameHeight = height;
        mDataDirty = true;
    }

    public void setTexcoordMatrix(float[] matrix) {
        // Passing null restores the identity matrix instead of leaving a null uniform.
        mTexcoordMatrix = matrix == null ? TEXUtil.IDENTITY_MATRIX : matrix;
    }

    @Override
    public TEXProgram onCheckProgram() {
        // Nothing is drawn until updateData has supplied a frame.
        if (mYuv == null) {
            return null;
        }
        // The program is built only once, because both planes are always plain GL_TEXTURE_2D
        // textures.
        if (mProgram == null) {
            // This reverses the limited-range conversion used by TEXYuvOutFunctor. A Y byte of 235
            // samples as 0.9216, and 1.164 * (0.9216 - 0.0625) is about 1.0. In the
            // luminance-alpha texture the first byte of each pair lands in .r and the second in
            // .a, which matches NV21's V then U order.
            mProgram = new TEXProgram(TEXBaseFilterFunctor.BASE_VERTEX_SHADER,
                    "precision mediump float;\n" +
                            "varying highp vec2 textureCoordinate;\n" +
                            "uniform sampler2D yTexture;\n" +
                            "uniform sampler2D uvTexture;\n" +
                            "void main() {\n" +
                            "    float y = 1.164 * (texture2D(yTexture, textureCoordinate).r - 0.0625);\n" +
                            "    vec4 vu = texture2D(uvTexture, textureCoordinate);\n" +
                            "    float v = vu.r - 0.5;\n" +
                            "    float u = vu.a - 0.5;\n" +
                            "    gl_FragColor = vec4(y + 1.596 * v, y - 0.813 * v - 0.391 * u, y + 2.018 * u, 1.0);\n" +
                            "}");
        }
        return mProgram;
    }

    private synchronized void uploadIfDirty() {
        // The textures are created lazily on the first render, so the GL calls run where rendering
        // happens.
        if (mTextures == null) {
            mTextures = new int[2];
            GLES20.glGenTextures(2, mTextures, 0);
            for (int texture : mTextures) {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
                // Linear filtering smooths the half-size chroma when it is stretched, and clamping
                // stops border samples from wrapping to the opposite edge.
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            }
        }
        // Without a new frame, the textures from the last upload are drawn again.
        if (!mDataDirty) {
            return;
        }
        mDataDirty = false;
        int frameSize = mFrameWidth * mFrameHeight;
        // The Y rows are width bytes long and the chroma rows are width bytes as well, so an
        // alignment of 1 is needed for widths that are not multiples of 4, such as 638.
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextures[0]);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, mFrameWidth, mFrameHeight, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(mYuv, 0, frameSize));
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextures[1]);
        // For 640x480 this is a 320x240 texture with two bytes per texel, which is 153600 bytes,
        // exactly half of frameSize.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE_ALPHA, mFrameWidth / 2, mFrameHeight / 2, 0,
                GLES20.GL_LUMINANCE_ALPHA, GLES20.GL_UNSIGNED_BYTE,
                ByteBuffer.wrap(mYuv, frameSize, mYuv.length - frameSize).slice());
    }

    @Override
    public void onRender() {
        // Uploading first ensures the textures exist and hold the latest frame before they are
        // bound below.
        uploadIfDirty();
        mProgram.use();
        mProgram.setVertexAttriArray("position", 2, TEXUtil.VERTEX_POSITION_BUFFER);
        mProgram.setVertexAttriArray("texcoord", 2, TEXUtil.TEX_COORDS_BUFFER);
        mProgram.setUniformMatrix4fv("mvpMatrix", mTRSMatrix);
        mProgram.setUniformMatrix4fv("uTexMatrix", mTexcoordMatrix);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextures[0]);
        mProgram.setSampler2D("yTexture", 0);
        // The Y plane uses unit 0 and the chroma uses unit 1; each sampler uniform must name the
        // unit its texture is bound to.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + 1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextures[1]);
        mProgram.setSampler2D("uvTexture", 1);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        mProgram.unuse();
        TEXUtil.checkGlError(TAG + " after onRender");
    }

    @Override
    public void release() {
        super.release();
        if (mTextures != null) {
            GLES20.glDeleteTextures(2, mTextures, 0);
            // Clearing the array makes the next render generate fresh textures instead of using
            // deleted ones.
            mTextures = null;
        }
    }
}
