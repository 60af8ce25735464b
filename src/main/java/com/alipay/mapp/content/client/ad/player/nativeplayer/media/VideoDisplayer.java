/*
 * Plays a video ad in a looping SimpleVideoView. load records the path and reports success or
 * failure to the listener, getDisplayView creates the view on first use, and start begins
 * playback. Pause, resume, mute, stop and the restart after each completion are queued on one
 * single-thread executor, so they run in the order they were requested. The paused and muted flags
 * are shared with the prepare callback, which reapplies them once the player is ready. destroy
 * queues a stop and then shuts the executor down, after which further queued calls are dropped.
 */
package com.alipay.mapp.content.client.ad.player.nativeplayer.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.android.phone.tex2d.views.MediaPlayerListener;
import com.alipay.android.phone.tex2d.views.SimpleVideoView;
import com.alipay.mapp.content.client.api.ContentInfo;
import com.alipay.mapp.content.client.core.ConfigManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

//视频广告展示
public class VideoDisplayer implements IMediaDisplayer {

    public SimpleVideoView videoView;
    public boolean muted = false;
    public String videoPath;
    /**
     * Volatile so the prepare callback sees the latest value written by pause or resume.
     */
    public volatile boolean paused = false;
    public IMediaLoadListener mediaLoadListener;

    /**
     * A single worker thread keeps player calls in submission order; for example, a pause queued
     * before a mute runs first.
     */
    public ExecutorService videoExecutor = Executors.newSingleThreadExecutor();
    public MediaPlayerListener mediaPlayerListener = new MediaPlayerListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            super.onCompletion(mediaPlayer);
            //循环播放
            startVideo(videoPath);
        }

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            super.onPrepared(mediaPlayer);
            // A pause requested while the player was preparing is reapplied here, so a video
            // paused mid-load stays paused.
            if (paused) {
                pauseVideo();
            }
            setVideoMute(muted);
        }
    };

    /**
     * Does nothing when there is no view or the path is empty. Otherwise it reapplies crop, volume
     * and listener before starting, because this also runs after a stop.
     */
    private void startVideo(final String filePath) {
        if (videoView == null || TextUtils.isEmpty(filePath)) {
            return;
        }
        runOnVideoExecutor(new Runnable() {
            @Override
            public void run() {
                videoView.setCenterCroped(true);
                videoView.setVolume(ConfigManager.INS.getConfig().getVideoMaxVolume());
                //回调事件
                videoView.setMediaPlayerListener(mediaPlayerListener);
                // 开始播放
                videoView.start(filePath);

                // Runs after the volume is set to the configured maximum, so a muted state
                // overrides that volume.
                setVideoMute(muted);
            }
        });
    }

    @Override
    public void destroy() {
        stopVideo();
        videoExecutor.shutdown();
    }

    private void runOnVideoExecutor(Runnable task) {
        try {
            // After shutdown, execute throws RejectedExecutionException; catching it turns calls
            // made after destroy into no-ops.
            videoExecutor.execute(task);
        } catch (RejectedExecutionException ignored) {
            // The displayer has been destroyed; later player calls are dropped.
        }
    }

    /**
     * Unlike the other player calls, this runs directly on the caller's thread. onInflateFinish
     * fires only when both the view and the path exist.
     */
    @Override
    public void start() {
        if (videoView != null && !TextUtils.isEmpty(videoPath)) {
            videoView.start(videoPath);
            if (muted) {
                videoView.setVolume(0);
            } else {
                videoView.setVolume(ConfigManager.INS.getConfig().getVideoMaxVolume());
            }
            if (mediaLoadListener != null) {
                mediaLoadListener.onInflateFinish();
            }
        }
    }

    private void pauseVideo() {
        if (videoView != null) {
            runOnVideoExecutor(new Runnable() {
                @Override
                public void run() {
                    videoView.pause();
                }
            });
        }
    }

    private void resumeVideo() {
        if (videoView != null) {
            runOnVideoExecutor(new Runnable() {
                @Override
                public void run() {
                    // Stops the player and goes through startVideo instead of unpausing.
                    // startVideo queues another task, so the restart runs after any tasks already
                    // waiting.
                    videoView.stop();
                    startVideo(videoPath);
                }
            });
        }
    }

    private void setVideoMute(final boolean mute) {
        if (videoView != null) {
            runOnVideoExecutor(new Runnable() {
                @Override
                public void run() {
                    if (mute) {
                        videoView.setVolume(0);
                    } else {
                        videoView.setVolume(ConfigManager.INS.getConfig().getVideoMaxVolume());
                    }
                }
            });
        }
    }

    private void stopVideo() {
        if (videoView != null) {
            runOnVideoExecutor(new Runnable() {
                @Override
                public void run() {
                    videoView.stop();
                }
            });
        }
    }

    @Override
    public View getDisplayView(Context context) {
        // The view is built once; later calls return the same view and ignore the given context.
        if (videoView == null) {
            videoView = new SimpleVideoView(context);
            videoView.setCenterCroped(true);
            videoView.setVolume(ConfigManager.INS.getConfig().getVideoMaxVolume());
            videoView.setMediaPlayerListener(mediaPlayerListener);
        }
        return videoView;
    }

    @Override
    public void setAudiblity(boolean audiblity) {
        // Audible maps to not muted, so setAudiblity(false) sets the volume to 0.
        muted = !audiblity;
        setVideoMute(muted);
    }

    @Override
    public void setActiveState() {

    }

    @Override
    public void setNormalState() {

    }

    @Override
    public void pause() {
        paused = true;
        pauseVideo();
    }

    @Override
    public void resume() {
        paused = false;
        resumeVideo();
    }

    @Override
    public void load(Context context, String path, IMediaLoadListener mediaLoadListener) {
        // The path and listener are kept for start. Both outcomes report zero width and height;
        // success asks for wrap-content layout, and an empty path reports failure with
        // match-parent layout.
        this.videoPath = path;
        this.mediaLoadListener = mediaLoadListener;
        if (mediaLoadListener != null) {
            if (!TextUtils.isEmpty(path)) {
                //暂无比例
                mediaLoadListener.onLoadFinish(true, null, ContentInfo.Type.VIDEO, 0, 0, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            } else {
                //无宽高
                mediaLoadListener.onLoadFinish(false, "empty video path", ContentInfo.Type.VIDEO, 0, 0, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            }
        }
    }
}
