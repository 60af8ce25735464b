/*
 * Hosts one media displayer at a time and loads its media off the UI thread. Starting a display
 * destroys the previous displayer, removes its views and installs the new one. Loading then runs
 * on a single-thread executor. The load result is posted back to the UI thread, where the display
 * view is added and playback started only if that displayer is still the installed one. The
 * executor is shut down on detach and recreated on attach, and the remaining public methods
 * forward to the installed displayer when there is one.
 */
package com.alipay.mapp.content.client.ad.player.nativeplayer.ltm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alipay.mapp.content.client.ad.player.nativeplayer.media.ARDisplayer;
import com.alipay.mapp.content.client.ad.player.nativeplayer.media.IMediaDisplayer;
import com.alipay.mapp.content.client.ad.player.nativeplayer.media.IMediaLoadListener;
import com.alipay.mapp.content.client.ad.player.nativeplayer.media.ImageDisplayer;
import com.alipay.mapp.content.client.ad.player.nativeplayer.media.InteractiveVideoDisplayer;
import com.alipay.mapp.content.client.ad.player.nativeplayer.media.VideoDisplayer;
import com.alipay.mapp.content.client.api.ContentInfo;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LongTermMixMediaView extends RelativeLayout {

    /**
     * A single thread, so queued loads run one at a time in order. The field is null while the
     * view is detached.
     */
    public ExecutorService ioExecutor = Executors.newSingleThreadExecutor();

    /**
     * The installed displayer. Load callbacks compare against it to tell whether their load has
     * been superseded.
     */
    public IMediaDisplayer mediaDisplayer;

    public LongTermMixMediaView(Context context) {
        super(context);
    }

    /**
     * The display view is obtained on the calling thread before the task is queued. With no
     * executor, as after detach, nothing is loaded and the listener is never called.
     */
    private void doDisplayMedia(final String mediaPath, final IMediaLoadListener listener) {
        final Context context = getContext();
        if (mediaDisplayer == null) {
            return;
        }
        final View displayView = mediaDisplayer.getDisplayView(context);
        final IMediaDisplayer displayer = mediaDisplayer;
        if (ioExecutor != null) {
            ioExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // Runs on the executor thread. The displayer is the one captured when the
                    // task was queued.
                    displayer.load(context, mediaPath, new IMediaLoadListener() {
                        @Override
                        public String getMediaId() {
                            if (listener != null) {
                                return listener.getMediaId();
                            }
                            return null;
                        }

                        @Override
                        public void onInflateFinish() {
                            if (listener != null) {
                                listener.onInflateFinish();
                            }
                        }
                        @Override
                        public void onLoadFinish(final boolean success, final String error, final ContentInfo.Type mediaType, final int mediaX, final int mediaY, final int mediaWidth, final int mediaHeight) {
                            // 用 post 切换到主线程
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    // If another display started while this one was loading, the
                                    // stale view is neither added nor started, but the caller's
                                    // listener still gets onLoadFinish.
                                    boolean current = displayer == mediaDisplayer;
                                    // 这里在主线程添加 view
                                    if (current) {
                                        addView(displayView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                    }

                                    if (listener != null) {
                                        listener.onLoadFinish(success, error, mediaType, mediaX, mediaY, mediaWidth, mediaHeight);
                                    }

                                    // 确保 addView 之后才启动播放
                                    if (success && current) {
                                        displayer.start();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onMediaEvent(int mediaEventType, Map extraInfo) {
                            if (listener != null) {
                                listener.onMediaEvent(mediaEventType, extraInfo);
                            }
                        }
                    });
                }
            });
        }
    }

    private void startDisplayMediaImpl(IMediaDisplayer displayer, String mediaPath, IMediaLoadListener listener) {
        // Destroys the previous displayer and clears its display view.
        if (mediaDisplayer != null) {
            mediaDisplayer.destroy();
        }
        removeAllViews();
        // Installed before loading is queued, so the current check in the load callback recognises
        // this displayer.
        mediaDisplayer = displayer;
        doDisplayMedia(mediaPath, listener);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Recreates the executor that onDetachedFromWindow shut down, so a reattached view can
        // load again.
        if (ioExecutor == null) {
            ioExecutor = Executors.newSingleThreadExecutor();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (ioExecutor != null) {
            // shutdownNow discards queued loads, which then never run or call their listeners.
            ioExecutor.shutdownNow();
            ioExecutor = null;
        }
    }

    public void startDisplayAR(String mediaPath, IMediaLoadListener listener) {
        startDisplayMediaImpl(new ARDisplayer(), mediaPath, listener);
    }

    public void startDisplayImage(String mediaPath, IMediaLoadListener listener) {
        startDisplayMediaImpl(new ImageDisplayer(), mediaPath, listener);
    }

    public void startDisplayTranparentVideo(String mediaPath, IMediaLoadListener listener) {
        startDisplayMediaImpl(new InteractiveVideoDisplayer(), mediaPath, listener);
    }

    public void startDisplayVideo(String mediaPath, IMediaLoadListener listener) {
        startDisplayMediaImpl(new VideoDisplayer(), mediaPath, listener);
    }

    public void destroy() {
        // Destroys the displayer and clears the views, but mediaDisplayer stays assigned, so later
        // forwarding calls still reach it.
        if (mediaDisplayer != null) {
            mediaDisplayer.destroy();
        }
        removeAllViews();
    }

    public void pause() {
        if (mediaDisplayer != null) {
            mediaDisplayer.pause();
        }
    }

    public void resume() {
        if (mediaDisplayer != null) {
            mediaDisplayer.resume();
        }
    }

    public void setActiveState() {
        if (mediaDisplayer != null) {
            mediaDisplayer.setActiveState();
        }
    }

    public void setAudibility(boolean audibility) {
        if (mediaDisplayer != null) {
            mediaDisplayer.setAudiblity(audibility);
        }
    }

    public void setNormalState() {
        if (mediaDisplayer != null) {
            mediaDisplayer.setNormalState();
        }
    }


}
