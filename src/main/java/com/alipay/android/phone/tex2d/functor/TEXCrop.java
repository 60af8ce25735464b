/*
 * Builds a texture-coordinate buffer that crops a width by height frame to 16:9 and caches it
 * until the size changes. Frames no wider than 16:9 get even entries 0, 2, 4 and 6 rewritten from
 * the height; wider frames get odd entries 1, 3, 5 and 7 rewritten from the width. All other
 * entries are copied from TEXUtil.TEX_COORDS_BUFFER.
 */
package com.alipay.android.phone.tex2d.functor;

import com.alipay.android.phone.tex2d.TEXUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Texture coordinate cropping for a given width and height
 */
public class TEXCrop {

    /**
     * Null until the first call; its null check, not the starting size of 1x1, forces the first
     * build.
     */
    public FloatBuffer mRecordCroppedBuffer = null;
    //previous texture width
    public int mCroppedWidth = 1;
    //previous texture height
    public int mCroppedHeight = 1;

    /**
     * The public entry point always crops.
     */
    public FloatBuffer getRecordCroppedBuffer(final int width, final int height) {
        return getRecordCroppedBuffer(width, height, true);
    }


    /**
     * 获取cropped后的buffer数据
     */
    private FloatBuffer getRecordCroppedBuffer(final int width, final int height, boolean hasCrop) {
        final boolean isCropped = hasCrop;
        // The uncropped case returns the shared TEXUtil buffer itself, not a copy.
        if (!isCropped) {
            return TEXUtil.TEX_COORDS_BUFFER;
        }
        if (mRecordCroppedBuffer == null || width != mCroppedWidth || height != mCroppedHeight) {
            //initialize cropped buffer
            FloatBuffer texCoordBufferOrig = TEXUtil.TEX_COORDS_BUFFER;
            final int texCoordBufferLen = texCoordBufferOrig.capacity();
            // Four bytes per float, in native byte order, as a direct buffer.
            ByteBuffer recordTextureBuffer = ByteBuffer.allocateDirect(texCoordBufferLen * 4);
            recordTextureBuffer.order(ByteOrder.nativeOrder());
            mRecordCroppedBuffer = recordTextureBuffer.asFloatBuffer();
            // Integer test for width/height <= 16/9; an exact 1920x1080 takes this branch with
            // cropTop 0, so entries 0 and 4 become 0 and entries 2 and 6 become 1.
            if (width * 9 <= height * 16) {
                // crop along the height
                float cropTop = (height - (9 * width / 16)) / 2f;
                for (int i = 0; i < texCoordBufferLen; i++) {
                    float left = texCoordBufferOrig.get(i);
                    if (i == 0 || i == 4) {
                        left = cropTop / height;
                    }
                    if (i == 2 || i == 6) {
                        left = (height - cropTop) / height;
                    }
                    // Absolute puts leave the buffer's position at zero for whoever reads it.
                    mRecordCroppedBuffer.put(i, left);
                }
            } else {
                // crop along the width
                float cropTop = (width - (16 * height / 9)) / 2f;
                for (int i = 0; i < texCoordBufferLen; i++) {
                    float left = texCoordBufferOrig.get(i);
                    if (i == 1 || i == 3) {
                        left = cropTop / width;
                    }
                    if (i == 5 || i == 7) {
                        left = (width - cropTop) / width;
                    }
                    mRecordCroppedBuffer.put(i, left);
                }
            }
        }
        // Records the size so the next call with the same dimensions returns the cached buffer
        // unchanged.
        mCroppedWidth = width;
        mCroppedHeight = height;
        return mRecordCroppedBuffer;
    }
}
