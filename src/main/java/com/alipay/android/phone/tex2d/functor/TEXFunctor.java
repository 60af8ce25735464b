/*
 * Runs one render pass on the current GL context. render() binds either the functor's own frame
 * buffer or the screen (frame buffer 0), clears it, sets the viewport, asks the subclass for a
 * program through onCheckProgram, and calls onRender only when one is returned. When drawing off
 * screen, the frame buffer's texture is published through mReveiveSource so another functor can
 * read it as input. Subclasses share the viewport size, the TRS matrix and the dirty flags, and
 * release frees both the program and the frame buffer.
 */
package com.alipay.android.phone.tex2d.functor;

import android.opengl.GLES20;

import com.alipay.alipaylogger.Log;
import com.alipay.android.phone.tex2d.Size;
import com.alipay.android.phone.tex2d.TEXFrameBuffer;
import com.alipay.android.phone.tex2d.TEXReleaseable;
import com.alipay.android.phone.tex2d.TEXUtil;
import com.alipay.android.phone.tex2d.source.TEXTextureSource;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TEXFunctor implements TEXReleaseable {

    public String TAG = "TEXFunctor";
    public TEXProgram mProgram;
    public TEXTextureSource mReveiveSource = new TEXTextureSource();
    public boolean mRenderToScreen = false;
    public Size mViewPortSize = new Size(1080, 1920);
    public TEXFrameBuffer mFrameBuffer;
    public float[] mTRSMatrix = TEXUtil.IDENTITY_MATRIX;// 平移，旋转，缩放矩阵
    public AtomicBoolean mSourceDirty = new AtomicBoolean(true);// 第一次渲染需进行program初始化
    public AtomicBoolean mViewPortChanged = new AtomicBoolean(false);//视口大小改变
    public long mTimeStamp;// 渲染的时间戳

    /**
     * 渲染结束的通知
     */
    public interface PostRenderListener {
        void onPostEnd();
    }

    /**
     * 渲染之前的操作
     */
    public void onPreRender() {

    }

    /**
     * 检查是否需要进行Program的初始化
     */
    public abstract TEXProgram onCheckProgram();

    /**
     * 渲染过程
     */
    public abstract void onRender();

    public void guaranteeFrameBuffer() {
        // Rebuilds the buffer on first use or after setViewPort reported a new size. The flag is
        // cleared before rebuilding, so one size change leads to exactly one rebuild.
        if (mFrameBuffer == null || mViewPortChanged.get()) {
            if (mFrameBuffer != null) {
                mFrameBuffer.release();
            }
            mViewPortChanged.set(false);
            mFrameBuffer = new TEXFrameBuffer(mViewPortSize);
            Log.i(TAG, "guaranteeFrameBuffer create new");
        }
    }

    public TEXTextureSource render() {
        return render(null);
    }

    /**
     * The listener runs after onRender while the target frame buffer is still bound, so anything
     * it draws lands in the same output.
     */
    public TEXTextureSource render(PostRenderListener listener) {
        onPreRender();
        if (!mRenderToScreen) {// 渲染到FrameBuffer
            guaranteeFrameBuffer();
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffer.getFrameBufferId());
        } else {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }

        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glViewport(0, 0, mViewPortSize.width, mViewPortSize.height);

        // When no program is returned, the draw is skipped. The target is still cleared to
        // transparent black and, off screen, its texture is still published as the result.
        TEXProgram program = onCheckProgram();
        if (program != null) {
            onRender();
        }

        if (listener != null) {
            listener.onPostEnd();
        }

        if (!mRenderToScreen) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            // Off screen, the output is always read as a 2D texture, whatever target the inputs
            // had.
            mReveiveSource.setTextureId(mFrameBuffer.getTextureId());
            mReveiveSource.setTextureTarget(GLES20.GL_TEXTURE_2D);
        }
        mTimeStamp = System.currentTimeMillis();
        return getRenderOutcome();
    }

    public TEXFunctor setTRSMatrix(float[] matrix) {
        // Any array that is not 16 floats falls back to the identity matrix. A valid array is kept
        // by reference, so later changes to it show up in the next render.
        if (matrix == null || matrix.length != 16) {
            mTRSMatrix = TEXUtil.IDENTITY_MATRIX;
        } else {
            mTRSMatrix = matrix;
        }
        return this;
    }

    public TEXTextureSource getRenderOutcome() {
        return mRenderToScreen ? null : mReveiveSource;
    }

    public TEXFunctor setViewPort(Size viewPortSize) {
        // The size is compared before it is copied in, so the flag is raised only on a real change
        // (for example 1080x1920 to 720x1280). The frame buffer is then rebuilt on the next
        // off-screen render. viewPortSize must not be null.
        if (viewPortSize.width != mViewPortSize.width
                || viewPortSize.height != mViewPortSize.height) {
            mViewPortChanged.set(true);
            Log.i(TAG, "setViewPort sizeChanged, oldSize = " + mViewPortSize + " newSize = " + viewPortSize);
        }

        mViewPortSize.set(viewPortSize);

        return this;
    }

    public TEXFunctor setRenderToScreen(boolean renderToScreen) {
        mRenderToScreen = renderToScreen;
        return this;
    }

    @Override
    public void release() {
        if (mProgram != null) {
            mProgram.release();
        }

        if (mFrameBuffer != null) {
            mFrameBuffer.release();
        }
    }

}
