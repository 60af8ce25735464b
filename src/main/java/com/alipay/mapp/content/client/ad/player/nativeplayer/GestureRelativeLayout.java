/*
 * Every touch event goes to a GestureDetector that uses this layout as its listener, and only
 * horizontal flings become left or right swipe callbacks. The swipe threshold is fixed once in
 * init as the screen width times a configured scale. A fling whose horizontal travel exceeds that
 * threshold in either direction notifies the SwipeListener. Taps, scrolls and long presses are not
 * consumed.
 */
package com.alipay.mapp.content.client.ad.player.nativeplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.alipay.mapp.content.client.core.ConfigManager;
import com.alipay.mapp.content.client.log.ContentClientLogger;
import com.alipay.mapp.content.client.util.UIUtils;

/**
 * 为广告的海报样式添加手势的处理能力
 *
 */
public class GestureRelativeLayout extends RelativeLayout implements GestureDetector.OnGestureListener {

    public static final String LOG_TAG = "GestureRelativeLayout";

    /**
     * 手势识别器
     */
    public GestureDetector gestureDetector;

    /** 注册监听接口 */
    public SwipeListener  swipeListener;

    /** FLING的距离阈值 */
    public int            SWIPE_THRESHOLD;

    /**
     * 手势响应回调接口
     */
    public interface SwipeListener {

        /** 手指左滑 */
        void onLeftSwipe();

        /** 手指右滑 */
        void onRightSwipe();
    }

    /**
     * Each constructor runs init, so the detector and threshold exist however the view is inflated
     * or created.
     */
    public GestureRelativeLayout(Context context) {
        super(context);
        init();
    }

    public GestureRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GestureRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 当手指按下的时候调用
     */
    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true makes the detector report ACTION_DOWN as consumed, so this view keeps
        // receiving the move and up events a fling needs.
        return true;
    }

    /**
     * 当手指按下超过一定时间时调用
     */
    @Override
    public void onShowPress(MotionEvent e) {

    }

    /**
     * 当手指抬起时调用
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Returning false leaves single taps unconsumed.
        return false;
    }

    /**
     * 在手指滑动时调用
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    /**
     * 长按手势回调，不使用
     */
    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * Only horizontal distance counts; velocity and vertical motion are ignored. For example, with
     * a 1080 px screen and a scale of 0.2 the threshold is 216. A fling from x=800 to x=500 gives
     * 300 > 216, a left swipe. One from 500 to 800 gives -300, so its negation passes the
     * right-swipe test.
     */
    @Override
    public boolean onFling(MotionEvent motionEventOld, MotionEvent motionEventNew, float velocityX, float velocityY) {
        // 手指左移时 motionEventOld 的 x 大于 motionEventNew 的 x，触发左滑事件；反之触发右滑事件

        int flingDistance = (int) (motionEventOld.getX() - motionEventNew.getX());

        ContentClientLogger.d(LOG_TAG, "flingDistance = %d, FLING_THRESHOLD = %d",
                flingDistance, SWIPE_THRESHOLD);

        // The comparison is strict, so travel exactly equal to the threshold is not a swipe.
        if (flingDistance > SWIPE_THRESHOLD) {
            ContentClientLogger.d(LOG_TAG, "swipe to left");

            if (swipeListener != null) {
                swipeListener.onLeftSwipe();
            }
            // The fling is reported as handled even when no listener is registered.
            return true;
        }

        if (-flingDistance > SWIPE_THRESHOLD) {
            ContentClientLogger.d(LOG_TAG, "swipe to right");

            if (swipeListener != null) {
                swipeListener.onRightSwipe();
            }

            return true;
        }

        // Travel within the threshold in both directions is left unconsumed.
        return false;
    }

    /**
     * set the swipe listener.
     */
    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    /**
     * 当有新的触摸事件发生的话，由手势检测器分析是否有手势出现
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 交由手势识别去判断是哪种行为
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * The threshold is read once here, so later changes to the config or screen width do not
     * affect an existing view.
     */
    private void init() {
        if (gestureDetector == null) {
            // 创建手势识别器
            gestureDetector = new GestureDetector(this.getContext(), this);
        }

        float screenWidth = UIUtils.getScreenWidth(getContext());
        // The (int) cast truncates the product toward zero.
        SWIPE_THRESHOLD = (int) (screenWidth * ConfigManager.INS.getConfig().getPosterSwipeTriggerScale());

        ContentClientLogger.d(LOG_TAG, "FLING_THRESHOLD = " + SWIPE_THRESHOLD);
    }
}
