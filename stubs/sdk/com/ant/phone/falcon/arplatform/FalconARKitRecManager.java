// Stand-in for the Falcon AR SDK's recognizer (its native engine is absent): face tracking unsupported, tracking refused, no frame recognised.
package com.ant.phone.falcon.arplatform;

import com.ant.phone.falcon.ar.brain.FrameInfo;

public class FalconARKitRecManager {
    private static final FalconARKitRecManager INSTANCE = new FalconARKitRecManager();

    public static FalconARKitRecManager getInstance() {
        return INSTANCE;
    }

    public boolean isSupportFace() {
        return false;
    }

    public boolean startTracking(FalconTrackTarget target) {
        return false;
    }

    public void startRecognize() {
    }

    public void stopRecognize() {
    }

    public void releaseFalconEngine() {
    }

    public FalconTrackObjInfo trackFrame(FrameInfo frame, Object extra) {
        return null;
    }
}
