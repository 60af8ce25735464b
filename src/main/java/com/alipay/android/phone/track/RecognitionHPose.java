/*
 * Recognizes body poses with mode 1 of the pose manager: each NV21 frame wrapped by obtainFrame
 * goes to poseDetect, and results are scored with poseScore against an integer pose id. No result
 * string is produced, so getResultForNow returns null whenever results are held.
 */
package com.alipay.android.phone.track;

import com.ant.phone.xmedia.params.AFrame;
import com.ant.phone.xmedia.params.NV21Frame;
import com.ant.phone.xmedia.params.XMediaResponse;
import com.ant.phone.xmedia.params.XMediaResult;

import java.util.HashMap;
import java.util.List;

public class RecognitionHPose extends RecognitionBase<AFrame, byte[], Integer> {

    public NV21Frame mYUVFrame;

    public RecognitionHPose(){
        super(1);
        TAG = RecognitionHPose.class.getSimpleName();
    }

    @Override
    public boolean isSupport() {
        return xMediaManager != null && xMediaManager.isSupported(1);
    }

    @Override
    public XMediaResponse onDetect(AFrame poseFrame, HashMap<String, Object> hashMap) {
        // Returns null once release has cleared the manager, which makes Task.run clear the held
        // results.
        return xMediaManager != null ? xMediaManager.poseDetect(poseFrame, null, cameraOrientation, hashMap) : null;
    }

    @Override
    public float score(List<XMediaResult> results, Integer poseId, int width, int height) {
        // Receives the orientation-adjusted preview size from the base score method.
        return xMediaManager == null ? 0 : xMediaManager.poseScore(results, poseId, width, height, true);
    }

    @Override
    public AFrame obtainFrame(byte[] bytes, int width, int height) {
        // One NV21Frame is reused and overwritten per call, which relies on the base class running
        // only one detection at a time.
        if (mYUVFrame == null) {
            mYUVFrame = new NV21Frame(bytes,width, height);
        } else {
            mYUVFrame.data = bytes;
            mYUVFrame.width = width;
            mYUVFrame.height = height;
        }
        return mYUVFrame;
    }

    @Override
    public String[] getModelPath(String caffeModelPath, String dataPath) {
        String[] paths = new String[2];
        paths[0] = caffeModelPath;
        paths[1] = dataPath;
        return paths;
    }

    @Override
    public String obtainResult(List<XMediaResult> result) {
        return null;
    }
}
