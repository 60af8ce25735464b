/*
 * Recognizes poses in camera frames through an XMediaPoseManager. getStatus creates the manager
 * when needed and initializes it from the model paths. onFrame hands at most one frame at a time
 * to a background Task, and score and getResultForNow read the latest results. Subclasses supply
 * frame wrapping, detection, scoring and result formatting through the abstract methods, typed by
 * wrapped frame (T), raw frame data (D) and pose id (W). Two locks split the state: mXManagerLock
 * covers manager init, detection and release, while mDataLock covers xMediaResults. Detection runs
 * only after setModelPath, a getStatus call that reaches Ready, and startDetect.
 */
package com.alipay.android.phone.track;

import android.hardware.Camera;

import com.alipay.android.phone.utils.XLog;
import com.ant.phone.xmedia.manager.XMediaPoseManager;
import com.ant.phone.xmedia.params.XMediaResponse;
import com.ant.phone.xmedia.params.XMediaResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>
 * Base class of pose recognition
 *
 */
public abstract class RecognitionBase<T, D, W> {

    public static final String      CAMERA_FACE_KEY         = "cameraFacing";

    public static final int         STATUS_DETECT_READY     = 0;
    public static final int         STATUS_DETECT_NOT_SUPPORT = 1;
    public static final int         STATUS_DETECT_INITIALIZING = 2;

    /**
     * Options map passed to onDetect for each frame; it stays null until updateCameraInfo runs,
     * which replaces it with a new map holding only the camera facing.
     */
    public HashMap<String, Object>  mOptions;

    public XMediaPoseManager        xMediaManager;

    public static final String      AR_SCAN               = "ARScan";

    /**
     * Latest detection results, replaced or cleared by Task.run and read by score and
     * getResultForNow, all under mDataLock; it starts as an empty list so readers see no results
     * before the first frame.
     */
    public List<XMediaResult>       xMediaResults         = Collections.emptyList();

    public Camera.Size              previewSize;

    public boolean                  isEnabled             = false;

    public int                      cameraOrientation;

    /**
     * Becomes true only when xMediaManager.init succeeds inside isSupported(); release sets it
     * back to false, so a later getStatus call initializes a new manager.
     */
    public boolean                  isSupported           = false;

    public ThreadExecutor           mThreadExexutor;
    /**
     * Set when a frame is handed to the executor and cleared at the end of Task.run; while it is
     * set, onFrame drops incoming frames, so at most one detection is queued or running.
     */
    public AtomicBoolean            mRunning              = new AtomicBoolean(false);

    /**
     * Held around manager init, detection and release so the manager cannot be released while a
     * detection is using it.
     */
    public final Object             mXManagerLock         = new Object();
    public final Object             mDataLock             = new Object();
    /**
     * Detection mode handed to xMediaManager.init; the subclasses pass 1 or 2 and query
     * isSupported with the same value.
     */
    public int                      mMode;

    /**
     * Both paths must be non-null before isSupported() attempts init; until then getStatus reports
     * Initializing.
     */
    public String                   mCaffeModelPath       = null;
    public String                   mDataPath             = null;

    public abstract String[] getModelPath(String caffeModelPath, String dataPath);

    public abstract boolean isSupport();

    /**
     * The returned object is handed to a Task and later to onDetect on the executor thread.
     */
    public abstract T obtainFrame(D frame, int width, int height);

    public abstract XMediaResponse onDetect(T poseFrame, HashMap<String, Object> hashMap);

    /**
     * Width and height are the preview size, swapped to match the camera orientation by the final
     * score method.
     */
    public abstract float score(List<XMediaResult> results, W poseId, int width, int height);

    // obtain match result
    public abstract String obtainResult(List<XMediaResult> results);

    /**
     * Display size set by updataViewSize; subclasses use it to scale normalized results into view
     * coordinates.
     */
    public int mViewWidth, mViewHeight;

    public RecognitionBase(int mode){
        mMode = mode;
    }

    public String TAG;

    /**
     * <p>
     * Start recognition
     */
    public final void startDetect() {
        isEnabled = true;
    }

    /**
     * <p>
     * Stop recognition
     */
    public final void stopDetect() {
        isEnabled = false;
    }

    /**
     * get current pose match result
     * @return
     */
    public String getResultForNow(){
        // Returned as-is when there is no manager, no successful init or no results.
        String result = "{}";
        synchronized (mDataLock) {
            if (xMediaResults != null && xMediaManager != null && isSupported
                && !xMediaResults.isEmpty()) {
                result = obtainResult(xMediaResults);
            }
        }
        return result;
    }

    /**
     * is enable recognition
     *
     * @return
     */
    public final boolean isEnabled() {
        return isEnabled;
    }

    /**
     * get recognition status
     *
     * @return
     */
    public final String getStatus() {
        // Each call may create the manager and attempt init, so calling getStatus is what moves
        // the recognizer to Ready.
        return convertPoseStatusToString(isSupported());
    }

    //init recognition
    private int isSupported() {
        int result = STATUS_DETECT_NOT_SUPPORT;
        // Created on first use so that isSupport() in the subclasses, which asks the manager, has
        // an instance to query.
        if (xMediaManager == null) {
            xMediaManager = new XMediaPoseManager();
        }
        // Once init has succeeded, later calls return Ready without initializing again.
        if (isSupported) {
            result = STATUS_DETECT_READY;
        } else if (!isSupport()) {
            XLog.e(TAG, "XMediaPoseManager not supported");
            result = STATUS_DETECT_NOT_SUPPORT;
        } else if (mCaffeModelPath == null || mDataPath == null) {
            XLog.d(TAG, "No pose model found");
            result = STATUS_DETECT_INITIALIZING;
        } else {

            String[] paths = getModelPath(mCaffeModelPath, mDataPath);

            // Init runs under mXManagerLock so it cannot overlap a detection or a release; a
            // failed init leaves isSupported false, so the next getStatus call tries again.
            synchronized (mXManagerLock) {
                if (xMediaManager != null) {
                    // TODO modelid 用来做什么
                    isSupported = xMediaManager.init(mMode, AR_SCAN, "modelId", paths);
                }
                if (!isSupported) {
                    result = STATUS_DETECT_NOT_SUPPORT;
                    XLog.e(TAG, "XMediaPoseManager init failed");
                } else {
                    result = STATUS_DETECT_READY;
                }
            }

            XLog.d(TAG, "isSupported isSupported = "+isSupported+" paths = "+Arrays.toString(paths));
        }

        return result;
    }


    public void updataViewSize(int width, int height) {
        mViewWidth = width;
        mViewHeight = height;
    }

    public final void onFrame(D frame, int degree, int frameRate) {
        // All three must hold: startDetect was called, getStatus reached Ready, and release has
        // not cleared the manager.
        if (isEnabled && isSupported && xMediaManager != null) {
            if (!mRunning.get()) {

                if (mThreadExexutor == null) {
                    mThreadExexutor = new ThreadExecutor();
                    mThreadExexutor.open();
                }
                // Set before the task is queued so that a frame arriving on another call in the
                // meantime sees the flag and is skipped.
                mRunning.set(true);
                T poseFrame = obtainFrame(frame, degree, frameRate);
                mThreadExexutor.execute(new Task(poseFrame));

            }
        }
    }

    /**
     * The manager is released under mXManagerLock, so a running Task finishes its detection first;
     * results are then cleared under the nested mDataLock, and the executor is closed last.
     */
    public final synchronized void release() {
        try {
            synchronized (mXManagerLock) {
                if (xMediaManager != null) {
                    xMediaManager.release();
                    xMediaManager = null;
                }
                synchronized (mDataLock) {
                    xMediaResults.clear();
                }
            }
        } catch (Exception e) {
            XLog.e(TAG, "release exception", e);
        }

        if (mThreadExexutor != null) {
            mThreadExexutor.close();
            mThreadExexutor = null;
        }
        isEnabled = false;
        isSupported = false;
    }

    public final float score(final W poseId) {
        // Returns -1 when there is no manager, no successful init or no result list, 0 when
        // detection is disabled or no results are held, and otherwise the subclass score.
        float score = -1.0f;
        synchronized (mDataLock) {
            if (xMediaResults != null && xMediaManager != null && isSupported) {
                if (!isEnabled) {
                    score = 0.0f;
                    return score;
                }
                if (xMediaResults.isEmpty()) {
                    score = 0.0f;
                    XLog.w(TAG, "score empty");
                    return score;
                }
                // previewSize must have been set through updateCameraPreviewSize before scoring
                // with results present. For a 1280x720 preview at orientation 90 the subclass gets
                // width 720 and height 1280; at 0 or 180 it gets 1280 and 720.
                int viewWidth = previewSize.width;
                int viewHeight = previewSize.height;
                if (cameraOrientation == 90 || cameraOrientation == 270) {
                    viewWidth = previewSize.height;
                    viewHeight = previewSize.width;
                }
                try {
                    score = score(xMediaResults, poseId, viewWidth, viewHeight);
                } catch (Exception e) {
                    XLog.e(TAG, "score base exception", e);
                }
            }
            return score;
        }
    }

    public final void updateCameraInfo(int cameraFacing, int orientation) {
        this.cameraOrientation = orientation;
        // A new map on each call replaces the old one, so any other keys put into mOptions are
        // dropped.
        mOptions = new HashMap<String, Object>();
        mOptions.put(CAMERA_FACE_KEY, cameraFacing);

    }

    public final void updateCameraPreviewSize(Camera.Size size) {
        this.previewSize = size;
    }

    public final void setModelPath(String caffeModelPath, String poseDataPath) {
        mCaffeModelPath = caffeModelPath;
        mDataPath = poseDataPath;
        XLog.d(TAG, "setModelPath caffeModelPath = "+caffeModelPath+" poseDataPath = "+poseDataPath);
    }

    /**
     * Runs one detection on the executor thread and publishes its outcome; it ends by clearing
     * mRunning, which lets onFrame submit the next frame.
     */
    public class Task implements Runnable {
        public T frameEvent;

        public Task(T frameEvent) {
            this.frameEvent = frameEvent;
        }

        @Override
        public void run() {

            XMediaResponse mediaResponse = null;
            // Exceptions from onDetect are logged and leave mediaResponse null, which clears the
            // held results below.
            synchronized (mXManagerLock) {
                try {
                    if (frameEvent != null) {
                        mediaResponse = onDetect(frameEvent, mOptions);
                    }
                } catch (Exception e) {
                    XLog.e(TAG, "onDetect exception", e);
                }
            }

            synchronized (mDataLock) {
                // Results are kept only for a response with error code 0 and a non-empty list; any
                // other outcome, a null response included, clears the previous results so stale
                // detections are not scored.
                if (mediaResponse != null && mediaResponse.mErrInfo != null
                    && mediaResponse.mErrInfo.mCode == 0 && !mediaResponse.mResult.isEmpty()) {
                    xMediaResults = mediaResponse.mResult;
                } else if (xMediaResults != null) {
                    xMediaResults.clear();
                }
            }

            mRunning.set(false);
        }

    }

    private String convertPoseStatusToString(int poseStatus) {
        // isSupported() returns only the three status constants, so the Unknow default is not
        // reached from getStatus.
        String status = "Unknow";
        switch (poseStatus) {
            case STATUS_DETECT_READY:
                status = "Ready";
                break;
            case STATUS_DETECT_NOT_SUPPORT:
                status = "NotSupport";
                break;
            case STATUS_DETECT_INITIALIZING:
                status = "Initializing";
                break;
        }
        return status;
    }
}
