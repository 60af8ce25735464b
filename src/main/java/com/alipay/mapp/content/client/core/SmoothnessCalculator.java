/*
 * Measures frame pacing by chaining Choreographer frame callbacks between start() and stop(). Each
 * callback computes the gap in milliseconds to the previous frame and updates min, max, the
 * slow-frame count and the running total, then reposts itself while running is set. stop() removes
 * the callback, derives the average from total and count, logs the figures and hands them to the
 * callback. Choreographer.getInstance() is per-thread and needs a Looper, so start and stop must
 * run on the same looper thread for the removal to reach the posted callback.
 */
package com.alipay.mapp.content.client.core;

import android.view.Choreographer;

import com.alipay.mapp.content.client.log.ContentClientLogger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 测量画面流畅度，主端API用于测量展台画面流畅度的工具类
 */

public class SmoothnessCalculator {

    public static final String LOG_TAG = "SmoothnessCalculator";

    public interface ResultCallback {
        /**
         * 画面流畅度计算完毕结算接口
         *
         * @param totalCount         总的输出帧数
         * @param renderSlowCount    渲染卡顿的帧数（超过1/40的Count个数）
         * @param min                最短的一帧渲染时间
         * @param max                最长的一帧渲染时间
         * @param averageMillSeconds 平均渲染时间
         */
        public void onResult(int totalCount, int renderSlowCount, float min, float max, float averageMillSeconds);
    }

    /**
     * Gap in ms above which a frame counts as slow, about 1/40 s; e.g. a 33.3 ms gap counts and a
     * 16.7 ms gap does not.
     */
    public static final float RENDER_SLOW_INTERVAL = 25.005001F;
    public static final int MAX_COUNT = 100;

    public int calcCount;//计算次数，参与计算的帧数，超过100帧后，会停止计算
    public long lastFrameNano;//上一帧纳秒时间戳
    public float frameNanoTotal;//参与计算的时间总和
    public int renderSlowCount;//渲染卡顿的帧数（超过1/40的Count个数）
    public float minFrameRenderInterval;//最小的帧渲染时间
    public float maxFrameRenderInterval;//最大的帧渲染时间
    public float averageFrameRenderInterval;//平均帧渲染时间

    public AtomicBoolean running = new AtomicBoolean(false);//是否正在启动Choreographer

    public SmoothnessCalculator() {
    }

    public boolean isRunning() {
        return running.get();
    }

    public void start() {
        ContentClientLogger.d(LOG_TAG, "try start");
        if (!running.get()) {
            ContentClientLogger.d(LOG_TAG, "do start");
            // Clears all figures from a prior run; min starts at Float.MAX_VALUE so the first
            // measured gap always replaces it.
            reset();
            Choreographer.getInstance().postFrameCallback(frameCallback);
            running.set(true);
        } else {
            ContentClientLogger.d(LOG_TAG, "ignore to start");
        }
    }

    public void stop(ResultCallback callback) {
        ContentClientLogger.d(LOG_TAG, "try stop");
        if (running.get()) {
            Choreographer.getInstance().removeFrameCallback(frameCallback);
            ContentClientLogger.d(LOG_TAG, "do stop");
            // If no gap was measured, 0f/0f gives NaN and min is still Float.MAX_VALUE.
            averageFrameRenderInterval = frameNanoTotal / (float) calcCount;
            ContentClientLogger.d(LOG_TAG, "result: totalCount %d, renderSlowCount %d, min %.2f, max %.2f, average %.2f"
                    , calcCount, renderSlowCount, minFrameRenderInterval, maxFrameRenderInterval, averageFrameRenderInterval);

            if (callback != null) {
                callback.onResult(calcCount, renderSlowCount, minFrameRenderInterval
                        , maxFrameRenderInterval, averageFrameRenderInterval);
            }
            running.set(false);
        } else {
            ContentClientLogger.d(LOG_TAG, "ignore to stop");
        }
    }

    private void reset() {
        calcCount = 0;
        lastFrameNano = 0l;
        frameNanoTotal = 0l;
        renderSlowCount = 0;
        minFrameRenderInterval = Float.MAX_VALUE;
        maxFrameRenderInterval = 0f;
        averageFrameRenderInterval = 0f;
        running.set(false);
    }

    public Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            // The first frame only records its timestamp, so intervals start at the second frame;
            // 101 frames give 100 gaps.
            if (lastFrameNano == 0) {
                lastFrameNano = frameTimeNanos;
            } else {
                // Converts nanoseconds to milliseconds, e.g. 16,666,667 ns gives about 16.67 ms.
                float frameRenderInterval = (float) (frameTimeNanos - lastFrameNano) / 1000000f;
                // Zero gaps are kept out of min but still counted in the total and the count.
                if (frameRenderInterval > 0 && frameRenderInterval < minFrameRenderInterval) {
                    minFrameRenderInterval = frameRenderInterval;
                }

                if (frameRenderInterval > maxFrameRenderInterval) {
                    maxFrameRenderInterval = frameRenderInterval;
                }

                if (frameRenderInterval > RENDER_SLOW_INTERVAL) {
                    renderSlowCount++;
                }

                frameNanoTotal += frameRenderInterval;
                calcCount++;
                lastFrameNano = frameTimeNanos;
            }

            // At 100 measured gaps the chain ends and running is cleared, so a later stop() takes
            // the ignore branch and the callback is not invoked.
            if (calcCount >= MAX_COUNT) {//超过100帧后不再执行
                ContentClientLogger.e(LOG_TAG, "some error may occur, calcCount = %d", calcCount);
                running.set(false);
            } else {
                if (running.get()) {
                    Choreographer.getInstance().postFrameCallback(this);
                }
            }
        }
    };
}
