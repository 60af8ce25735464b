/*
 * Facade that hands camera frames, camera settings and model paths to three recognizers (pose,
 * gesture, smile) held in fields, and reads their status, scores and results back. One
 * process-wide instance is created lazily by getInstance. Pose and gesture share the same YUV byte
 * frames through onFrame, while smile gets its own int[][] frames through onSmileDetectFrame.
 * Smile detection needs a listener, which is set before starting and cleared after stopping.
 * Camera info and preview size go to all three recognizers, and release stops all detection before
 * freeing each one.
 */
package com.alipay.android.phone.track;

import android.hardware.Camera;

import com.alipay.android.phone.utils.XLog;

/**
 * 识别功能统一入口
 * 对外提供各类识别的接口
 */
public class RecognitionInstance {
    /**
     * Volatile so that a thread taking the unlocked fast path in getInstance sees a fully built
     * instance.
     */
    public static volatile RecognitionInstance sInstance;
    public static final String TAG = "RecognitionInstance";

    public RecognitionHPose mPoseRec = new RecognitionHPose();

    public RecognitionGesture mGestureRec = new RecognitionGesture();

    public RecognitionSmile mSmileRec = new RecognitionSmile();

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public static RecognitionInstance getInstance() {
        if (sInstance == null) {
            synchronized (RecognitionInstance.class) {
                if (sInstance == null) {
                    sInstance = new RecognitionInstance();
                }
            }
        }
        return sInstance;
    }

    /**
     * Only drops the shared reference; it does not call release, so the recognizers are freed only
     * if release was called first.
     */
    public static void destroyInstance() {
        synchronized (RecognitionInstance.class) {
            if (sInstance != null) {
                sInstance = null;
            }
        }
    }

    /**
     * Detection is stopped before any recognizer is released, so no detection is running while it
     * is freed; the gesture recognizer also frees its native tracker.
     */
    public void release() {
        stopAll();
        mPoseRec.release();
        mGestureRec.release();
        mGestureRec.releaseNativeTracker();
        mSmileRec.release();
    }

    public void setGestureModelPaths(String modelPath, String configPath) {
        mGestureRec.setModelPath(modelPath, configPath);
    }

    public void setPoseModelPaths(String modelPath, String configPath) {
        mPoseRec.setModelPath(modelPath, configPath);
    }

    public void setSmileModelPaths(String modelPath, String configPath) {
        mSmileRec.setModelPath(modelPath, configPath);
    }

    public void startGestureDetect() {
        mGestureRec.startDetect();
    }

    public void startPoseDetect() {
        mPoseRec.startDetect();
    }

    /**
     * The listener is set before startDetect so that the first smile found can already be
     * reported.
     */
    public void startSmileDetect(IDetectListener listener) {
        mSmileRec.setListener(listener);
        mSmileRec.startDetect();
    }

    public void stopGestureDetect() {
        mGestureRec.stopDetect();
    }

    public void stopPoseDetect() {
        mPoseRec.stopDetect();
    }

    /**
     * Detection is stopped first and the listener cleared second; RecognitionSmile checks the
     * listener under a lock, so once this call returns a later detection pass finds null and
     * reports nothing.
     */
    public void stopSmileDetect() {
        mSmileRec.stopDetect();
        mSmileRec.setListener(null);
    }

    /**
     * Stops pose, gesture and smile in that order; only release calls it.
     */
    private void stopAll() {
        stopPoseDetect();
        stopGestureDetect();
        stopSmileDetect();
    }

    /**
     * 判断微笑识别是否可用
     */
    public final boolean isSmileEnable() {
        return mSmileRec.isEnabled();
    }

    /**
     * The same YUV frame goes to pose first and then to gesture; the smile recognizer is never fed
     * from here.
     */
    public final void onFrame(byte[] data, int width, int height) {
        mPoseRec.onFrame(data, width, height);
        mGestureRec.onFrame(data, width, height);
    }

    /**
     * Each inner array of data is treated by RecognitionSmile as one ARGB frame of width by
     * height.
     */
    public final void onSmileDetectFrame(int[][] data, int width, int height) {
        mSmileRec.onFrame(data, width, height);
    }

    public final void updataGestureViewSize(int width, int height) {
        XLog.d(TAG, "updataGestureViewSize width = " + width + " height = " + height);
        mGestureRec.updataViewSize(width, height);
    }

    /**
     * The same facing and orientation are pushed to all three recognizers so their coordinate
     * handling stays consistent.
     */
    public final void updateCameraInfo(int cameraFacing, int orientation) {
        XLog.d(TAG, "updateCameraInfo facing = " + cameraFacing + " orientation = " + orientation);
        mPoseRec.updateCameraInfo(cameraFacing, orientation);
        mGestureRec.updateCameraInfo(cameraFacing, orientation);
        mSmileRec.updateCameraInfo(cameraFacing, orientation);
    }

    public final void updateCameraPreviewSize(Camera.Size previewSize) {
        // Logs "null" instead of dereferencing when previewSize is null; the null is still passed
        // on to each recognizer.
        XLog.d(TAG, "updateCameraPreviewSize previewSize = " + (previewSize == null ? "null" : previewSize.width + "_" + previewSize.height));
        mPoseRec.updateCameraPreviewSize(previewSize);
        mGestureRec.updateCameraPreviewSize(previewSize);
        mSmileRec.updateCameraPreviewSize(previewSize);
    }

    public String getPoseStatus() {
        return mPoseRec.getStatus();
    }

    public float poseScore(int type) {
        return mPoseRec.score(Integer.valueOf(type));
    }

    public String getGestureStatus() {
        return mGestureRec.getStatus();
    }

    public float gestureScore(String param) {
        return mGestureRec.score(param);
    }

    public String getGestureResult() {
        return mGestureRec.getResultForNow();
    }

    public boolean gestureTrack(String param, boolean isUpdate) {
        return mGestureRec.gestureTrack(param, isUpdate);
    }

    public String getSmileStatus() {
        return mSmileRec.getStatus();
    }
}
