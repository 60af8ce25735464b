/*
 * Smile recognizer. Each int[][] it gets is turned into one ARGBFrame per inner array, and every
 * frame is passed to the media manager's smileDetect. If any frame contains a smile while a
 * listener is set, detection stops and the listener gets a single "smileFound" event. onDetect
 * returns null whatever it finds, and obtainResult and score return null and 0.
 */
package com.alipay.android.phone.track;

import com.ant.phone.xmedia.manager.XMediaPoseManager;
import com.ant.phone.xmedia.params.AFrame;
import com.ant.phone.xmedia.params.ARGBFrame;
import com.ant.phone.xmedia.params.XMediaResponse;
import com.ant.phone.xmedia.params.XMediaResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 微笑识别，最简单的实现
 */
public class RecognitionSmile extends RecognitionBase<List<AFrame>, int[][], Object> {
    /**
     * Guards mListener, so that setting the listener and firing the event cannot overlap.
     */
    public final Object mLock = new Object();
    public List<AFrame> mDataList = new ArrayList<>();
    public IDetectListener mListener;
    public RecognitionSmile() {
        // The 4 given to the base constructor is the same id that isSupport checks with the
        // manager.
        super(4);
        TAG = "RecognitionSmile";
    }

    @Override
    public boolean isSupport() {
        // The field is read once into a local so that the null check and the call use the same
        // reference.
        XMediaPoseManager manager = xMediaManager;
        return manager != null && manager.isSupported(4);
    }

    public void setListener(IDetectListener listener) {
        synchronized (mLock) {
            mListener = listener;
        }
    }

    @Override
    public List<AFrame> obtainFrame(int[][] frameData, int width, int height) {
        // One list is reused and cleared on each call, so a returned list is valid only until the
        // next frame arrives; null frameData gives an empty list, which onDetect treats as nothing
        // to do.
        mDataList.clear();
        if (frameData != null) {
            for (int[] data : frameData) {
                mDataList.add(new ARGBFrame(data, width, height));
            }
        }
        return mDataList;
    }

    @Override
    public String[] getModelPath(String aiModelPaths, String faceModelPath) {
        // Only the first path is used; faceModelPath is ignored.
        return new String[]{aiModelPaths};
    }

    @Override
    public XMediaResponse onDetect(List<AFrame> frame, HashMap<String, Object> param) {
        if (frame == null || frame.isEmpty()) {
            return null;
        }
        boolean findSmile = false;
        // Every frame is checked even after a hit, and the results are ORed; for example, results
        // false, true, false give findSmile true.
        for (AFrame data : frame) {
            boolean currentFound = false;
            XMediaPoseManager manager = xMediaManager;
            if (manager != null) {
                currentFound = manager.smileDetect(data, null, cameraOrientation, param);
            }
            findSmile |= currentFound;
        }
        if (findSmile) {
            // stopDetect runs inside the lock before the event fires, so one start reports at most
            // one smile; with no listener set, a hit is dropped and detection keeps running.
            synchronized (mLock) {
                if (mListener != null) {
                    stopDetect();
                    mListener.onDetectEvent("smileFound", "");
                }
            }
        }
        return null;
    }

    @Override
    public String obtainResult(List<XMediaResult> ret) {
        return null;
    }

    @Override
    public float score(List<XMediaResult> ret, Object param, int viewWidth, int viewHeight) {
        return 0;
    }
}
