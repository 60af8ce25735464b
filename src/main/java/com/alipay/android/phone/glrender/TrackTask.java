/*
 * Runs one tracking pass over a YUV frame, passing it to the tracker processor in two stages and
 * then reporting render and YUV timing. The caller stores the frame with updataData and the
 * timings with updateStatTime, then marks the task busy with setRuning before handing it to a
 * worker thread. run clears that flag in its finally block and then calls barrierAwait. When the
 * barrier is enabled and the tracker is in SLAM mode, run therefore waits on a two-party barrier
 * for one other thread that also calls barrierAwait, for at most 100 ms.
 */
package com.alipay.android.phone.glrender;

import com.alipay.android.phone.track.ITrackerProcessor;
import com.alipay.android.phone.track.TrackMode;
import com.alipay.android.phone.utils.XLog;

import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * track 任务
 */
public class TrackTask implements Runnable {
    public final static String TAG = "TrackTask";

    public ITrackerProcessor mTracker = null;
    public AtomicBoolean mTrackRuning  = new AtomicBoolean(false);
    public boolean mEnableBarrier = false;
    /**
     * Two parties: the thread executing run and one other thread calling barrierAwait.
     */
    public CyclicBarrier mCyclicBarrier = new CyclicBarrier(2);


    public YUVData data;

    public long renderTime;
    public long yuvTime;

    public boolean needDoubleBuffer(){
        return false;
    }

    public TrackTask(ITrackerProcessor trackerProcessor) {
        mTracker = trackerProcessor;
    }

    /**
     * 是否采用barrier 机制 同步
     */
    public void enableBarrier(boolean isEnable){
        mEnableBarrier = isEnable;
    }

    public void updateStatTime(long renderTime, long yuvTime){
        this.renderTime = renderTime;
        this.yuvTime = yuvTime;
    }

    /**
     * isRunning stays true from here until run's finally block, even if run returns early on bad
     * input.
     */
    public void setRuning(){
        mTrackRuning.set(true);
    }

    public boolean isRunning(){
        return mTrackRuning.get();
    }

    public void updataData(YUVData yuvData){
        data = yuvData;
    }

    public void barrierAwait(){
        if (mEnableBarrier && needSyncTrack()) {
            try {
                // A timeout or broken barrier is only logged, so neither side waits more than 100
                // ms. After a timeout the barrier stays broken and later waits fail at once until
                // barrierReset is called.
                mCyclicBarrier.await(100, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                XLog.e(TAG, "barrierAwait timeout", new Exception("warning"));
            }
        }
    }

    public boolean needSyncTrack() {
        // A null tracker never syncs, so the barrier methods then do nothing.
        return mTracker != null && mTracker.getCurrentTrackMode().mode == TrackMode.TAG_SLAM;
    }

    public void barrierReset(){
        if (mEnableBarrier && needSyncTrack()) {
            mCyclicBarrier.reset();
        }
    }

    @Override
    public void run() {
        try {
            // Rejects the frame if it has no bytes or a non-positive size; the log records only
            // whether the tracker was null.
            if (mTracker == null || data == null || data.yuv == null || data.width<=0 || data.height<=0) {
                XLog.w(TAG, "TrackTask object error : trackNull = " + (mTracker == null));
                return;
            }
            final long startTime = System.currentTimeMillis();
            mTracker.onModeProcessYUV(data.yuv, data.width, data.height, true);
            final long trackTime = System.currentTimeMillis();

            mTracker.onExtraProcessYUV(data.yuv, data.width, data.height, true);
            final long trackExtraTime = System.currentTimeMillis();

            // Skipped while either value is still 0, for example before updateStatTime is first
            // called.
            if (renderTime > 0 && yuvTime > 0) {
                mTracker.onRenderTimeCoast(renderTime, yuvTime);
            }

            // Example: start 1000, after mode 1012, after extra 1015 gives trackT = 12 and timeS =
            // 3; the total also includes onRenderTimeCoast.
            long sTimeDiff = System.currentTimeMillis() - startTime;
            long modeTrackTime = trackTime - startTime;
            long extraTrackTime = trackExtraTime - trackTime;

            if (RenderTime.printLongTime(sTimeDiff)) {
                XLog.d(RenderTime.tag(TAG),  "TrackTime = " + sTimeDiff + "  trackT = " + modeTrackTime
                        + " timeS = " + extraTrackTime);
            }
        }catch (Throwable t){
            XLog.e(TAG, " syncTrack exception", t);
        }finally {
            // Cleared before the barrier wait, so once the barrier trips the other party already
            // sees the task as not running.
            mTrackRuning.set(false);
            barrierAwait();
        }
    }
}
