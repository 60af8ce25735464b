/*
 * Holds per-device rendering and touch settings as int fields with defaults, and fills them from
 * DeviceConfig entries whose content carries an integer after a "|" separator. Each static parse
 * method calls parseConfig on the entry and, only when that yields a value, passes it to a private
 * setter on the given instance; otherwise the current value stays. Callers read settings through
 * the getters or the public fields. updateLastTime and isNeedUpdate track whether 15 minutes have
 * passed since the last refresh.
 */
package com.alipay.android.phone.config;

import android.text.TextUtils;

import com.alipay.android.phone.utils.XLog;

/**
 * 客户端配置项设置
 *
 */
public class XRealConfig {

    public static final String TAG = "XRealConfig";

    //上次更新配置时间
    public long lastUpdateTime = 0;

    //video config
    public static final int CONFIG_OFF = 0;

    public static final int CONFIG_ON = 1;

    //OIT播放模式
    public int mConfig_OITSwitch = CONFIG_OFF;

    //业务线程渲染，同步读取OpenGL
    public static final int SYNC_RENDER_GLREAD = 0;

    //业务线程渲染，直接刷RGB数据
    public static final int SYNC_RENDER_DRAW_YUV = 1;

    //业务线程渲染开关
    public static final int SYNC_RENDER_ENABLE = 10;

    public static final int SYNC_RENDER_DISABLE = 11;

    //业务线程渲染模式
    public int mConfig_SyncRenderMode = SYNC_RENDER_GLREAD;

    //业务线程GLES20.glFinish
    public static final int ANT3D_GLFINISH_ENABLE = 1;

    public static final int ANT3D_GLFINISH_DISABLE = 0;

    //business线程渲染能力 -1：初始状态
    public int mConfig_RenderAbility = -1;


    //EGL backend, 0 default
    public static final int SYNC_RELEASE_DEFAULT = 0;

    //EGL frontend, 1 release EGL in render thread
    public static final int SYNC__RELEASE_YES = 1;

    public static final int SYNC__RELEASE_NO = 2;

    //业务线程是否释放上下文的配置
    public int mConfig_SyncReleaseEGL = SYNC_RELEASE_DEFAULT;

    public static final int ANT3D_V8_JSENGINE_ENABLE = 1;

    public static final int ANT3D_V8_JSENGINE_DISABLE = 0;

    public int m_Config_Ant3DV8JSEngine = ANT3D_V8_JSENGINE_DISABLE;

    /**
     * This pair and the release-EGL pair below use 0 for yes and 1 for no, the opposite of the V8
     * engine and GLFinish pairs.
     */
    public static final int ANT3D_RELEASE_SYNC_YES = 0;

    public static final int ANT3D_RELEASE_SYNC_NO = 1;

    public int m_Config_Ant3DReleaseSync = ANT3D_RELEASE_SYNC_YES;

    public static final int ANT3D_RELEASE_EGL_YES = 0;

    public static final int ANT3D_RELEASE_EGL_NO = 1;

    public int m_Config_ReleaseEGL = ANT3D_RELEASE_EGL_YES;

    public int m_Config_GLFinishBeforeSwapBuffer = ANT3D_GLFINISH_DISABLE;

    /**
     * 0 is independent and 1 dependent; the field defaults to dependent.
     */
    public static final int GAME_INDEPENDENT_FPS = 0;

    public static final int GAME_DEPENDENT_FPS = 1;

    public int m_Config_GameIndependentFps = GAME_DEPENDENT_FPS;

    public static final int RENDER_GAME_ASYNC_YES = 1;

    public static final int RENDER_GAME_ASYNC_NO = 0;

    public int m_Config_RenderASync = RENDER_GAME_ASYNC_NO;

    /**
     * Defaults to 1 and has no named constants; parseUVCropConfig may replace it with any integer.
     */
    public int m_Config_UVCROP = 1;

    public static final int ANT3D_CLICK_EVENT_DISTANCE_THRESHOLD = 15;

    public static final int ANT3D_CLICK_EVENT_DURATION_THRESHOLD = 800;

    /**
     * Both click settings start from the thresholds above and keep them unless a parse supplies
     * another integer; parsed values are not range-checked.
     */
    public int m_Config_Ant3DClickDistance = ANT3D_CLICK_EVENT_DISTANCE_THRESHOLD;

    public int m_Config_Ant3DClickDuration = ANT3D_CLICK_EVENT_DURATION_THRESHOLD;


    /**
     * The setters are private, so outside the class these values change only through the parse
     * methods or by writing the public fields; none of the setters validate the value.
     */
    private void setOITSwitch(int CRTVIDEO_PLAYER_VIDEOS1) {
        mConfig_OITSwitch = CRTVIDEO_PLAYER_VIDEOS1;
    }

    public boolean isOITEnable() {
        return mConfig_OITSwitch == CONFIG_ON;
    }

    private void setSyncRenderMode(int CSRENDER_DRAW) {
        this.mConfig_SyncRenderMode = CSRENDER_DRAW;
    }


    public int getSyncRenderMode() {
        return mConfig_SyncRenderMode;
    }


    private void setRenderAbility(int ANT_ABILITY_RENDER) {
        mConfig_RenderAbility = ANT_ABILITY_RENDER;
    }

    public int getRenderAbility() {
        return mConfig_RenderAbility;
    }

    private void setSyncReleaseEGLConfig(int ANT_SYNC_RELEASE_EGL) {
        mConfig_SyncReleaseEGL = ANT_SYNC_RELEASE_EGL;
    }

    public int getSyncReleaseEGLConfig() {
        return mConfig_SyncReleaseEGL;
    }

    private void setAnt3DV8JSEngineConfig(int ANT3D_JSENGINE) {
        this.m_Config_Ant3DV8JSEngine = ANT3D_JSENGINE;
    }

    public int getAnt3dV8JsengineConfig() {
        return m_Config_Ant3DV8JSEngine;
    }

    private void setAnt3DReleaseSync(int ANT3D_RELEASE_SYNC) {
        // This setter and setRenderAGameSync are the two that log the incoming value.
        XLog.d(TAG, "setAnt3DReleaseSync config = " + ANT3D_RELEASE_SYNC);
        m_Config_Ant3DReleaseSync = ANT3D_RELEASE_SYNC;
    }

    public int getAnt3DReleaseSyncConfig() {
        return m_Config_Ant3DReleaseSync;
    }

    private void setAnt3DReleaseEGLConfig(int ANT3D_RELEASE_EGL) {
        m_Config_ReleaseEGL = ANT3D_RELEASE_EGL;
    }

    public int getAnt3dReleaseEGLConfig() {
        return m_Config_ReleaseEGL;
    }

    private void setAnt3DGLFinishConfig(int GLFINISH) {
        m_Config_GLFinishBeforeSwapBuffer = GLFINISH;
    }

    public int getAnt3dGLFinishConfig() {
        return m_Config_GLFinishBeforeSwapBuffer;
    }

    private void setGameIndependentFpsConfig(int ANT3D_GAME_INDEPENDENT_FPS) {
        m_Config_GameIndependentFps = ANT3D_GAME_INDEPENDENT_FPS;
    }

    public int getGameIndependentFpsConfig() {
        return m_Config_GameIndependentFps;
    }

    private void setRenderAGameSync(int ANT3D_RENDERASYNC) {
        XLog.d(TAG, "setRenderAGameSync config = " + ANT3D_RENDERASYNC);
        m_Config_RenderASync = ANT3D_RENDERASYNC;
    }

    public int getRenderGameASyncConfig() {
        return m_Config_RenderASync;
    }

    private void setAnt3DUVCrop(int ANT3D_UVCROP) {
        m_Config_UVCROP = ANT3D_UVCROP;
    }

    public int getUVCropConfig() {
        return m_Config_UVCROP;
    }

    public void updateLastTime() {
        this.lastUpdateTime = System.currentTimeMillis();
    }

    //15分钟级别更新一次
    public boolean isNeedUpdate() {
        // True when no update is recorded (0 or negative) or more than 900000 ms (15 × 60 × 1000)
        // have passed; Math.abs also makes a clock set back by more than 15 minutes count as due.
        // Example: last 1000000, now 1900001 gives 900001, so true; now 1900000 gives exactly
        // 900000, so false.
        return lastUpdateTime <= 0 || Math.abs(System.currentTimeMillis() - lastUpdateTime) > 15 * 60 * 1000;
    }

    private void setAnt3DClickDistance(int TOUCH_DISTANCE) {
        this.m_Config_Ant3DClickDistance = TOUCH_DISTANCE;
    }

    public int getAnt3dClickDistance() {
        return m_Config_Ant3DClickDistance;
    }

    private void setAnt3DClickDuration(int TOUCH_DURATION) {
        this.m_Config_Ant3DClickDuration = TOUCH_DURATION;
    }

    public int getAnt3dClickDuration() {
        return m_Config_Ant3DClickDuration;
    }

    /**
     * 设备渲染OIT开关配置项
     */
    public static void parseOITDeviceConfig(XRealConfig config, DeviceConfig param) {
        // A null from parseConfig (null arguments, empty content, no "|", nothing after it, or a
        // non-integer) leaves the field at its current value, so defaults and earlier results
        // survive bad entries; every parse method below follows this pattern.
        Integer value = parseConfig(config, param);
        if (value != null) {
            int OITSwitch = value.intValue();
            config.setOITSwitch(OITSwitch);
        }
    }

    /**
     * 设备渲染流程
     */
    public static void parseRenderSyncConfig(XRealConfig config, DeviceConfig param) {
        Integer value = parseConfig(config, param);
        if (value != null) {
            int render_mode = value.intValue();
            // The integer is stored without checking it against SYNC_RENDER_GLREAD or
            // SYNC_RENDER_DRAW_YUV.
            config.setSyncRenderMode(render_mode);
        }
    }

    /**
     * 设备渲染能力
     */
    public static void parseRenderAbilityConfig(XRealConfig config, DeviceConfig param) {
        Integer value = parseConfig(config, param);
        if (value != null) {
            int config_value = value.intValue();
            // Replaces the -1 initial state only when a value parses, so a -1 reading means either
            // no usable entry was applied or the entry itself held -1.
            config.setRenderAbility(config_value);
        }
    }

    /**
     * 设备同步释放EGL backend
     */
    public static void parseSyncReleaseEGLConfig(XRealConfig config, DeviceConfig param) {
        Integer value = parseConfig(config, param);
        if (value != null) {
            int config_value = value.intValue();
            config.setSyncReleaseEGLConfig(config_value);
        }
    }


    /**
     * Ant3D V8 JSEngine Config
     */
    public static void parseAnt3DV8JSEngineConfig(XRealConfig config, DeviceConfig param) {
        Integer value = parseConfig(config, param);
        if (value != null) {
            int config_value = value.intValue();
            config.setAnt3DV8JSEngineConfig(config_value);
        }
    }

    /**
     * Ant3D releaseSync Config
     */
    public static void parseAnt3DReleaseSyncConfig(XRealConfig config, DeviceConfig param) {
        Integer value = parseConfig(config, param);
        if (value != null) {
            int config_value = value.intValue();
            config.setAnt3DReleaseSync(config_value);
        }
    }


    /**
     * Ant3D releaseEGL Config
     */
    public static void parseAnt3DReleaseEGLConfig(XRealConfig config, DeviceConfig param) {
        Integer value = parseConfig(config, param);
        if (value != null) {
            int config_value = value.intValue();
            config.setAnt3DReleaseEGLConfig(config_value);
        }
    }

    /**
     * Ant3D GLFinished Config
     */
    public static void parseAnt3DGLFinishConfig(XRealConfig config, DeviceConfig param) {
        Integer value = parseConfig(config, param);
        if (value != null) {
            int config_value = value.intValue();
            config.setAnt3DGLFinishConfig(config_value);
        }
    }

    /**
     * 0 selects GAME_INDEPENDENT_FPS and 1 GAME_DEPENDENT_FPS; any other integer is stored as
     * given.
     */
    public static void parseGameIndependentFpsConfig(XRealConfig config, DeviceConfig param) {
        Integer value = parseConfig(config, param);
        if (value != null) {
            int config_value = value.intValue();
            config.setGameIndependentFpsConfig(config_value);
        }
    }

    /**
     * Ant3D RenderAGameSync Config
     */
    public static void parseRenderGameASyncConfig(XRealConfig config, DeviceConfig param) {
        Integer value = parseConfig(config, param);
        if (value != null) {
            int config_value = value.intValue();
            config.setRenderAGameSync(config_value);
        }
    }

    /**
     * Ant3D UVCrop Config
     */
    public static void parseUVCropConfig(XRealConfig config, DeviceConfig param) {
        Integer value = parseConfig(config, param);
        if (value != null) {
            int config_value = value.intValue();
            config.setAnt3DUVCrop(config_value);
        }
    }

    /**
     * Ant3D ClickDistance Config
     */
    public static void parseAnt3DClickDistanceConfig(XRealConfig config, DeviceConfig param) {
        Integer value = parseConfig(config, param);
        if (value != null) {
            int config_value = value.intValue();
            config.setAnt3DClickDistance(config_value);
        }
    }

    /**
     * Ant3D ClickDuration Config
     */
    public static void parseAnt3DClickDurationConfig(XRealConfig config, DeviceConfig param) {
        Integer value = parseConfig(config, param);
        if (value != null) {
            int config_value = value.intValue();
            config.setAnt3DClickDuration(config_value);
        }
    }

    // 取配置内容中 "|" 之后的整数值，无法解析时返回null
    public static Integer parseConfig(XRealConfig config, DeviceConfig param) {
        // A null config or param, or null or empty content, gives null before any parsing.
        if (config != null && param != null
            && !TextUtils.isEmpty(param.content)) {
            String content = param.content;
            if (content.contains("|")) {
                // split takes a regex, so the pipe is escaped; only the element after the first
                // "|" is read, and trailing empty strings are dropped, so "x|" yields length 1.
                // Examples: "mode|1" gives 1, "a|2|3" gives 2, "|7" gives 7, and "a| 5" fails
                // because of the space.
                String[] contentArr = content.split("\\|");
                try {
                    if (contentArr.length > 1) {
                        return Integer.parseInt(contentArr[1]);
                    }
                } catch (Throwable e) {
                    // Catching Throwable turns a non-numeric or out-of-int-range value, such as
                    // "a|3000000000", into a logged error and a null result.
                    XLog.e(TAG, "parseConfig exp", e);
                }
                return null;
            }
        }
        return null;
    }
}
