/*
 * Plays a transparent video ad made of a normal clip and an active clip. load unpacks the bundle
 * into files/transparent_video/<hash of path>, keeps it in bundle and reports its margins and
 * size. start plays the normal clip, and setActiveState switches to the active clip. When a clip
 * completes, the player listener goes back to the normal clip; after an active clip it also clears
 * the cooling flag once the bundle's cooling time has passed. Most view calls go through one
 * single-thread executor, and destroy stops playback and shuts that executor down.
 */
package com.alipay.mapp.content.client.ad.player.nativeplayer.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.tex2d.views.MediaPlayerListener;
import com.alipay.android.phone.tex2d.views.TransparentVideoView;
import com.alipay.mapp.content.client.ad.player.nativeplayer.interactive.InteractiveVideoBundle;
import com.alipay.mapp.content.client.ad.player.nativeplayer.interactive.InteractiveVideoBundleLoader;
import com.alipay.mapp.content.client.analysis.InteractiveVideoEventAnalysis;
import com.alipay.mapp.content.client.analysis.InteractiveVideoRenderAnalysis;
import com.alipay.mapp.content.client.api.ContentInfo;
import com.alipay.mapp.content.client.core.ConfigManager;
import com.alipay.mapp.content.client.log.ContentClientLogger;
import com.alipay.mapp.content.client.util.UIUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class InteractiveVideoDisplayer implements IMediaDisplayer {
    public static final String LOG_TAG = "InteractiveVideoDisplayer";
    public static final int EVENT_ACTIVE = 300;
    public static final String VIDEO_UNZIP_FOLDER = "transparent_video" ;
    public TransparentVideoView videoView;
    public InteractiveVideoBundle bundle;
    public boolean audible = true;
    public IMediaLoadListener mediaLoadListener;
    /**
     * Volatile, so a value set on one thread is seen by any other thread that reads it.
     */
    public volatile boolean paused = false;
    /**
     * isActing is true while the active clip plays; activeCooling stays true from activation until
     * the cooling delay after that clip ends.
     */
    public volatile boolean isActing = false;
    public volatile boolean activeCooling = false;

    public InteractiveVideoRenderAnalysis renderAnalysis = new InteractiveVideoRenderAnalysis();

    /**
     * One thread runs the queued view calls one at a time in submission order, so a stop queued
     * after a start cannot overtake it.
     */
    public ExecutorService videoExecutor = Executors.newSingleThreadExecutor();


    private String getVideoUnzipPath(Context context, String url) {
        File parDir = new File(context.getFilesDir(), VIDEO_UNZIP_FOLDER);
        if(!parDir.exists()) {
            parDir.mkdirs();
        }
        return parDir.getAbsolutePath()+ File.separator + url.hashCode();
    }

    @Override
    public void destroy() {
        stopVideo();
        // shutdown still runs the stop task just queued, but rejects any later submission.
        videoExecutor.shutdown();
    }

    /**
     * Wraps every executor submission so that no caller sees RejectedExecutionException.
     */
    private void runOnVideoExecutor(Runnable task) {
        try {
            videoExecutor.execute(task);
        } catch (RejectedExecutionException ignored) {
            // The displayer has been destroyed; later player calls are dropped.
        }
    }

    @Override
    public void setNormalState() {
        ContentClientLogger.d(LOG_TAG, "setNormalState: isActing: "+isActing);
        // Skipped while the active clip plays, so a normal-state request cannot cut it short.
        if (videoView == null || bundle == null || isActing) {
            return;
        }
        startVideo(bundle.getNormalPath());
    }

    private void pauseVideo() {
        if (videoView == null) {
            return;
        }

        // Pausing uses the view's stop call rather than a pause, and resume restarts the normal
        // clip through start.
        runOnVideoExecutor(new Runnable() {
            @Override
            public void run() {
                videoView.stop();
            }
        });
    }

    private void startVideo(final String path) {
        if (videoView == null || TextUtils.isEmpty(path)) {
            return;
        }
        runOnVideoExecutor(new Runnable() {
            @Override
            public void run() {
                videoView.start(path);
            }
        });
    }

    private void resumeVideo() {
        if (videoView == null || bundle == null) {
            return;
        }

        // The start is queued from inside an executor task, so it runs after any work already
        // queued, still on the executor thread.
        runOnVideoExecutor(new Runnable() {
            @Override
            public void run() {
                startVideo(bundle.getNormalPath());
            }
        });
    }

    private void setVideoMute() {
        if (videoView == null) {
            return;
        }

        runOnVideoExecutor(new Runnable() {
            @Override
            public void run() {
                if (!audible) {
                    videoView.setVolume(0.0f);
                } else {
                    videoView.setVolume(ConfigManager.INS.getConfig().getVideoMaxVolume());
                }
            }
        });
    }

    private void stopVideo() {
        if (videoView == null) {
            return;
        }

        runOnVideoExecutor(new Runnable() {
            @Override
            public void run() {
                videoView.stop();
            }
        });
    }


    /**
     * Reads videoView's context, so it needs the view to exist; setActiveState checks for that
     * before calling it.
     */
    private void reportInteractiveEvent(int eventID) {
        InteractiveVideoEventAnalysis analysis = new InteractiveVideoEventAnalysis();
        analysis.adId = renderAnalysis.adId;
        analysis.tsStart = System.currentTimeMillis();
        analysis.eventId = String.valueOf(eventID);
        analysis.audible = audible;
        analysis.curVolume = UIUtils.getStreamVolume(videoView.getContext(), AudioManager.STREAM_MUSIC);
        analysis.maxVolume = UIUtils.getStreamMaxVolume(videoView.getContext(), AudioManager.STREAM_MUSIC);
        analysis.report();
    }

    //具体播放逻辑交给库
    //通过视频监听器针对播放周期进行函数覆写(完成、准备)
    public MediaPlayerListener mediaPlayerListener = new MediaPlayerListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            super.onCompletion(mediaPlayer);
            ContentClientLogger.d(LOG_TAG, "onCompletion: activeCooling: "+activeCooling);
            // isActing is true only when the clip that just finished was the active one, so
            // cooling is scheduled only then; a cooling time of 5000, for example, keeps
            // activeCooling true for 5000 ms after the active clip ends.
            if(isActing) {
                // 冷却时间结束后才允许再次进入互动
                videoView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ContentClientLogger.d(LOG_TAG, "activeCooling status changed. ");
                        activeCooling = false;
                    }
                }, bundle.getCoolingTime());
            }
            // isActing must be cleared before setNormalState, which returns early while it is
            // true; after a normal clip finishes this simply restarts it, so the normal clip
            // loops.
            isActing = false;
            setNormalState();
        }

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            super.onPrepared(mediaPlayer);
            // A clip prepared while paused is stopped again at once, and the audible flag is
            // applied again to each newly prepared clip.
            if(paused ) {
                pauseVideo();
            }
            setVideoMute();
        }
    };

    @Override
    public View getDisplayView(Context context) {
        if (videoView == null) {
            videoView = new TransparentVideoView(context);
            // 保持宽高比
            videoView.setCenterCroped(true);
            // 音频设置
            videoView.setVolume(ConfigManager.INS.getConfig().getVideoMaxVolume());
            // 视频播放回调
            videoView.setMediaPlayerListener(mediaPlayerListener);
        }

        return videoView;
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
    public void setActiveState() {
        ContentClientLogger.d(LOG_TAG, "try to set active isActing = %s, activeCooling = %s", isActing, activeCooling);
        // Activation is refused without a view or a loaded bundle, while the active clip plays, or
        // during cooling.
        if (videoView == null || bundle == null || isActing || activeCooling) {
            ContentClientLogger.d(LOG_TAG, "setActiveState failed.");
            return;
        }

        ContentClientLogger.d(LOG_TAG, "set active");
        // Both flags are set before the clip starts, so repeated triggers during playback and
        // cooling are refused.
        isActing = true;
        activeCooling = true;

        startVideo(bundle.getActivePath());
        reportInteractiveEvent(EVENT_ACTIVE);
    }

    @Override
    public void setAudiblity(boolean audible) {
        this.audible = audible;
        setVideoMute();
    }

    @Override
    public void load(Context context, String filePath, IMediaLoadListener listener) {
        mediaLoadListener = listener;
        // 字符串路径
        String unzipPath = getVideoUnzipPath(context, filePath);
        long tsStart = System.currentTimeMillis();
        // 记录开始时间
        renderAnalysis.tsStart = tsStart;

        new InteractiveVideoBundleLoader().unpack(context, filePath, unzipPath, new InteractiveVideoBundleLoader.Callback() {
            @Override
            public void onPacked(int resultCode, InteractiveVideoBundle videoBundle) {
                long tsUnpackEnd = System.currentTimeMillis();

                ContentClientLogger.d(LOG_TAG, "unpack video bundle %s cost %d ms, resultCode = %d"
                        , filePath, tsUnpackEnd - tsStart, resultCode);

                // bundle is replaced even when unpacking fails, so a failed load can leave it
                // null, and start, setActiveState and setNormalState then skip playback.
                bundle = videoBundle;
                renderAnalysis.tsUnpackEnd = tsUnpackEnd;
                renderAnalysis.result = resultCode;
                if(listener != null) {
                    // The ad id is recorded only when a listener is given; on success, the x and y
                    // passed are the bundle's left and bottom margins.
                    renderAnalysis.adId = listener.getMediaId();
                    if(resultCode == 0 && videoBundle != null) {
                        listener.onLoadFinish(true, null, ContentInfo.Type.TRANSPARENT_VIDEO,
                                videoBundle.getLeftMargin(), videoBundle.getBottomMargin(), videoBundle.getWidth(), videoBundle.getHeigth());
                    } else {
                        listener.onLoadFinish(false, null, ContentInfo.Type.TRANSPARENT_VIDEO, 0, 0, IMediaLoadListener.INVALID_SIZE, IMediaLoadListener.INVALID_SIZE);
                    }
                }

            }
        });

    }

    @Override
    public void start() {
        // start calls the view directly on the caller's thread rather than through the executor,
        // and repeats the view setup from getDisplayView.
        if (videoView != null && bundle != null) {
            videoView.setCenterCroped(true);
            videoView.setVolume(ConfigManager.INS.getConfig().getVideoMaxVolume());
            videoView.setMediaPlayerListener(mediaPlayerListener);
            videoView.start(bundle.getNormalPath());
        }

        // 记录上屏时间并上报
        renderAnalysis.tsDisplayEnd = System.currentTimeMillis();
        // Render timing is reported and onInflateFinish fires even when the view or bundle is
        // missing.
        renderAnalysis.report();

        if (mediaLoadListener != null) {
            mediaLoadListener.onInflateFinish();
        }
    }
}
