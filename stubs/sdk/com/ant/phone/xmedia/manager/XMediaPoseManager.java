// Stand-in for the xMedia pose/gesture/smile detector (its native engine is absent): no mode is supported, init fails, nothing is detected.
package com.ant.phone.xmedia.manager;

import com.ant.phone.xmedia.params.AFrame;
import com.ant.phone.xmedia.params.XMediaResponse;
import com.ant.phone.xmedia.params.XMediaResult;

import java.util.HashMap;
import java.util.List;

public class XMediaPoseManager {
    public boolean isSupported(int mode) {
        return false;
    }

    public boolean init(int mode, String scene, String modelId, String[] modelPaths) {
        return false;
    }

    public XMediaResponse poseDetect(AFrame frame, float[] roi, int cameraOrientation, HashMap<String, Object> options) {
        return null;
    }

    public XMediaResponse gestureDetect(AFrame frame, float[] roi, int cameraOrientation, HashMap<String, Object> options) {
        return null;
    }

    public boolean smileDetect(AFrame frame, float[] roi, int cameraOrientation, HashMap<String, Object> options) {
        return false;
    }

    public float poseScore(List<XMediaResult> results, Integer poseId, int width, int height, boolean mirror) {
        return 0f;
    }

    public float gestureScore(List<XMediaResult> results, String gestureId) {
        return 0f;
    }

    public void release() {
    }
}
