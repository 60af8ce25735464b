/*
 * Wraps an external OES texture that is fed by a SurfaceTexture. updateTexImage latches the newest
 * frame and copies the SurfaceTexture transform into the parent's matrix array. getCoordMatrix
 * then optionally multiplies that transform by a centering crop built from setUVCropRatio. The
 * parent setters are overridden as no-ops, so the id, target and matrix array fixed in the
 * constructor cannot be replaced.
 */
package com.alipay.android.phone.tex2d.source;

import android.graphics.SurfaceTexture;
import android.graphics.SurfaceTexture.OnFrameAvailableListener;
import android.opengl.GLES11Ext;
import android.opengl.Matrix;
import android.os.Handler;

import com.alipay.android.phone.tex2d.TEXReleaseable;
import com.alipay.android.phone.tex2d.TEXUtil;

/**
 * OES方式纹理源,Surface方式输入，构造时需要创建
 *
 */

public class TEXSurfaceSource extends TEXTextureSource implements TEXReleaseable {

    public SurfaceTexture mSurfaceTexture;

    public float          mAspectRatio = 1.0f;
    public boolean        mRatioChanged = false;
    public float[]        mTempMatrix = new float[16];
    public float[]        mCropMatrix = null;

    /**
     * constructor.
     *
     * @param FrameAvailableListener listener to get notified when new frame got updated.
     * @param handler handler that listener callback be dispatched onto.
     */

    public TEXSurfaceSource(OnFrameAvailableListener FrameAvailableListener,
                                 Handler handler) {
        super();

        int textureId = TEXUtil.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        mSurfaceTexture = new SurfaceTexture(textureId);
        if (FrameAvailableListener != null) {
            // On the older path the handler argument is dropped, so the callback thread is not
            // chosen here.
            if (TEXUtil.ABOVE_LMR1) {
                mSurfaceTexture.setOnFrameAvailableListener(FrameAvailableListener, handler);
            } else {
                //旧版本不支持 handler 参数
                mSurfaceTexture.setOnFrameAvailableListener(FrameAvailableListener);
            }
        }
        super.setTextureId(textureId);
        super.setTextureTarget(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        // Gives the parent its own 16-element array, which updateTexImage then overwrites in place
        // through super.getCoordMatrix.
        super.setTextureMatrix(new float[16]);
        Matrix.setIdentityM(mTempMatrix, 0);
    }

    /**
     * Update surface image to texture, this method must be called on renderer thread.
     */
    public void updateTexImage() {
        mSurfaceTexture.updateTexImage();
        mSurfaceTexture.getTransformMatrix(super.getCoordMatrix());
    }

    /**
     * 释放纹理
     */
    @Override
    public void release() {
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
        }
    }

    @Override
    public float[] getCoordMatrix() {
        if (mRatioChanged) {
            mRatioChanged = false;
            Matrix.setIdentityM(mTempMatrix, 0);

            // Example: a ratio of 2 gives a scale of 0.5 on the second axis and an offset of 0.5 -
            // 0.25 = 0.25, which selects the middle half. A ratio of 0.5 becomes 2, so the first
            // axis gets the same scale and offset. A ratio of exactly 1, or any ratio of 0 or
            // below, leaves the identity.
            if (mAspectRatio > 1.0f){
                mTempMatrix[5] = 1.0f/mAspectRatio;
                mTempMatrix[13] = 0.5f - 1.0f/(mAspectRatio * 2.0f);
            } else if (mAspectRatio < 1.0f && mAspectRatio > 0) {
                float ratio = 1.0f / mAspectRatio;
                mTempMatrix[0] = 1.0f/ratio;
                mTempMatrix[12] = 0.5f - 1.0f/(ratio * 2.0f);
            }
            // Allocated on the first ratio change and never cleared, so every later call
            // multiplies, even if the ratio goes back to 1.
            if (mCropMatrix == null) {
                mCropMatrix = new float[16];
            }
        }
        if (mCropMatrix == null) {
            return super.getCoordMatrix();
        } else {
            // Recomputed on each call because the SurfaceTexture transform changes per frame; the
            // same mCropMatrix array is returned every time.
            Matrix.multiplyMM(mCropMatrix, 0, mTempMatrix, 0, super.getCoordMatrix(), 0);
            return mCropMatrix;
        }
    }

    /**
     * Get used SurfaceTexture.
     * @return SurfaceTexture
     */
    public SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }

    @Override
    public void setTextureId(int textureId) {

    }

    @Override
    public void setTextureTarget(int textureTarget) {

    }

    @Override
    public void setTextureMatrix(float[] textureMatrix) {

    }

    public void setUVCropRatio(float ratio) {
        // The flag stays set until getCoordMatrix consumes it, so several changes between reads
        // cause only one rebuild.
        mRatioChanged = mRatioChanged || (mAspectRatio != ratio);
        mAspectRatio = ratio;
    }
}
