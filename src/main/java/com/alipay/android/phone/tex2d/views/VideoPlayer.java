/*
 * Plays a video file through Android's MediaPlayer onto a Surface that the caller supplies, and
 * reports player events through optional callbacks. The caller sets the surface, callbacks and
 * flags first, then calls start(path); doStart creates the player when none exists, resets it,
 * loads the path, picks a scaling mode, prepares synchronously and starts it. One anonymous
 * wrapper is registered as every player listener. It forwards each event to the current
 * MediaPlayerListener, and when rendering begins it can ask VideoCallBack for a center crop using
 * the video size. mStarted, together with the player null check, decides whether pause, resume and
 * setVolume reach the player.
 */
package com.alipay.android.phone.tex2d.views;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

import com.alipay.alipaylogger.Log;

public class VideoPlayer implements IVideoPlay {
    public static final String TAG = "VideoPlayer";
    public MediaPlayer mMediaPlayer;
    public Surface mSurface;
    public String mVideoPath;
    /**
     * Applied to both left and right channels. The default 0 means playback starts muted until
     * setVolume is called.
     */
    public float mVolume = 0;

    public boolean isCenterCroped() {
        return mCenterCroped;
    }

    /**
     * When true, rendering start triggers onRequireCenterCropOnInfo. The cropping scaling mode is
     * used only when mUseSurfaceCenterCrop is also true.
     */
    public boolean mCenterCroped = true;

    public boolean mUseSurfaceCenterCrop = false;

    /**
     * Set true only after prepare and start both succeed in doStart. doStart, stop,
     * stopWithoutRelease and release clear it.
     */
    public boolean mStarted = false;

    public VideoPlayer() {

    }

    public synchronized void setCenterCroped(boolean centerCroped) {
        mCenterCroped = centerCroped;
    }

    /**
     * Requiring mStarted means a player that was reset, or whose doStart failed, is never asked to
     * pause or to change volume.
     */
    private boolean isPlaying() {
        return mMediaPlayer != null && mStarted && mMediaPlayer.isPlaying();
    }

    public synchronized void pause() {
        if (isPlaying()) {
            mMediaPlayer.pause();
        }

    }

    public synchronized void resume() {
        // only a started player that is currently paused can be resumed
        if (mMediaPlayer != null && mStarted && !mMediaPlayer.isPlaying()) {
            // Volume is pushed again before start because setVolume on a paused player only stores
            // the value.
            mMediaPlayer.setVolume(mVolume, mVolume);
            mMediaPlayer.start();
        }

    }

    public VideoCallBack mVideoCallBack;
    public MediaPlayerListener mMediaPlayerListener;

    public synchronized void setMediaPlayerListener(MediaPlayerListener mediaPlayerListener) {
        mMediaPlayerListener = mediaPlayerListener;
    }

    public synchronized void setSurface(Surface surface) {
        mSurface = surface;
    }

    public synchronized void setUseSurfaceCenterCroped(boolean useSurfaceCenterCroped) {
        mUseSurfaceCenterCrop = useSurfaceCenterCroped;
    }

    public synchronized void setVideoCallBack(VideoCallBack videoCallBack) {
        mVideoCallBack = videoCallBack;
    }

    /**
     * Registered once on each new player, so swapping or clearing mMediaPlayerListener later needs
     * no re-registration. Events reaching the wrapper after release find a null listener and fall
     * back to the base defaults.
     */
    public MediaPlayerListener mMediaPlayerListenerWapper = new MediaPlayerListener() {

        @Override
        public void onPrepared(MediaPlayer mp) {
            if (mMediaPlayerListener != null) {
                mMediaPlayerListener.onPrepared(mp);
            }

        }

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            // Video width and height are read at this event, when the first frame is rendered, and
            // passed to the crop callback. This happens before the event is forwarded, whether or
            // not a listener is set.
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                if (mCenterCroped && mVideoCallBack != null) {
                    int width = mp.getVideoWidth();
                    int height = mp.getVideoHeight();
                    Log.d(TAG, "centerCrop onInfo what = " + what + " extra = " + extra);
                    mVideoCallBack.onRequireCenterCropOnInfo(width, height);
                }
            }

            if (mMediaPlayerListener != null) {
                return mMediaPlayerListener.onInfo(mp, what, extra);
            }
            // With no listener, the base MediaPlayerListener implementation decides the return
            // value.
            return super.onInfo(mp, what, extra);

        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {

            if (mMediaPlayerListener != null) {
                return mMediaPlayerListener.onError(mp, what, extra);
            }
            return super.onError(mp, what, extra);
        }

        @Override
        public void onCompletion(MediaPlayer mp) {

            if (mMediaPlayerListener != null) {
                mMediaPlayerListener.onCompletion(mp);
            }

        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            if (mMediaPlayerListener != null) {
                mMediaPlayerListener.onBufferingUpdate(mp, percent);
            }

        }

        @Override
        public void onSeekComplete(MediaPlayer mp) {
            if (mMediaPlayerListener != null) {
                mMediaPlayerListener.onSeekComplete(mp);
            }

        }

    };

    /**
     * 直接使用上次的surface进行播放
     *
     */
    public synchronized void startWithoutNew() {
        // Passes true, so doStart re-applies mSurface after setDataSource and replays the stored
        // mVideoPath. Unlike start, it does not check that a surface is set.
        doStart(true);
    }

    /**
     * surfaceChanged only controls whether the surface is set again after reset. A new player
     * always gets mSurface at creation.
     */
    private synchronized void doStart(boolean surfaceChanged) {
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setSurface(mSurface);
                mMediaPlayer.setOnPreparedListener(mMediaPlayerListenerWapper);
                mMediaPlayer.setOnErrorListener(mMediaPlayerListenerWapper);
                mMediaPlayer.setOnCompletionListener(mMediaPlayerListenerWapper);
                mMediaPlayer.setOnBufferingUpdateListener(mMediaPlayerListenerWapper);
                mMediaPlayer.setOnSeekCompleteListener(mMediaPlayerListenerWapper);
                mMediaPlayer.setOnInfoListener(mMediaPlayerListenerWapper);
            }

            // reset returns the player to its idle state, so setDataSource is allowed even if it
            // was playing or in error. Clearing mStarted first means an exception later leaves it
            // false.
            mMediaPlayer.reset();
            mStarted = false;

            Log.d(TAG, "setDataSource path = " + mVideoPath);
            mMediaPlayer.setDataSource(mVideoPath);

            if (surfaceChanged) {
                mMediaPlayer.setSurface(mSurface);
            }

            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Both flags must be true for MediaPlayer's own cropping mode. Otherwise the video is
            // fit inside the surface, and any crop is left to the onInfo callback.
            if (mCenterCroped && mUseSurfaceCenterCrop) {
                // api 16 实现的中心裁剪
                mMediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            } else {
                mMediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            }
            mMediaPlayer.setVolume(mVolume, mVolume);
            // prepare blocks the calling thread while holding this object's lock until the source
            // is ready.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            mStarted = true;
            if (mVideoCallBack != null) {
                mVideoCallBack.onStarted();
            }
        } catch (Exception e) {
            // Any failure here (bad path, I/O, illegal state) is only logged. mStarted stays false
            // and onStarted is not called.
            Log.e(TAG, "doStart exception", e);
        }
    }

    /**
     * Frees the player and drops the listener, so the next doStart builds a new player. The
     * surface, callback and path are kept.
     */
    public synchronized void release() {

        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
                mStarted = false;

                mMediaPlayer.release();
                mMediaPlayer = null;
                mMediaPlayerListener = null;
                Log.d(TAG, "release end");
            }
        } catch (Exception e) {
            Log.e(TAG, "release exception", e);
        }

    }

    /**
     * The value is always stored. It is applied now only while playing; a paused player gets it at
     * the next resume or doStart.
     */
    public synchronized void setVolume(float volume) {
        mVolume = volume;
        if (isPlaying()) {
            mMediaPlayer.setVolume(mVolume, mVolume);
        }
    }

    /**
     * Resets the player but keeps the instance, so a later start reuses it. Its code matches
     * stopWithoutRelease.
     */
    public synchronized void stop() {
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
                mStarted = false;
                Log.d(TAG, "stop end");
            }
        } catch (Exception e) {
            Log.e(TAG, "stop exception", e);
        }

    }
    public synchronized void stopWithoutRelease() {
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
                mStarted = false;
                Log.d(TAG, "stop end");
            }
        } catch (Exception e) {
            Log.e(TAG, "stopWithoutRelease exception", e);
        }

    }

    /**
     * The path is stored even when no surface is set, so a later startWithoutNew will use it.
     */
    public synchronized void start(String videoPath) {
        mVideoPath = videoPath;
        if (mSurface != null) {
            Log.d(TAG, "start now");
            doStart(false);
        } else {
            Log.e(TAG, "start error , surface not set");
        }

    }

}
