/*
 * Draws the source through a pass-through shader and then reads the result back on the CPU.
 * onRender draws, uses glReadPixels to fill a reused direct buffer, and converts that buffer into
 * a reused NV21 array that getYuvData returns. The read uses whatever framebuffer is bound at that
 * moment, and its size comes from mViewPortSize. As in the beautify pass, setSource flags a
 * program rebuild when the texture target changes, and onCheckProgram returns null while there is
 * no source.
 */
package com.alipay.android.phone.tex2d.functor;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.alipay.android.phone.tex2d.TEXUtil;
import com.alipay.android.phone.tex2d.source.TEXSource;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Draws one source at the view port size into the offscreen buffer, reads the pixels back and
 * converts them to NV21 (a full-size Y plane followed by interleaved V/U at half size), the frame
 * format the trackers take.
 */
public class TEXYuvOutFunctor extends TEXFunctor {

    public TEXSource mSource;
    /**
     * RGBA readback buffer, kept across frames and reallocated only when the view port size
     * changes.
     */
    public ByteBuffer mPixels;
    public byte[] mYuvData;

    public TEXYuvOutFunctor() {
        TAG = "TEXYuvOutFunctor";
    }

    public TEXYuvOutFunctor setSource(TEXSource source) {
        if (mSource == null || source == null || mSource.getTextureTarget() != source.getTextureTarget()) {
            mSourceDirty.set(true);
        }
        mSource = source;
        return this;
    }

    @Override
    public TEXProgram onCheckProgram() {
        if (mSource == null) {
            return null;
        }
        if (mProgram == null || mSourceDirty.compareAndSet(true, false)) {
            if (mProgram != null) {
                mProgram.release();
            }
            // External OES textures need the extension line and a samplerExternalOES uniform,
            // while every other target uses sampler2D.
            boolean oes = mSource.getTextureTarget() == GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
            mProgram = new TEXProgram(TEXBaseFilterFunctor.BASE_VERTEX_SHADER,
                    (oes ? "#extension GL_OES_EGL_image_external : require\n" : "") +
                            "precision mediump float;\n" +
                            "varying highp vec2 textureCoordinate;\n" +
                            "uniform " + (oes ? "samplerExternalOES" : "sampler2D") + " inputImageTexture;\n" +
                            "void main() {\n" +
                            "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                            "}");
        }
        return mProgram;
    }

    @Override
    public void onRender() {
        mProgram.use();
        mProgram.setVertexAttriArray("position", 2, TEXUtil.VERTEX_POSITION_BUFFER);
        mProgram.setVertexAttriArray("texcoord", 2, TEXUtil.TEX_COORDS_BUFFER);
        mProgram.setUniformMatrix4fv("mvpMatrix", mTRSMatrix);
        mProgram.setUniformMatrix4fv("uTexMatrix", mSource.getCoordMatrix());
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(mSource.getTextureTarget(), mSource.getTextureId());
        mProgram.setSampler2D("inputImageTexture", 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        mProgram.unuse();

        // Read while the offscreen buffer is still bound.
        int width = mViewPortSize.width;
        int height = mViewPortSize.height;
        // Four bytes are needed per pixel; for example, a 640x480 view port needs 640 * 480 * 4 =
        // 1,228,800 bytes.
        if (mPixels == null || mPixels.capacity() != width * height * 4) {
            mPixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        }
        // The position is reset because the GL binding writes from the buffer's current position.
        mPixels.rewind();
        // glReadPixels counts rows from the lower-left corner, so row 0 of the result is the
        // bottom row of the framebuffer.
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mPixels);
        TEXUtil.checkGlError(TAG + " after onRender");
        // Passing the previous array lets rgbaToNv21 reuse it when the frame size is unchanged.
        mYuvData = rgbaToNv21(mPixels, width, height, mYuvData);
    }

    /**
     * BT.601 limited range. Chroma is taken from the top-left pixel of each 2x2 block.
     */
    static byte[] rgbaToNv21(ByteBuffer rgba, int width, int height, byte[] out) {
        int frameSize = width * height;
        // The chroma size rounds up so odd sizes still have room for the last column and row. For
        // example, 640x480 gives 307200 + 2 * 320 * 240 = 460800 bytes, and 5x3 gives 15 + 2 * 3 *
        // 2 = 27.
        int size = frameSize + 2 * ((width + 1) / 2) * ((height + 1) / 2);
        if (out == null || out.length != size) {
            out = new byte[size];
        }
        // The V/U bytes start right after the Y plane.
        int uvIndex = frameSize;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each RGBA pixel takes 4 bytes, and the alpha byte at p + 3 is ignored.
                int p = (y * width + x) * 4;
                int r = rgba.get(p) & 0xff;
                int g = rgba.get(p + 1) & 0xff;
                int b = rgba.get(p + 2) & 0xff;
                // For example, white (255, 255, 255) gives ((220 * 255 + 128) >> 8) + 16 = 235,
                // and black gives 16, which are the ends of the limited range.
                int luma = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                out[y * width + x] = (byte) Math.max(0, Math.min(255, luma));
                // Only pixels on even rows and even columns write chroma, so each 2x2 block gets
                // one pair, written V first and then U as NV21 requires.
                if ((y & 1) == 0 && (x & 1) == 0) {
                    // A grey pixel cancels both sums, so V and U are 128. Pure red gives V = ((112
                    // * 255 + 128) >> 8) + 128 = 240.
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    out[uvIndex++] = (byte) Math.max(0, Math.min(255, v));
                    out[uvIndex++] = (byte) Math.max(0, Math.min(255, u));
                }
            }
        }
        return out;
    }

    /**
     * NV21 bytes of the last render, or null before the first one.
     */
    public byte[] getYuvData() {
        // While the size stays the same, later renders overwrite this same array, so callers that
        // want to keep a frame must copy it.
        return mYuvData;
    }
}
