/*
 * Plays a video with alpha onto a non-opaque TextureView through a private GL thread. When the
 * view's texture appears, a HandlerThread is ensured; on it, EGL, a window surface and a
 * SurfaceTexture-backed Surface are built for the VideoPlayer to decode into. Each frame reaches
 * onFrameAvailable on that thread and is blended into the window. Destroying the view's texture
 * releases the player, posts EGL teardown and quits the thread.
 */
package com.alipay.android.phone.tex2d.views;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.TextureView;

import com.alipay.alipaylogger.Log;
import com.alipay.multimedia.gles.EglCore;
import com.alipay.multimedia.gles.FullFrameRect;
import com.alipay.multimedia.gles.GlUtil;
import com.alipay.multimedia.gles.Texture2dProgram;
import com.alipay.multimedia.gles.WindowSurface;

import java.util.concurrent.atomic.AtomicBoolean;

public class TransparentVideoView extends TextureView implements
        TextureView.SurfaceTextureListener,
        SurfaceTexture.OnFrameAvailableListener, IVideoPlay, VideoCallBack {
    public static final String TAG = "RenderedVideoView";

    public EglCore            mEglCore;
    public WindowSurface      mWindowSurface;
    public FullFrameRect      mFullFrameBlit;
    public int                mTextureId;
    public SurfaceTexture     mVideoTexture;
    public Surface            mVideoSurface;

    public HandlerThread      mHandlerThread       = null;
    public Handler            mHandler             = null;
    public VideoPlayer        mVideoPlayer;
    public String             mVideoPath;
    /**
     * While true, onFrameAvailable draws nothing. It is set false on availability and true again
     * on destroy, so no frame touches EGL objects being torn down.
     */
    public boolean            mRealease            = true;
    public int                mWidth;
    public int                mHeight;
    /**
     * Receives each frame's SurfaceTexture transform and is reused to avoid a per-frame
     * allocation.
     */
    public final float[]      mTmpMatrix           = new float[16];
    public AtomicBoolean      mPendingStart        = new AtomicBoolean(false);
    public AtomicBoolean      mSurfaceCreated      = new AtomicBoolean(false);

    public TransparentVideoView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
        setOpaque(false);
        mVideoPlayer = new VideoPlayer();
    }

    @Override
    public synchronized void onFrameAvailable(SurfaceTexture surface) {
        if (mRealease) {
            return;
        }
        // The window surface must be current on this thread before updateTexImage latches into the
        // external texture.
        mWindowSurface.makeCurrent();

        surface.updateTexImage();
        surface.getTransformMatrix(mTmpMatrix);

        // Fill the view with it.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glViewport(0, 0, mWidth, mHeight);

        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        mFullFrameBlit.drawFrameTransparent(mTextureId, mTmpMatrix, GlUtil.IDENTITY_MATRIX);
        mWindowSurface.swapBuffers();
    }

    @Override
    public void onRequireCenterCropOnInfo(int videoWidth, int videoHeight) {

    }

    @Override
    public void onStarted() {
        mPendingStart.set(false);
    }

    @Override
    public void onSurfaceTextureAvailable(final SurfaceTexture surface, int width, int height) {
        Log.d(TAG, "onSurfaceTextureAvailable width = " + width + " height = " + height);
        // EGL must be set up on the GL thread, so the handler is ensured first and the setup is
        // posted; the setup then runs asynchronously.
        gurranteHandler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                gurranteEGL(surface);
            }
        });
        mRealease = false;
        mWidth = width;
        mHeight = height;
    }

    @Override
    public synchronized boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.d(TAG, "onSurfaceTextureDestroyed");
        mRealease = true;
        mSurfaceCreated.set(false);
        mVideoPlayer.release();
        // Teardown is posted before the looper is told to quit; quitSafely still runs messages
        // already queued, so releaseEGL runs on the GL thread before it exits.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                releaseEGL();
            }
        });
        releaseHandler();
        return true;
    }

    @Override
    public synchronized void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.d(TAG, "onSurfaceTextureSizeChanged width = " + width + " height = " + height);
        mWidth = width;
        mHeight = height;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public synchronized void pause() {
        mVideoPlayer.pause();
    }

    @Override
    public synchronized void resume() {
        mVideoPlayer.resume();
    }

    @Override
    public void setCenterCroped(boolean isCropped) {
        mVideoPlayer.setCenterCroped(isCropped);
    }

    @Override
    public void setMediaPlayerListener(MediaPlayerListener listener) {
        mVideoPlayer.setMediaPlayerListener(listener);
    }

    @Override
    public void setSurface(Surface surface) {
        mVideoPlayer.setSurface(surface);
    }

    @Override
    public synchronized void setVolume(float volume) {
        mVideoPlayer.setVolume(volume);
    }

    @Override
    public synchronized void stop() {
        mPendingStart.set(false);
        mVideoPlayer.stop();
    }

    @Override
    public synchronized void start(String videoPath) {
        mVideoPath = videoPath;
        if (mSurfaceCreated.get()) {
            // Clearing the flag here keeps a later gurranteEGL from starting the video a second
            // time.
            mPendingStart.set(false);
            mVideoPlayer.start(mVideoPath);
        } else {
            mPendingStart.set(true);
        }
    }

    /**
     * Runs on the GL thread. The null check builds the EGL objects once per EGL lifetime. The
     * player is then pointed at mVideoSurface, and any start deferred before the surface existed
     * is replayed with the stored path.
     */
    private synchronized void gurranteEGL(SurfaceTexture surface) {
        if (mEglCore == null ) {
            mEglCore = new EglCore();
            mWindowSurface = new WindowSurface(mEglCore, surface);
            mWindowSurface.makeCurrent();

            mFullFrameBlit = new FullFrameRect(
                    new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT_TRANSPARENT));

            mTextureId = mFullFrameBlit.createTextureObject();
            mVideoTexture = new SurfaceTexture(mTextureId);
            // Passing mHandler makes onFrameAvailable run on this same GL thread, where the
            // context was made current.
            mVideoTexture.setOnFrameAvailableListener(this, mHandler);
            mVideoSurface = new Surface(mVideoTexture);
        }
        mVideoPlayer.setSurface(mVideoSurface);
        mSurfaceCreated.set(true);
        if (mPendingStart.get()) {
            start(mVideoPath);
        }
    }

    /**
     * Creates the thread only when none exists: on first availability, or after releaseHandler has
     * cleared it.
     */
    private synchronized void gurranteHandler() {
        if (mHandler == null) {
            mHandlerThread = new HandlerThread("VideoGLThread");
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper());
        }
    }

    /**
     * Each field is nulled after release, so the next gurranteEGL rebuilds everything; the context
     * is detached before it is released.
     */
    private synchronized void releaseEGL() {
        if (mVideoTexture != null) {
            mVideoTexture.release();
            mVideoTexture = null;
        }
        if (mVideoSurface != null) {
            mVideoSurface.release();
            mVideoSurface = null;
        }
        if (mWindowSurface != null) {
            mWindowSurface.release();
            mWindowSurface = null;
        }
        if (mFullFrameBlit != null) {
            mFullFrameBlit.release(true);
            mFullFrameBlit = null;
        }
        if (mEglCore != null) {
            mEglCore.makeNothingCurrent();
            mEglCore.release();
            mEglCore = null;
        }
        Log.e(TAG, "releaseEGL end");
    }


    private synchronized void releaseHandler() {
        if (mHandler != null) {
            mHandler.getLooper().quitSafely();
            mHandler = null;
            mHandlerThread = null;
            Log.d(TAG, "releaseGLThread end");
        }
    }
}
