// Stand-in for the AR SLAM bundle's config (the native SLAM library is absent): SLAM support level 0 (none), image tracking unsupported, YUV sync mode off.
package com.alipay.android.phone.slam;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private volatile String mGLRenderer;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public static boolean isRenderSyncYUVMode() {
        return false;
    }

    public static final int SLAM_NOT_SUPPORTED = 0;

    /**
     * The device's SLAM support level; 0 means none.
     */
    public int supportSlam() {
        return SLAM_NOT_SUPPORTED;
    }

    public boolean supportTrack() {
        return false;
    }

    public boolean isSlamBundleExist() {
        return false;
    }

    public void setGLRenderer(String renderer) {
        mGLRenderer = renderer;
    }
}
