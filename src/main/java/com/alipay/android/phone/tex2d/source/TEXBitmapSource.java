/*
 * Supplies a 2D texture uploaded lazily from a bitmap. setBitmap marks the source dirty when given
 * a different bitmap, and the next getTextureId call deletes any old texture and uploads the new
 * one. The matrix and region-of-interest arrays are returned exactly as set, starting from the
 * shared TEXUtil defaults.
 */
package com.alipay.android.phone.tex2d.source;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.alipay.android.phone.tex2d.TEXUtil;

public class TEXBitmapSource implements TEXSource {

    public Bitmap    mBitmap;
    public int       textureId;
    public float[]   textureMatrix  = TEXUtil.IDENTITY_MATRIX;
    public float[]   textureCoodRoi = TEXUtil.DEFAULT_ROI;
    /**
     * Starts true so that the first getTextureId call performs the upload.
     */
    public boolean   bitmapDirty    = true;

    /**
     * constructor.
     *
     * @param bitmap content bitmap
     */
    public TEXBitmapSource(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    @Override
    public float[] getCoordMatrix() {
        return textureMatrix;
    }

    @Override
    public float[] getCoordRoi() {
        return textureCoodRoi;
    }

    @Override
    public int getTextureId() {
        // Issues GL calls, so it needs a current GL context; a textureId of zero means no texture
        // exists yet, so nothing is deleted.
        if (bitmapDirty) {
            bitmapDirty = false;
            if (textureId != 0) {
                GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
            }
            this.textureId = TEXUtil.createTexture(mBitmap);
        }
        return this.textureId;
    }

    @Override
    public int getTextureTarget() {
        return GLES20.GL_TEXTURE_2D;
    }

    /**
     * Update source bitmap.
     * @param bitmap
     */
    public void setBitmap(Bitmap bitmap) {
        // Only a different reference triggers a re-upload; passing the same bitmap again after
        // changing its pixels does not.
        if (mBitmap != bitmap) {
            bitmapDirty = true;
        }
        mBitmap = bitmap;
    }

    public void setTexCoordRoi(float[] texCoordRoi) {
        this.textureCoodRoi = texCoordRoi;
    }

    public void setTextureMatrix(float[] textureMatrix) {
        this.textureMatrix = textureMatrix;
    }
}
