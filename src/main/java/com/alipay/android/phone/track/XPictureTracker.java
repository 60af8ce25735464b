/*
 * Tracks an image marker in camera YUV frames and falls back to a gyroscope tracker or a camera
 * reset when tracking is lost. start configures the shared recognition manager with a target built
 * from the mode: marker mode, or 2D mode, which also takes the camera parameters and view size.
 * Each frame then goes through trackFrame, and a successful pose goes to the game processor as a
 * CV transform. Four or more consecutive misses trigger one downgrade. Camera resets are
 * asynchronous: resetCamera sets isCameraReseting, frames are dropped until onResetFinished clears
 * it, and a sensor tracker waiting on the reset is started only then. mCurrentTrack and imuAvail
 * record which tracker is active, and changes are reported through onTrackChange.
 */
package com.alipay.android.phone.track;

import com.alipay.android.phone.alice.GameProcessor;
import com.alipay.android.phone.alice.internal.ICameraResetListener;
import com.alipay.android.phone.glrender.RenderProcessor;
import com.alipay.android.phone.utils.XLog;
import com.alipay.android.phone.wallet.ant3d.widget.IndependentState;
import com.ant.phone.falcon.ar.brain.FrameInfo;
import com.ant.phone.falcon.arplatform.FalconARKitRecManager;
import com.ant.phone.falcon.arplatform.FalconTrackObjInfo;
import com.ant.phone.falcon.arplatform.FalconTrackTarget;

import java.util.concurrent.atomic.AtomicBoolean;

public class XPictureTracker extends XTracker implements ICameraResetListener {
    public static final String TAG = "XPictureTracker";
    public FalconARKitRecManager mTrackManager;
    public TrackModeImage mMode;
    public int mMarkSize = 0;
    /**
     * Reused for every frame; only data, width and height are overwritten before each trackFrame
     * call.
     */
    public FrameInfo mTrackFrameInfo = new FrameInfo();
    public boolean isCameraReseting = false;
    public XGyroscopeTracker mSecondTrack;
    // 2: image tracking, 1: sensor tracking
    public int mCurrentTrack = 2;
    /**
     * Consecutive frames without a successful track; cleared on the first success.
     */
    public int mMissedTime = 0;
    /**
     * Set when the miss count reaches four, so the fallback runs once per streak of misses;
     * cleared on success.
     */
    public boolean downgraded = false;
    /**
     * True while the gyroscope fallback is active; it makes repeated calls to startSensorTrack or
     * stopSensorTrack do nothing.
     */
    public AtomicBoolean imuAvail = new AtomicBoolean(false);
    /**
     * Only used so that each switch between tracked and lost is logged once.
     */
    public AtomicBoolean mTracked = new AtomicBoolean(false);

    public XPictureTracker(final GameProcessor game, final RenderProcessor render, TrackModeImage mode) {
        super(game, render);
        mMode = mode;
        mTrackManager = FalconARKitRecManager.getInstance();
        XLog.d(TAG, "XPictureTracker end");
    }

    public int getCurrentTrack() {
        return mCurrentTrack;
    }

    /**
     * Frames are ignored from here until onResetFinished clears the flag.
     */
    private void resetCamera() {
        mGameProcessor.aliceResetCamera(true);
        isCameraReseting = true;
    }

    /**
     * With RESETMODE_IMMEDIATELY the sensor tracker is not started here but in onResetFinished,
     * once the camera reset has completed; in both cases the mode switches to 1 at once.
     */
    private void startSensorTrack() {
        if (imuAvail.get()) {
            return;
        }
        if (mSecondTrack == null) {
            TrackModeSensor mode = new TrackModeSensor();
            mode.sensorAttitude = mMode.sensorAttitude;
            mSecondTrack = new XGyroscopeTracker(mGameProcessor, mRenderProcessor, mode);
            mSecondTrack.onCreate();
            int resetMode = mSecondTrack.getResetMode();
            if (resetMode == TrackModeSensor.RESETMODE_IMMEDIATELY) {
                resetCamera();
            } else {
                mSecondTrack.start();
            }
            mCurrentTrack = 1;
            mGameProcessor.onTrackChange(mCurrentTrack);
            imuAvail.set(true);
        }
    }

    /**
     * Tears down the gyroscope tracker, asks for a camera reset and reports the return to image
     * tracking (2).
     */
    private void stopSensorTrack() {
        if (!imuAvail.get()) {
            return;
        }
        if (mSecondTrack != null) {
            mSecondTrack.onDestroy();
            mSecondTrack = null;
            resetCamera();
            mCurrentTrack = 2;
            mGameProcessor.onTrackChange(mCurrentTrack);
            imuAvail.set(false);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        XLog.d(TAG, "onCreate");
        XLog.d(TAG, "onCreate end");
        // Registers this tracker so that the game processor calls onResetFinished when a reset
        // completes.
        mGameProcessor.syncSetCameraResetCallBack(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mTrackManager.stopRecognize();
        mMarkSize = 0;
        if (IndependentState.independent()) {
            mTrackManager.releaseFalconEngine();
        }
        // Unregistered before the sensor tracker is destroyed, so no reset callback reaches a
        // tracker that is shutting down.
        mGameProcessor.syncSetCameraResetCallBack(null);

        if (mSecondTrack != null) {
            mSecondTrack.onDestroy();
            mSecondTrack = null;
        }

        XLog.d(TAG, "onDestroy");
    }

    @Override
    public void onModeProcessYUV(byte[] data, int width, int height, boolean isScreenFrame) {
        if (isCameraReseting) {
            return;
        }
        mTrackFrameInfo.data = data;
        mTrackFrameInfo.width = width;
        mTrackFrameInfo.height = height;
        // A null result is treated as a miss, the same as a result whose isSuccess is false.
        FalconTrackObjInfo falconTrackObjInfo = mTrackManager.trackFrame(mTrackFrameInfo, null);
        boolean failed = falconTrackObjInfo == null;
        // The marker width is pushed only when it changes; mMarkSize starts at 0, so the first
        // non-zero width is always sent.
        if (!failed && falconTrackObjInfo.markerWidth != mMarkSize) {
            mMarkSize = falconTrackObjInfo.markerWidth;
            mGameProcessor.aliceSetMarkerSize(mMarkSize);
        }

        if (!failed && falconTrackObjInfo.isSuccess) {
            mMissedTime = 0;
            downgraded = false;
            // If the sensor fallback was active, this resets the camera and sets isCameraReseting,
            // so the check below skips the transform for this one frame.
            stopSensorTrack();
            if (!isCameraReseting) {
                mGameProcessor.aliceTransformCV(falconTrackObjInfo.posMatrix);
            }
            if (mTracked.compareAndSet(false, true)) {
                XLog.w(TAG, "trackFrame ok");
            }
        } else {
            mMissedTime++;
            // Example: misses one to three only count; the fourth consecutive miss downgrades;
            // later misses keep counting but do not repeat the fallback, because downgraded stays
            // true until a success.
            if (mMissedTime >= 4 && !downgraded) {
                downgraded = true;
                if (mMode.isHybrid) {
                    XLog.d(TAG, "trackFrame lose, switch to sensor");
                    startSensorTrack();
                } else {
                    resetCamera();
                }
            }
            if (mTracked.compareAndSet(true, false)) {
                XLog.w(TAG, "trackFrame lose");
            }
        }
    }

    @Override
    public void onResetFinished(final String params) {
        XLog.d(TAG, "onResetFinished params = " + params + " mSecondTrack = " + mSecondTrack);
        // Frames are tracked again from the next onModeProcessYUV call.
        isCameraReseting = false;
        if (mSecondTrack != null) {
            mSecondTrack.start();
        }
    }

    @Override
    public void start() {
        super.start();
        FalconTrackTarget falconTrackTarget = new FalconTrackTarget();
        // Marker mode needs only the model paths; any other type uses 2D tracking, which also
        // needs the camera parameters and render size.
        if (mMode.type == TrackModeImage.TYPE_TRACK_PIC) {
            falconTrackTarget.trackMode = FalconTrackTarget.FalconTrackMode.FalconARMarker;
            falconTrackTarget.modelPaths = mMode.modelPaths;
        } else {
            falconTrackTarget.trackMode = FalconTrackTarget.FalconTrackMode.FalconTrack2D;
            falconTrackTarget.modelPaths = mMode.modelPaths;
            falconTrackTarget.cameraParameters = mRenderProcessor.getCameraParameters();
            falconTrackTarget.viewWidth = mRenderProcessor.getRenderWidth();
            falconTrackTarget.viewHeight = mRenderProcessor.getRenderHeight();
        }
        // Tracking is configured with the target before recognition is started.
        mTrackManager.startTracking(falconTrackTarget);
        mTrackManager.startRecognize();
        XLog.d(TAG, "start");
    }
}
