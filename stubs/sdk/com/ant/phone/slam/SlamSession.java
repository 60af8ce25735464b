// Stand-in for the SLAM SDK session (its native library is absent): SLAM is unsupported, start fails and no frame gives a pose.
package com.ant.phone.slam;

import android.content.Context;

import com.alipay.streammedia.cvengine.slam.ORBRenderModelParams;

public class SlamSession {
    private final Context mContext;
    private SlamParams mParams;

    public SlamSession(Context context) {
        mContext = context;
    }

    public boolean supportSlam() {
        return false;
    }

    public void setSlamParams(SlamParams params) {
        mParams = params;
    }

    public boolean start() {
        return false;
    }

    public void stop() {
    }

    public SlamData process(byte[] data, int width, int height, ORBRenderModelParams params) {
        return null;
    }

    public float[] getInitMatrix() {
        return null;
    }

    public float[] getPojectMatrix() {
        return null;
    }
}
