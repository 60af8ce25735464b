/*
 * Adapts MixedMediaView to the PosterPlayer interface, creating the view lazily on the target view
 * and creating it again on open after destroy. Pause and close both stop playback, and resume
 * replays the ad through open.
 */
package com.alipay.mapp.content.client.ad.player.nativeplayer.poster;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.mapp.content.client.ad.NativeADContext;
import com.alipay.mapp.content.client.log.ContentClientLogger;

public class MixedMediaViewBasedPosterPlayer implements PosterPlayer {
    public static final String LOG_TAG = "MixedMediaViewBasedPosterPlayer";
    public ViewGroup targetView;

    public MixedMediaView mixedMediaView;


    /**
     * Builds the view at once when targetView is not null.
     */
    public MixedMediaViewBasedPosterPlayer(ViewGroup targetView) {
        this.targetView = targetView;
        initMixedMediaView();
    }

    @Override
    public void close() {
        ContentClientLogger.d(LOG_TAG, "close");
        if (mixedMediaView != null) {
            mixedMediaView.stopPlay();
        }
    }

    @Override
    public void destroy() {
        ContentClientLogger.d(LOG_TAG, "destroy");
        close();

        // The field is nulled after removal, so a later open builds a fresh view.
        if (targetView != null && mixedMediaView != null) {
           mixedMediaView.destroy();
           targetView.removeView(mixedMediaView);
           mixedMediaView = null;
        }
    }

    @Override
    public void open(NativeADContext adContext) {
        ContentClientLogger.d(LOG_TAG, "open");

        initMixedMediaView();

        if (mixedMediaView != null) {
            // Stops what is playing before starting; startPlay then decides whether the ad is the
            // same one and whether to slide.
            mixedMediaView.stopPlay();
            mixedMediaView.startPlay(adContext);
        }
    }

    @Override
    public void pause(NativeADContext adContext) {
        ContentClientLogger.d(LOG_TAG, "pause");
        if (mixedMediaView != null) {
            // Uses stopPlay rather than MixedMediaView.pause, so its paused flag stays unset.
            mixedMediaView.stopPlay();
        }
    }

    @Override
    public void resume(NativeADContext adContext) {
        ContentClientLogger.d(LOG_TAG, "resume");
        // Goes through open, so the same ad is replayed with the slide skipped rather than
        // continued.
        open(adContext);
    }

    @Override
    public void setMuted(boolean muted) {
        ContentClientLogger.d(LOG_TAG, "setMuted " + muted);
        if (null != mixedMediaView) {
            mixedMediaView.setMuted(muted);
        }
    }

    @Override
    public View getShowPageView(){
       return mixedMediaView;
    }
    private void initMixedMediaView() {
        if (mixedMediaView != null) {
            return;
        }

        if (targetView != null) {
            ContentClientLogger.d(LOG_TAG, "initMixedMediaView");
            mixedMediaView = new MixedMediaView(targetView.getContext(), targetView);
        }
    }
}
