/*
 * A RelativeLayout that turns horizontal flings and single taps into calls on an optional
 * SwipeListener. Every touch event goes to a GestureDetector that reports back to this same
 * object, and onFling compares the horizontal start-to-end distance with SWIPE_THRESHOLD. The
 * threshold starts as screen width times the configured poster swipe scale when the view is built.
 * It is then recomputed from the view's own width whenever its size changes. With no listener set,
 * gestures are only logged.
 */
package com.alipay.mapp.content.client.ad.player.nativeplayer.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.alipay.mapp.content.client.core.ConfigManager;
import com.alipay.mapp.content.client.log.ContentClientLogger;
import com.alipay.mapp.content.client.util.UIUtils;

public class GestureRelativeLayout extends RelativeLayout implements GestureDetector.OnGestureListener {
    public String LOG_TAG = "GestureRelativeLayout";

    public GestureDetector gestureDetector;

    /**
     * 识别成功的滑动距离
     */
    public int SWIPE_THRESHOLD;

    public GestureRelativeLayout(Context context) {
        super(context);
        init();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        ContentClientLogger.d(LOG_TAG, "onDown");
        // Consuming the down event is what lets the rest of the gesture reach this view, because
        // onTouchEvent returns the detector's result and an unconsumed down stops later moves and
        // ups from arriving.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Positive when the finger moved leftwards: starting at x 800 and ending at x 200 gives
        // 600, which beats a threshold of 324 and reports a left swipe.
        int flingDistance = (int) (e1.getX() - e2.getX());
        ContentClientLogger.d(LOG_TAG, "flingDistance = %d, FLING_THRESHOLD = %d", flingDistance, SWIPE_THRESHOLD);

        if (flingDistance > SWIPE_THRESHOLD) {
            ContentClientLogger.d(LOG_TAG, "swipe to left");
            if (null != swipeListener) swipeListener.onLeftSwipe();
            return true;
        }

        // Both tests are strict, so a distance exactly equal to the threshold, or a short one,
        // returns false; velocity is never considered.
        if (-flingDistance > SWIPE_THRESHOLD) {
            ContentClientLogger.d(LOG_TAG, "swipe to right");
            if (null != swipeListener) swipeListener.onRightSwipe();
            return true;
        }

        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        ContentClientLogger.d(LOG_TAG, "onLongPress");
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        ContentClientLogger.d(LOG_TAG, "onScroll");
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        ContentClientLogger.d(LOG_TAG, "onShowPress");
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        ContentClientLogger.d(LOG_TAG, "onSingleTapUp");
        if (null != swipeListener) swipeListener.onSlightTouch();
        // Listener is told of the tap, yet false is still returned to the detector.
        return false;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Replaces the screen-based fallback from init with the laid-out width, e.g. w 1080 and
        // scale 0.3 give 324 pixels.
        SWIPE_THRESHOLD = (int) (w * ConfigManager.INS.getConfig().getPosterSwipeTriggerScale());
        ContentClientLogger.d(LOG_TAG, "FLING_THRESHOLD adjust to " + SWIPE_THRESHOLD);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touch handling is delegated, so only the gesture callbacks above decide what this
        // view consumes.
        return gestureDetector.onTouchEvent(event);
    }

    private void init() {
        if (null == gestureDetector) {
            gestureDetector = new GestureDetector(getContext(), this);
        }
        // 设定兜底的识别滑动距离阈值
        int screenWidth = UIUtils.getScreenWidth(getContext());
        SWIPE_THRESHOLD = (int) (screenWidth * ConfigManager.INS.getConfig().getPosterSwipeTriggerScale());
        ContentClientLogger.d(LOG_TAG, "FLING_THRESHOLD = " + SWIPE_THRESHOLD);
    }

    public GestureRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public GestureRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SwipeListener swipeListener;

    /**
     * Passing null stops callbacks; gestures are then only logged.
     */
    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public static interface SwipeListener {
        void onRightSwipe();

        void onLeftSwipe();

        /**
         * 轻微的单击
         */
        void onSlightTouch();
    }
}
