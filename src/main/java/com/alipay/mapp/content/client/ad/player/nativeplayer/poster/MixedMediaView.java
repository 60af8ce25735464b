/*
 * Plays one ad at a time, an image or a video, in a full-size frame, and can slide from the
 * previous ad to the new one. startPlay records the previous and current ad contexts and makes
 * sure swipeBitmap holds a snapshot of the ad that is leaving. doPlay then starts the video, or
 * stops the video and loads the image. The toggle methods show the right child and start the
 * slide: swipeView carries the snapshot out while mediaContainer slides in. Player calls, image
 * loads and captures run in order on a single-thread executor, and their follow-ups are posted
 * back to the UI thread.
 */
package com.alipay.mapp.content.client.ad.player.nativeplayer.poster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alipay.alipaylogger.Log;
import com.alipay.android.phone.tex2d.views.MediaPlayerListener;
import com.alipay.android.phone.tex2d.views.SimpleVideoView;
import com.alipay.iot.openapi.flat.R;
import com.alipay.mapp.content.client.ad.NativeADContext;
import com.alipay.mapp.content.client.api.ConfigParam;
import com.alipay.mapp.content.client.core.ConfigManager;
import com.alipay.mapp.content.client.ipc.bean.AdInfo.ADMediaType;
import com.alipay.mapp.content.client.log.ContentClientLogger;
import com.alipay.mapp.content.client.log.MediaLogger;
import com.alipay.mapp.content.client.util.UIUtils;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class MixedMediaView extends FrameLayout {
    public static final String LOG_TAG = "MixedMediaView";
    public NativeADContext curADContext; //当前广告
    /**
     * The ad shown before curADContext; startPlay snapshots it when no ready snapshot exists.
     */
    public NativeADContext lastADContext;


    /**
     * Parent view passed in by the caller; init adds this view to it at full size.
     */
    public ViewGroup container;
    public FrameLayout mediaContainer; //用于承载图片和视频，准备切换动画

    public PosterImageView imageView;
    public SimpleVideoView videoView;
    public ImageView swipeView; //用于切换动画容器

    /**
     * Snapshot of the outgoing ad that swipeView shows during a slide; it starts screen-sized and
     * is reallocated to the view's size in onSizeChanged.
     */
    public Bitmap swipeBitmap;
    /**
     * Bound to swipeBitmap, so it must be replaced together with it, as onSizeChanged does.
     */
    public Canvas swipeCanvas;
    public boolean muted = false;  //当前是否静音
    /**
     * Read in the player's onPrepared callback to pause a video that became ready while the view
     * was paused.
     */
    public volatile boolean paused = false;

    /**
     * Keeps player and load work off the UI thread and in order; onDetachedFromWindow shuts it
     * down and nulls it, and onAttachedToWindow recreates it.
     */
    public ExecutorService videoExecutor = Executors.newSingleThreadExecutor();
    public boolean quitAnimation = true; //为true时跳过下一次切换动画

    public Animation rightOutAnim; //用于切换动画，swipeView向右滑出
    public Animation leftInAnim;   //用于切换动画，mediaContainer向左滑入
    public Animation leftOutAnim;  //用于切换动画，swipeView向左滑出
    public Animation rightInAnim;  //用于切换动画，mediaContainer向右滑入

    public AtomicBoolean screenShotReady = new AtomicBoolean(false); //切换动画所用截图是否已准备好

    public MixedMediaView(Context context, ViewGroup container) {
        super(context);
        this.container = container;

        // An ARGB_8888 bitmap takes 4 bytes per pixel, so a 1080x1920 screen costs 1080*1920*4 =
        // 8,294,400 bytes.
        this.swipeBitmap = Bitmap.createBitmap(UIUtils.getScreenWidth(context), UIUtils.getScreenHeight(context), Bitmap.Config.ARGB_8888);
        this.swipeCanvas = new Canvas(swipeBitmap);

        // init must run after the snapshot fields are set, because it adds this view to container.
        init(context);
    }

    /**
     * Reads the listener from curADContext rather than adContext, so callers must set curADContext
     * first. Media types other than IMAGE and VIDEO only get the load-start callback.
     */
    private void doPlay(NativeADContext adContext) {
        ADMediaType mediaType = adContext.getADMediaType();
        ContentClientLogger.d(LOG_TAG, "doPlay " + mediaType.name());
        if (curADContext.getPosterDisplayListener() != null) {
            curADContext.getPosterDisplayListener().onResourceLoadStart();
        }
        switch (mediaType) {
            case VIDEO:
                startVideo();
                break;
            case IMAGE:
                // For an image, any running video is stopped on the executor first, and the image
                // loads only once that stop has been posted back to the UI thread.
                stopVideo(new Runnable() {
                    @Override
                    public void run() {
                        loadImage();
                    }
                });

                break;
            default:
        }
    }

    /**
     * While the executor is null or shut down, for example after detach, the action runs at once
     * on the calling thread instead of being queued.
     */
    private void exeIOOperation(Runnable action) {
        if (videoExecutor != null && !videoExecutor.isShutdown()) {
            videoExecutor.execute(action);
        } else {
            action.run();
        }
    }

    /**
     * Copies what adContext shows into swipeBitmap, then runs appendAction on the UI thread,
     * whether or not a snapshot was taken. A null adContext runs appendAction at once on the
     * caller's thread.
     */
    private void generateADScreenShot(final NativeADContext adContext, final Runnable appendAction) {
        if (adContext == null) {
            if (appendAction != null) {
                appendAction.run();
            }
            return;
        }
        
        final ADMediaType mediaType = adContext.getADMediaType();
        final long ts = System.currentTimeMillis();
        ContentClientLogger.d(LOG_TAG, "generateADScreenShot of "+mediaType.name());
        exeIOOperation(new Runnable() {
            @Override
            public void run() {
                boolean captured = false;
                try {
                    switch (mediaType) {
                        case IMAGE:
                            Bitmap bitmap = imageView.getShowingBitmap();
                            if (bitmap != null) {
                                // Pixels can be copied across directly only when the shown bitmap
                                // matches swipeBitmap in width, height and byte count. Otherwise
                                // the image view is drawn into swipeCanvas on the UI thread.
                                if (bitmap.getWidth() != swipeBitmap.getWidth()
                                        || bitmap.getHeight() != swipeBitmap.getHeight()
                                        || bitmap.getByteCount() != swipeBitmap.getByteCount()) {
                                    ContentClientLogger.d(LOG_TAG, "update image screenshot by canvas draw");
                                    imageView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            imageView.draw(swipeCanvas);
                                            ContentClientLogger.d(LOG_TAG, "generateADScreenShot of %s cost %d ms", mediaType.name(), System.currentTimeMillis()-ts);
                                            screenShotReady.set(true);
                                            if (appendAction != null) {
                                                appendAction.run();
                                            }
                                        }
                                    });
                                    // The posted draw takes over appendAction, so returning here
                                    // keeps the end of run from posting it a second time.
                                    return;

                                } else {
                                    ContentClientLogger.d(LOG_TAG, "update image screenshot by swap");
                                    swapBitmap(bitmap, swipeBitmap);
                                    captured = true;
                                }

                            } else {
                                ContentClientLogger.d(LOG_TAG, "empty image screenshot bitmap");
                            }

                            break;
                        case VIDEO:
                            if (videoView != null) {
                                int imageWidth = videoView.getVideoWidth();
                                int imageHeight = videoView.getVideoHeight();
                                // Takes a frame at the video's own size; scaling to the snapshot
                                // happens below.
                                Bitmap bmp = videoView.getBitmap(imageWidth, imageHeight);
                                if (bmp != null) {
                                    int bmpWidth = bmp.getWidth();
                                    int bmpHeight = bmp.getHeight();
                                    int swipeWidth = swipeBitmap.getWidth();
                                    int swipeHeight = swipeBitmap.getHeight();

                                    Matrix matrix = new Matrix();
                                    float scaleRatio;
                                    float translateX = 0, translateY = 0;
                                    // Center-crop: a frame relatively wider than swipeBitmap is
                                    // fitted to its height and centered horizontally, otherwise it
                                    // is fitted to its width. Example: a 1920x1080 frame on a
                                    // 1080x1920 bitmap gives 1920*1920 > 1080*1080, so scale =
                                    // 1920/1080 ≈ 1.78, scaled width ≈ 3413 and translateX ≈
                                    // (1080-3413)/2 ≈ -1167.
                                    if (bmpWidth * swipeHeight > swipeWidth * bmpHeight) {
                                        scaleRatio = swipeHeight * 1f / bmpHeight;
                                        translateX = (swipeWidth - (bmpWidth * scaleRatio)) * 0.5f;
                                    } else {
                                        scaleRatio = swipeWidth * 1f / bmpWidth;
                                        translateY = (swipeHeight - (bmpHeight * scaleRatio)) * 0.5f;
                                    }
                                    matrix.setScale(scaleRatio, scaleRatio);
                                    // The translation is applied after scaling, so the offsets are
                                    // in snapshot pixels.
                                    matrix.postTranslate(Math.round(translateX), Math.round(translateY));
                                    // No clear is needed, because the cropped frame covers the
                                    // whole bitmap.
                                    swipeCanvas.drawBitmap(bmp, matrix, null);
                                    captured = true;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    // Also reached for an IMAGE with no bitmap or a VIDEO with no frame. The flag
                    // then stays unset, because swipeBitmap keeps its earlier pixels.
                    ContentClientLogger.d(LOG_TAG, "generateADScreenShot of %s cost %d ms", mediaType.name(), System.currentTimeMillis()-ts);
                    if (captured) {
                        screenShotReady.set(true);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ContentClientLogger.e(LOG_TAG, "generateADScreenShot exception: %s", e.toString());
                }
                // Also reached after an exception, so the next ad still plays.
                if (appendAction != null) {
                    post(appendAction);
                }
            }
        });
    }

    /**
     * Prepares the current ad's snapshot ahead of the next switch so that startPlay need not wait.
     * It is skipped when a snapshot is already ready, and for videos, whose frame is taken when
     * the switch happens.
     */
    private void generateCurADScreenShotInAdvance() {
        if (screenShotReady.get()) {
            ContentClientLogger.d(LOG_TAG,"ignore to generate screenshot");
            return;
        }
        if (curADContext != null && curADContext.getADMediaType() != ADMediaType.VIDEO) {
            generateADScreenShot(curADContext, null);
        }
    }

    /**
     * Layers from bottom to top: mediaContainer, which holds imageView and later videoView, then
     * swipeView, hidden until a slide. -1 is MATCH_PARENT for both dimensions.
     */
    private void init(Context context) {
        loadSwitchAnim();
        mediaContainer = new FrameLayout(context);
        final LayoutParams layoutParams = new LayoutParams(-1, -1);
        imageView = new PosterImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mediaContainer.addView(imageView, layoutParams);

        addView(mediaContainer, layoutParams);

        swipeView = new ImageView(context);
        swipeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        swipeView.setVisibility(INVISIBLE);
        addView(swipeView, layoutParams);

        container.addView(this, layoutParams);
    }

    private void loadImage() {
        final long ts = System.currentTimeMillis();
        // The path is read now, so a later ad switch does not change which file this load uses.
        final String cachePath = getADMateriapPath();
        exeIOOperation(new Runnable() {
            @Override
            public void run() {
                imageView.load(cachePath, new Runnable() {
                    @Override
                    public void run() {
                        ContentClientLogger.d(LOG_TAG, "load image cost %d ms", System.currentTimeMillis()-ts);
                        if (curADContext.getPosterDisplayListener() != null) {
                            curADContext.getPosterDisplayListener().onResourceLoadEnd();
                        }
                    }
                });
            }
        });


        // Runs at once while the load is still queued, so the slide can start before the image is
        // decoded.
        toggleToImage();
    }

    private void loadSwitchAnim() {
        Context context = getContext();
        rightOutAnim = AnimationUtils.loadAnimation(context, R.anim.mapp_poster_swipe_right_out);
        leftInAnim = AnimationUtils.loadAnimation(context, R.anim.mapp_poster_swipe_left_in);
        leftOutAnim = AnimationUtils.loadAnimation(context, R.anim.mapp_poster_swipe_left_out);
        rightInAnim = AnimationUtils.loadAnimation(context, R.anim.mapp_poster_swipe_right_in);
    }

    /**
     * Unmuting restores the configured maximum volume, not an earlier level.
     */
    private void setVideoMute(final boolean mute) {
        exeIOOperation(new Runnable() {
            @Override
            public void run() {
                if (videoView != null) {
                    if (mute) {
                        videoView.setVolume(0);
                    } else {
                        videoView.setVolume(ConfigManager.INS.getConfig().getVideoMaxVolume());
                    }
                }
            }
        });
    }

    /**
     * Does nothing when poster animation is disabled in config or there is no current ad.
     */
    private void startToggleAnimation() {
        ConfigParam configParam = ConfigManager.INS.getConfig();
        if (configParam.whetherEnablePosterAnimation() && curADContext != null) {
            if (quitAnimation || !curADContext.isEnableSwipeAnimation()) {
                ContentClientLogger.d(LOG_TAG, "quit to animation");
                // Cleared so that only one slide is skipped, and the current ad is snapshotted for
                // the next switch.
                quitAnimation = false;
                generateCurADScreenShotInAdvance();
                return;
            }

            int duration = configParam.getPosterSwipeAnimationDuration();
            Animation inAnim, outAnim;
            // Next, or no direction, brings the new content in from the right and sends the
            // snapshot out to the left; any other direction mirrors this.
            if (curADContext.getAdSwitchDirection() == null || curADContext.getAdSwitchDirection() == NativeADContext.ADSwitchDirection.Next) {
                inAnim = rightInAnim;
                outAnim = leftOutAnim;
            } else {
                inAnim = leftInAnim;
                outAnim = rightOutAnim;
            }

            // The Animation objects are shared, so the duration is set again on each slide and
            // picks up config changes.
            inAnim.setDuration(duration);
            outAnim.setDuration(duration);

            outAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    ContentClientLogger.d(LOG_TAG, "outAnimation onAnimationStart");
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ContentClientLogger.d(LOG_TAG, "outAnimation onAnimationEnd");
                    swipeView.setVisibility(View.GONE);
                    // The snapshot has been used, so the flag is cleared before the now-current ad
                    // is captured for the next switch.
                    screenShotReady.set(false);
                    generateCurADScreenShotInAdvance();

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            inAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    ContentClientLogger.d(LOG_TAG, "inAnimation onAnimationStart");

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ContentClientLogger.d(LOG_TAG, "inAnimation onAnimationEnd");

                    if (curADContext.getPosterDisplayListener() != null) {
                        curADContext.getPosterDisplayListener().onDisplayAnimationEnd();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            swipeView.setVisibility(View.VISIBLE);
            // swipeView shows the snapshot while mediaContainer already holds the new content;
            // both animations start together.
            swipeView.setImageBitmap(swipeBitmap);
            swipeView.startAnimation(outAnim);
            mediaContainer.startAnimation(inAnim);
        }
    }

    /**
     * The view is created on the calling thread because it is added to mediaContainer; only start
     * and mute go to the executor. The display switches to video later, when rendering starts.
     */
    private synchronized void startVideo() {
        initVideoView();
        exeIOOperation(new Runnable() {
            @Override
            public void run() {
                videoView.start(getADMateriapPath());
                setVideoMute(muted);
            }
        });
    }

    /**
     * Stops on the executor, then posts appendAction to the UI thread. The single-thread executor
     * runs tasks in order, so this stop follows a start queued earlier.
     */
    private synchronized void stopVideo(final Runnable appendAction) {
        exeIOOperation(new Runnable() {
            @Override
            public void run() {
                if (videoView != null) {
                    videoView.stop();
                }

                if (appendAction != null) {
                    // Posting keeps appendAction on the UI thread, where doPlay's image load and
                    // toggle run.
                    post(appendAction);
                }
            }
        });
    }

    /**
     * Copies src's pixels into dest through a heap buffer, leaving src unchanged. A failed copy is
     * only logged.
     */
    private void swapBitmap(Bitmap src, Bitmap dest) {
        if (src == null || dest == null) {
            return;
        }
        try {
            ByteBuffer bb = ByteBuffer.allocate(src.getByteCount());
            src.copyPixelsToBuffer(bb);
            dest.copyPixelsFromBuffer(ByteBuffer.wrap(bb.array()));
        } catch (Exception e) {
            ContentClientLogger.d(LOG_TAG, "swapBitmap exception: " + e.toString());
        }
    }

    private void toggleToVideo() {
        // Drops the image bitmap so it is not held while the video shows.
        imageView.setImageBitmap(null);
        imageView.setVisibility(GONE);
        if (videoView != null) {
            videoView.setVisibility(VISIBLE);
        }

        startToggleAnimation();
    }

    public void destroy() {
        ContentClientLogger.d(LOG_TAG, "destroy");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ContentClientLogger.d(LOG_TAG, "onAttachedToWindow");
        if (videoExecutor == null) {
            ContentClientLogger.d(LOG_TAG, "onAttachedToWindow and recreate videoExecutor");
            videoExecutor = Executors.newSingleThreadExecutor();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ContentClientLogger.d(LOG_TAG, "onDetachedFromWindow");

        if (videoExecutor != null) {
            ContentClientLogger.d(LOG_TAG, "onDetachedFromWindow and shutdown videoExecutor");
            videoExecutor.shutdown();
            videoExecutor = null;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ContentClientLogger.d(LOG_TAG, "onSizeChanged %d, %d", w, h);
        Context context = getContext();
        int screenWidth = UIUtils.getScreenWidth(context);
        int screenHeight = UIUtils.getScreenHeight(context);
        if (w <= 0 || h <= 0) {
            h = screenHeight;
            w = screenWidth;
        }
        this.swipeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        this.swipeCanvas = new Canvas(swipeBitmap);
    }

    /**
     * The same ad again is replayed with the slide skipped and the contexts kept.
     */
    public void startPlay(final NativeADContext adContext) {
        if (NativeADContext.hasSameAdInfo(curADContext, adContext)) {
            ContentClientLogger.d(LOG_TAG, "start play same ad");
            quitAnimation = true;
            doPlay(adContext);
            return;
        }

        lastADContext = curADContext;
        curADContext = adContext;
        // A new ad starts unpaused, so onPrepared will not pause it.
        paused = false;

        // With swipes off, the flag is cleared and play starts at once. If a snapshot is ready,
        // play also starts at once. Otherwise the outgoing ad is snapshotted first, and play
        // starts from the posted follow-up.
        if (!adContext.isEnableSwipeAnimation()) {
            ContentClientLogger.d(LOG_TAG, "no need to swipe animation");
            screenShotReady.set(false);
            doPlay(adContext);

        } else if (screenShotReady.get()) {
            ContentClientLogger.d(LOG_TAG, "screenshot is ready");
            doPlay(adContext);

        } else {
            ContentClientLogger.d(LOG_TAG, "screenshot not ready");

            generateADScreenShot(lastADContext, new Runnable() {
                @Override
                public void run() {
                    doPlay(adContext);
                }
            });
        }
    }

    /**
     * Image and video ads both stop the video view; with no current ad the type is UNKNOWN and
     * nothing happens.
     */
    public void stopPlay() {
        ADMediaType mediaType = getADMediaType();
        switch (mediaType) {
            case IMAGE:
            case VIDEO:
                stopVideo(null);
                break;
        }
    }

    private String getADMateriapPath() {
        if (curADContext != null) {
            return curADContext.getADMaterialPath();
        }

        return null;
    }

    private ADMediaType getADMediaType() {
        if (curADContext != null) {
            return curADContext.getADMediaType();
        }
        // UNKNOWN makes the switches in stopPlay, pause, resume and setMuted skip when there is no
        // ad.
        return ADMediaType.UNKNOWN;
    }

    private void toggleToImage() {
        if (videoView!= null) {
            videoView.setVisibility(GONE);
        }
        imageView.setVisibility(VISIBLE);
        startToggleAnimation();
    }

    /**
     * paused is set first so that a video still preparing is paused in onPrepared; a video already
     * playing is stopped, not paused.
     */
    public void pause() {
        this.paused = true;
        ADMediaType mediaType = getADMediaType();
        switch (mediaType) {
            case IMAGE:
            case VIDEO:
                stopVideo(null);
                break;
        }
    }

    public void resume() {
        this.paused = false;
        ADMediaType mediaType = getADMediaType();
        switch (mediaType) {
            case IMAGE:
            case VIDEO:
                // Queued behind any earlier stop, so resume follows it.
                exeIOOperation(new Runnable() {
                    @Override
                    public void run() {
                        if (videoView != null) {
                            videoView.resume();
                        }
                    }
                });
                break;
        }
    }

    public void setMuted(boolean muted) {
        // Stored even with no current ad, so a later startVideo or onPrepared applies it.
        this.muted = muted;
        ADMediaType mediaType = getADMediaType();

        switch (mediaType) {
            case IMAGE:
            case VIDEO:
                setVideoMute(muted);
                break;
        }
    }

    /**
     * Creates the video view once and reuses it for later videos; it is added above imageView in
     * mediaContainer.
     */
    private void initVideoView() {
        if (videoView != null) {
            return;
        }

        videoView = new SimpleVideoView(getContext());
        Log.setLogger(new MediaLogger());
        videoView.setCenterCroped(true);
        videoView.setVolume(ConfigManager.INS.getConfig().getVideoMaxVolume());
        videoView.setMediaPlayerListener(new MediaPlayerListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                ContentClientLogger.d(LOG_TAG, "video onInfo");

                // Only the rendering-start event reports load end and switches the display to
                // video.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    if (curADContext.getPosterDisplayListener() != null) {
                        curADContext.getPosterDisplayListener().onResourceLoadEnd();
                    }
                    toggleToVideo();
                }
                return super.onInfo(mediaPlayer, what, extra);
            }

            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                super.onPrepared(mediaPlayer);
                ContentClientLogger.d(LOG_TAG, "video onPrepared");

                // A video that became ready while paused is paused at once on the executor; the
                // mute state is reapplied after every prepare.
                if (paused) {
                    ContentClientLogger.d(LOG_TAG, "video onPrepared and paused");
                    exeIOOperation(new Runnable() {
                        @Override
                        public void run() {
                            videoView.pause();
                        }
                    });
                }
                setVideoMute(muted);
            }

        });
        LayoutParams lpt = new LayoutParams(-1, -1);
        mediaContainer.addView(videoView, lpt);

    }
}
