/*
 * Drives AR tracking. It keeps one main tracker, chosen by the TrackMode, in a per-mode array
 * slot, and an optional extra face tracker built from a TrackExtra. Camera YUV frames, render
 * timings, touches, clicks and plane queries are sent on to those trackers. setupTrackMode and
 * setupTrackExtra are synchronized on the instance, refuse image tracking combined with a face
 * extra, and destroy the previous tracker before building a new one. The render processor's sync
 * flag is recomputed from the mode and the extra. The class also vibrates the device and gives
 * compass headings from a BearingProvider that is started on first use.
 */
package com.alipay.android.phone.track;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.alipay.android.phone.alice.GameProcessor;
import com.alipay.android.phone.glrender.RenderProcessor;
import com.alipay.android.phone.slam.ConfigManager;
import com.alipay.android.phone.utils.XLog;
import com.alipay.android.phone.video.model.HitResult;
import com.ant.phone.falcon.arplatform.FalconARKitRecManager;

import java.util.List;

public class TrackProcessor implements ITrackerProcessor {
    public final static String TAG = "TrackProcessor";
    public final static String NotSupport = "NotSupport";
    public final static String Initializing = "Initializing";
    public final static String Unknow = "Unknow";
    public final static String Ready = "Ready";

    /**
     * Slot indices into mProcessors differ from the TrackMode tag values (TAG_SENSOR is 1 but
     * sensor uses slot 2, TAG_TRACK is 2 but image uses slot 1); setMutexTracker maps one to the
     * other explicitly.
     */
    public static final int INDEX_NONE = 0;

    /**
     * sensor
     */
    public static final int INDEX_SENSOR_TRACK = 2;

    /**
     * 视觉
     */
    public static final int INDEX_IMAGE_TRACK = 1;

    /**
     * Slam 追踪
     */
    public static final int INDEX_SLAM_TRACK = 3;
    /**
     * Size of mProcessors, one slot per index 0 to 3.
     */
    public static final int INDEX_COUNT = 4;
    /**
     * Static, so it is shared by every instance; resetFirsetSensorTrack is the only code here that
     * writes it.
     */
    public static boolean sFirstSensorTrack = false;

    /**
     * 单点的罗盘数据追踪仪
     * 包含罗盘的磁偏角数据
     */
    public BearingProvider mBearingProvider;

    public GameProcessor mGameProcessor;
    public RenderProcessor mRenderProcessor;
    public TrackExtra mTrackExtra;
    public XExtraTracker mExtraTracker;

    public TrackMode mTrackMode = new TrackMode();
    /**
     * Slot of the active main tracker, read by getCurrentTracker; setMutexTracker changes it only
     * when it creates a tracker.
     */
    public int mCurrentTrackerIndex = INDEX_NONE;
    /**
     * Time of the previous screen click in milliseconds, used to debounce camera focus.
     */
    public long mLastClickTimestamp = 0;
    public XTracker[] mProcessors = new XTracker[INDEX_COUNT];
    /**
     * Held while mExtraTracker is replaced and while frames are passed to it, so a frame never
     * reaches an extra tracker during its teardown.
     */
    public final Object mTrackExtraLock = new Object();

    public TrackProcessor(GameProcessor gameProcessor, RenderProcessor processor) {
        mGameProcessor = gameProcessor;
        mRenderProcessor = processor;
    }


    /**
     * 判断是否存在冲突，当前规则
     * 视觉追踪时不能同时进行人脸追踪
     */
    private boolean checkConflict(TrackMode trackMode, TrackExtra extraInfo) {
        // A missing mode or extra never conflicts; the only conflict is image tracking (TAG_TRACK)
        // together with a face extra.
        if (trackMode == null || extraInfo == null) {
            return false;
        }
        int mode = trackMode.mode;
        int extraMode = extraInfo.mode;

        return mode == TrackMode.TAG_TRACK && extraMode == TrackExtra.TYPE_FACE;
    }

    /**
     * 判断是否需要走同步追踪
     * 1， 手动设置slam
     * 2，开启额外媒体信息
     * 3, 追踪满足设置同步追踪的方式
     */
    private boolean isSyncTrackMode() {
        // A null mode counts as 0 (TAG_NONE). For example, TAG_SENSOR with a face extra whose sync
        // flag is false gives false, while TAG_SLAM gives true regardless of the extra.
        int trackMode = mTrackMode == null ? 0 : mTrackMode.mode;
        boolean isExtrasyncMode = mExtraTracker != null && mExtraTracker.isSyncTrack();
        boolean isForceSync = trackMode == TrackMode.TAG_TRACK && ConfigManager.getInstance().supportTrack();
        return trackMode == TrackMode.TAG_SLAM || isExtrasyncMode || isForceSync;
    }

    /**
     * 互斥追踪
     */
    private void setMutexTracker() {
        XTracker nTracker = null;
        int nShowIndex = INDEX_NONE;

        // close pervious tracker
        for (int i = 0; i < INDEX_COUNT; i++) {
            XTracker tracker = mProcessors[i];
            if (tracker != null)
                tracker.onDestroy();
            mProcessors[i] = null;
        }

        // The none tracker is created but never started, and the method returns before the common
        // start step.
        if (mTrackMode.mode == TrackMode.TAG_NONE) {
            nShowIndex = INDEX_NONE;
            nTracker = new XNoneTracker(mGameProcessor, mRenderProcessor);
            nTracker.onCreate();
            mProcessors[INDEX_NONE] = nTracker;
            // 空追踪不需要启动
            mCurrentTrackerIndex = nShowIndex;
            return;
        } else if (mTrackMode.mode == TrackMode.TAG_TRACK) {
            nShowIndex = INDEX_IMAGE_TRACK;
            // The cast requires mTrackMode to be a TrackModeImage whenever its mode is TAG_TRACK,
            // or it throws ClassCastException.
            nTracker = new XPictureTracker(mGameProcessor, mRenderProcessor, (TrackModeImage) mTrackMode);
            // Image tracking sets the YUV read height before onCreate, while SLAM sets its own
            // height after onCreate; sensor tracking leaves the height as it was.
            mRenderProcessor.setYUVReadHeight(RenderProcessor.YUV_HEIGHT_TRACK);
            nTracker.onCreate();
            mProcessors[nShowIndex] = nTracker;

        } else if (mTrackMode.mode == TrackMode.TAG_SENSOR) {
            nShowIndex = INDEX_SENSOR_TRACK;
            nTracker = new XGyroscopeTracker(mGameProcessor, mRenderProcessor, (TrackModeSensor) mTrackMode);
            nTracker.onCreate();
            mProcessors[nShowIndex] = nTracker;

        } else if (mTrackMode.mode == TrackMode.TAG_SLAM) {
            nShowIndex = INDEX_SLAM_TRACK;
            nTracker = new XSlamTracker(mGameProcessor, mRenderProcessor);
            nTracker.onCreate();
            mProcessors[nShowIndex] = nTracker;
            mRenderProcessor.setYUVReadHeight(RenderProcessor.YUV_HEIGHT_SLAM);
        }

        // For an unrecognised mode nTracker stays null, every slot is empty and the old index
        // remains, so getCurrentTracker then returns null.
        if (nTracker != null) {
            mCurrentTrackerIndex = nShowIndex;
            nTracker.start();
        }

    }

    /**
     * 设备震动，简易的实现
     */
    public void deviceVibrator(int mode) {
        Context context = mRenderProcessor.getContext();
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Any ongoing vibration is cancelled so that the new pulse replaces it.
            vibrator.cancel();
            // Mode 0 gives a short, weak pulse (80 ms at amplitude 30); any other mode gives 320
            // ms at 100. Below Android O the amplitude cannot be set, so only the duration is
            // used.
            long delayed = mode == 0 ? 80 : 320;
            int amplitude = mode == 0 ? 30 : 100;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  // 8.0
                VibrationEffect effect = VibrationEffect.createOneShot(delayed, amplitude);
                vibrator.vibrate(effect);
            } else {
                vibrator.vibrate(delayed);
            }
        } else {
            XLog.e(TAG, "no Vibrator");
        }
    }


    public void enableFaceTrack(boolean enable) {
        XLog.d(TAG, "enableFaceTrack = " + enable);
        try {
            // Only acts when the extra tracker is a face tracker; other extras and a missing
            // tracker are ignored.
            if (mExtraTracker != null && mExtraTracker.getExtraMode() == TrackExtra.TYPE_FACE) {
                mExtraTracker.setEnbaleTrack(enable);
            }
        } catch (Exception e) {
            XLog.e(TAG, "enableFaceTrack exception ", e);
        }
    }

    @Override
    public TrackMode getCurrentTrackMode() {
        // A null mode is reported as a new TAG_NONE mode.
        TrackMode trackMode = mTrackMode == null ? new TrackMode() : mTrackMode;
        try {
            if (trackMode instanceof TrackModeImage && ((TrackModeImage) trackMode).isHybrid) {
                // Slot 1 is INDEX_IMAGE_TRACK; when the hybrid picture tracker reports current
                // track 1, callers receive a new TrackModeSensor with the image mode's
                // sensorAttitude instead of the image mode.
                XTracker processor = mProcessors[1];

                if (processor instanceof XPictureTracker && ((XPictureTracker) processor).getCurrentTrack() == 1) {
                    TrackModeSensor newTrackMode = new TrackModeSensor();
                    newTrackMode.sensorAttitude = ((TrackModeImage) trackMode).sensorAttitude;
                    trackMode = newTrackMode;
                }
            }
        } catch (Exception e) {
            XLog.e(TAG, "waring exceptio", e);
        }
        return trackMode;
    }

    @Override
    public void onExtraProcessYUV(byte[] data, int width, int height, boolean isHeadTrack) {
        synchronized (mTrackExtraLock) {
            // A frame is passed on only when isHeadTrack matches the tracker's sync flag, so an
            // extra tracker set to non-sync receives only calls made with isHeadTrack false.
            if (mExtraTracker != null && isHeadTrack == mExtraTracker.isSyncTrack()) {
                mExtraTracker.onExtraProcessYUV(data, width, height, isHeadTrack);
            }
        }
    }

    @Override
    public void onModeProcessYUV(byte[] data, int width, int height, boolean isHeadTrack) {
        // getCurrentTracker takes the instance lock, so the slot cannot be read halfway through
        // setupTrackMode rebuilding the trackers.
        XTracker processor = getCurrentTracker();
        if (processor != null) {
            processor.onModeProcessYUV(data, width, height, isHeadTrack);
        }
    }

    @Override
    public void onRenderTimeCoast(long updateTimeCoast, long renderTimeCoast) {
        XTracker processor = getCurrentTracker();
        if (processor != null) {
            processor.onRenderTimeCoast(updateTimeCoast, renderTimeCoast);
        }
    }

    @Override
    public void onTestTouch(View v, MotionEvent event) {
        XTracker processor = getCurrentTracker();
        if (processor != null) {
            processor.onTestTouch(v, event);
        }
    }

    @Override
    public List<HitResult> processPlaneHit(float x, float y) {
        XTracker processor = getCurrentTracker();
        if (processor != null) {
            List<HitResult> hitResults = processor.processPlaneHit(x, y);
            return hitResults;
        }
        // Null means no active tracker, which is not the same as an empty hit list.
        return null;
    }

    @Override
    public void processScreenClick(float x, float y) {
        long now = System.currentTimeMillis();
        // The timestamp is updated on every click, so a series of clicks 500 ms apart triggers
        // focus only on the first; the click itself is always passed to the tracker.
        if (now - mLastClickTimestamp > 1000) {  // 防抖
            mRenderProcessor.doCameraFocus();
        }
        mLastClickTimestamp = now;

        XTracker processor = getCurrentTracker();
        if (processor != null) {
            processor.processScreenClick(x, y);
        }
    }

    @Override
    public void setRealPlaneParams(float height, float[] plane) {
        XTracker processor = getCurrentTracker();
        if (processor != null) {
            processor.setRealPlaneParams(height, plane);
        }
    }

    public synchronized void setupTrackExtra(TrackExtra trackExtra) {
        XLog.d(TAG, "setupTrackExtra trackExtra = " + trackExtra);
        // Checked against the current mode; a rejected request is logged with an exception to
        // capture the stack and leaves the current extra unchanged.
        if(checkConflict(mTrackMode, trackExtra)) {
            XLog.e(TAG, "setupTrackExtra conflict mode = " + mTrackMode + " extra = " + trackExtra, new Exception());
            return;
        }

        // An equal request returns early; null always gets past this check and removes any
        // existing extra tracker.
        if (trackExtra != null && trackExtra.equals(mTrackExtra)) {
            XLog.d(TAG, "same extra");
            return;
        }
        synchronized (mTrackExtraLock) {
            // The new request is stored and the old tracker destroyed under the frame lock, so
            // onExtraProcessYUV never sees a destroyed tracker.
            mTrackExtra = trackExtra;

            if (mExtraTracker != null) {
                XLog.d(TAG, "setupTrackExtra stoped extraTracker = " + mExtraTracker + " mTrackExtra = " + mTrackExtra);
                mExtraTracker.onDestroy();
                mExtraTracker = null;
            }

            if (mTrackExtra == null)
                return;

            if (mTrackExtra.mode == TrackExtra.TYPE_FACE) {
                mExtraTracker = new XExtraFaceTracker(mGameProcessor, mRenderProcessor, (TrackExtraFace) mTrackExtra);
                mExtraTracker.onCreate();
                // New extra trackers start as non-sync, so the recomputed render sync flag then
                // depends only on the main mode.
                mExtraTracker.setSyncTrack(false);
                mRenderProcessor.setSyncTag(isSyncTrackMode());
                mExtraTracker.start();
            }
        }
    }


    public synchronized void setupTrackMode(TrackMode trackMode) {
        // Checks the proposed mode against the current extra; a rejected mode leaves everything as
        // it was.
        if(checkConflict(trackMode, mTrackExtra)) {
            XLog.e(TAG, "setupTrackMode conflict mode = " + trackMode + " extra = " + mTrackExtra, new Exception());
            return;
        }
        // Null is treated as TAG_NONE, which ends with an unstarted none tracker.
        mTrackMode = trackMode == null ? new TrackMode() : trackMode;
        XLog.d(TAG, "setupTrackMode mTrackMode = " + mTrackMode);

        /**
         * 是否开启同步追踪
         */
        mRenderProcessor.setSyncTag(isSyncTrackMode());

        // The render sync flag has already been set from the new mode; the tracker is rebuilt next
        // and the game is told the new mode tag only after that.
        setMutexTracker();

        mGameProcessor.onTrackChange(mTrackMode.mode);

        XLog.d(TAG, "setupTrackMode mCurrentTrackerIndex = " + mCurrentTrackerIndex);
    }

    /**
     * 是否支持人脸追踪
     */
    public String supportFaceTrack() {
        boolean isSupport = FalconARKitRecManager.getInstance().isSupportFace();
        XLog.d(TAG, "supportFaceTrack = " + isSupport);
        return isSupport ? Ready : NotSupport;
    }

    private synchronized XTracker getCurrentTracker() {
        // Guards against an index outside the array; a valid index can still hold null.
        if (mCurrentTrackerIndex >= 0 && mCurrentTrackerIndex < INDEX_COUNT) {
            return mProcessors[mCurrentTrackerIndex];
        }
        XLog.d(TAG, "getCurrentTracker null : " + mCurrentTrackerIndex);
        return null;
    }


    /**
     * The provider is created and started on the first call and reused until stopHeading. true reads
     * getBearing; false reads getMagentBearing.
     */
    public double deviceHeading(boolean qui_north) {
        if (mBearingProvider == null) {
            mBearingProvider = new BearingProvider(mRenderProcessor.getContext());
            mBearingProvider.start();
        }
        return qui_north ? mBearingProvider.getBearing() : mBearingProvider.getMagentBearing();
    }

    public void stopHeading() {
        // If stop throws, the field is not cleared, so the next deviceHeading reuses the same
        // provider.
        try {
            if (mBearingProvider != null) {
                mBearingProvider.stop();
                mBearingProvider = null;
            }
        } catch (Exception e) {
            XLog.e(TAG, "stopHeading", e);
        }
    }

    /**
     * 重置起始camera , 重新开始记录角度变化
     */
    public static void resetFirsetSensorTrack(boolean trace) {
        // Sets the flag shared by all instances; the name's comment says this restarts recording
        // of angle changes from the current camera.
        TrackProcessor.sFirstSensorTrack = trace;
    }

}
