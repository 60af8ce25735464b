// Stand-in for the CV engine's native hand tracker (its native library is absent): every call fails with CVNativeException.
package com.alipay.streammedia.cvengine;

import com.alipay.streammedia.cvengine.poseData.RectInfo;

public class CVNativeEngineApi {
    private static CVNativeException unavailable() {
        return new CVNativeException("cv engine native library not available");
    }

    public static void loadLibrariesOnce(Object libraryLoader) throws CVNativeException {
        throw unavailable();
    }

    public static void HandTrackerInit_CV(byte[] data, int width, int height, int stride, RectInfo box) throws CVNativeException {
        throw unavailable();
    }

    public static RectInfo TrackHand_CV(byte[] data, int width, int height, int stride) throws CVNativeException {
        throw unavailable();
    }

    public static void handTrackerUninit_CV() throws CVNativeException {
        throw unavailable();
    }
}
