/*
 * Plays a video into a SurfaceView's surface through a VideoPlayer and forwards the playback
 * controls to it. start is deferred through a pending flag until the surface exists. After the
 * first surfaceDestroyed, a recreated surface resumes the existing player through startWithoutNew
 * instead of a fresh start. Detaching from the window resets that state and releases the player.
 */
package com.alipay.android.phone.tex2d.views;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alipay.alipaylogger.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class SimpeVideoSurfaceView extends SurfaceView implements SurfaceHolder.Callback, IVideoPlay, VideoCallBack {
    public static final String TAG = "SimpeVideoSurfaceView";
    public VideoPlayer        mVideoPlayer;
    public String             mVideoPath;
    public AtomicBoolean      mPendingStart        = new AtomicBoolean(false);
    public AtomicBoolean      mSurfaceCreated      = new AtomicBoolean(false);
    /**
     * Set once the surface has been torn down, which switches surfaceCreated from the
     * pending-start path to startWithoutNew; it is cleared only on detach.
     */
    public boolean            mHasSurfaceFirstDestroyed = false;

    public SimpeVideoSurfaceView(Context context) {
        super(context);

        SurfaceHolder holder = getHolder();
        holder.setFormat(PixelFormat.TRANSLUCENT);
        holder.addCallback(this);

        mVideoPlayer = new VideoPlayer();
        mVideoPlayer.setUseSurfaceCenterCroped(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d(TAG, "onDetachedFromWindow");
        mHasSurfaceFirstDestroyed = false;
        mVideoPlayer.release();
    }

    @Override
    public void onStarted() {
        mPendingStart.set(false);
    }

    @Override
    public void onRequireCenterCropOnInfo(int videoWidth, int videoHeight) {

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
        // Clearing the flag keeps a later surfaceCreated from starting a video that was stopped
        // before its surface appeared.
        mPendingStart.set(false);
        mVideoPlayer.stop();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.d(TAG, "surfaceChanged width = " + width + " height = " + height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.d(TAG, "surfaceCreated");
        mSurfaceCreated.set(true);
        Surface surface = holder.getSurface();
        mVideoPlayer.setSurface(surface);
        // On first creation, playback starts only if start was called before the surface existed,
        // using the stored path. On later creations, the player stopped in surfaceDestroyed is
        // restarted without building a new one.
        if (!mHasSurfaceFirstDestroyed) {
            if (mPendingStart.get()) {
                start(mVideoPath);
            }
        } else {
            mVideoPlayer.startWithoutNew();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d(TAG, "surfaceDestroyed");
        mHasSurfaceFirstDestroyed = true;
        mSurfaceCreated.set(false);
        // Stops playback through stopWithoutRelease, whose counterpart startWithoutNew runs on the
        // next surfaceCreated.
        mVideoPlayer.stopWithoutRelease();
    }

    @Override
    public void start(String videoPath) {
        mVideoPath = videoPath;
        // Without a surface, the path is stored and the pending flag set, so surfaceCreated
        // replays the call.
        if (mSurfaceCreated.get()) {
            mVideoPlayer.start(mVideoPath);
        } else {
            mPendingStart.set(true);
        }
    }
}
