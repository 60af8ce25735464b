/*
 * Plays a video into a TextureView through a VideoPlayer and applies a center-crop view transform
 * when the player reports the video size. start is deferred until onSurfaceTextureAvailable wraps
 * the SurfaceTexture in a Surface and hands it to the player; onStarted clears the pending flag.
 * Texture and video sizes are kept so that a resize can recompute the crop. Destroying the surface
 * texture releases the player.
 */
package com.alipay.android.phone.tex2d.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.alipay.alipaylogger.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 视频播放视图
 */
public class SimpleVideoView extends TextureView implements
        TextureView.SurfaceTextureListener, IVideoPlay, VideoCallBack{
    public static final String TAG = "SimpleVideoView";
    public VideoPlayer        mVideoPlayer;
    public String             mVideoPath;
    public int                mTextureWidth;
    public int                mTextureHeight;
    public int                mVideoWidth;
    public int                mVideoHeight;
    public AtomicBoolean      mPendingStart        = new AtomicBoolean(false);
    public AtomicBoolean      mSurfaceCreated      = new AtomicBoolean(false);

    public SimpleVideoView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
        mVideoPlayer = new VideoPlayer();
        mVideoPlayer.setVideoCallBack(this);
    }

    @Override
    public void onRequireCenterCropOnInfo(int width, int height) {
        adjustViewSizeToVideoRatio(width, height);
    }

    @Override
    public void onStarted() {
        mPendingStart.set(false);
    }

    @Override
    public synchronized void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Log.d(TAG, "onSurfaceTextureAvailable width = " + width + " height = " + height);
        mTextureWidth = width;
        mTextureHeight = height;
        Surface surf = new Surface(surface);
        // The surface is handed to the player before the created flag is set, so the replayed
        // start below finds the player already wired to it.
        setSurface(surf);
        mSurfaceCreated.set(true);
        if (mPendingStart.get()) {
            start(mVideoPath);
        }

    }

    @Override
    public synchronized boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.d(TAG, "onSurfaceTextureDestroyed");
        mVideoPlayer.release();
        mSurfaceCreated.set(false);
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.d(TAG, "onSurfaceTextureSizeChanged width = " + width + " height = " + height);
        mTextureWidth = width;
        mTextureHeight = height;
        // Re-crops only after a video size has been recorded and cropping is on; otherwise the
        // earlier transform stays.
        if (mVideoWidth > 0 && mVideoHeight > 0 && mVideoPlayer.isCenterCroped()) {
            adjustViewSizeToVideoRatio(mVideoWidth, mVideoHeight);
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void pause() {
        mVideoPlayer.pause();
    }

    @Override
    public void resume() {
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
    public void setVolume(float volume) {
        mVideoPlayer.setVolume(volume);
    }

    @Override
    public void stop() {
        mPendingStart.set(false);
        mVideoPlayer.stop();
    }

    @Override
    public synchronized void start(String videoPath) {
        mVideoPath = videoPath;
        if (mSurfaceCreated.get()) {
            mVideoPlayer.start(mVideoPath);
        } else {
            mPendingStart.set(true);
        }
    }

    /**
     * Scales by the larger of the two fit factors so the video covers the view, expressed relative
     * to TextureView's default stretch-to-fill. Example: a 1080x1920 view and a 1920x1080 video
     * give scaleW 0.5625 and scaleH about 1.778. That gives an x factor of about 3.16 and a y
     * factor of 1 around the center, cropping the sides. Expects a non-zero video size.
     */
    private synchronized void adjustViewSizeToVideoRatio(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;

        Log.d(TAG, "adjustViewSizeToVideoRatio videoSize = [" + videoWidth + " , " + videoHeight + "] , viewSizew = [" + mTextureWidth + " , " + mTextureHeight + "]");
        Matrix transform = new Matrix();
        float scaleW = (mTextureWidth * 1.0f) / videoWidth;
        float scaleH = (mTextureHeight * 1.0f) / videoHeight;
        float scale = Math.max(scaleW, scaleH);
        // The pivot uses integer division, so for odd sizes it sits half a pixel off center.
        transform.setScale(scale / scaleW, scale / scaleH, mTextureWidth / 2, mTextureHeight / 2);
        setTransform(transform);
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }
}
