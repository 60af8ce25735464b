package com.alipay.android.phone.tex2d.source;

import android.opengl.GLES20;

import com.alipay.android.phone.tex2d.TEXUtil;

/**
 * 用于所有纹理输入的抽象
 *
 */

public class TEXTextureSource implements TEXSource {

    /**
     * textureId defaults to 0. Matrix and ROI default to the shared TEXUtil arrays, so editing a
     * returned array in place affects every source still on the defaults.
     */
    public int       textureId;
    public int       textureTarget   = GLES20.GL_TEXTURE_2D;
    public float[]   textureMatrix   = TEXUtil.IDENTITY_MATRIX;
    public float[]   textureCoodRoi  = TEXUtil.DEFAULT_ROI;

    @Override
    public float[] getCoordMatrix() {
        return textureMatrix;
    }

    @Override
    public float[] getCoordRoi() {
        return textureCoodRoi;
    }

    /**
     * set UV region of interest means part of UV image used,
     * who's mapping coordinates expressed as roi array,
     * layout like: [u1, v1, u2, v2]*/
    public void setTexCoordRoi(float[] texCoordRoi) {
        this.textureCoodRoi = texCoordRoi;
    }

    @Override
    public int getTextureId() {
        return this.textureId;
    }

    @Override
    public int getTextureTarget() {
        return this.textureTarget;
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public void setTextureTarget(int textureTarget) {
        this.textureTarget = textureTarget;
    }

    /**
     * Stores the reference, not a copy, so later changes by the caller show through.
     */
    public void setTextureMatrix(float[] matrix) {
        this.textureMatrix = matrix;
    }

}
