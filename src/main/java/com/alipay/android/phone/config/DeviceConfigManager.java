/*
 * Keeps one lazily created instance that copies a fixed list of device-config strings from
 * ConfigService into the static caches of DeviceConfigUtils, and turns them into a shared
 * XRealConfig. A copy runs at most once per ten minutes unless it is forced, and it may run on
 * ThreadExecutor. A local CONFIG_CHANGE broadcast forces an asynchronous copy, and the first
 * getXrealConfig call forces a synchronous one. When XRealConfig reports it is stale,
 * getXrealConfig reads each key's DeviceConfig and hands it to the matching XRealConfig parser. In
 * independent mode no receiver is registered and nothing is fetched.
 */
package com.alipay.android.phone.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.android.phone.track.ThreadExecutor;
import com.alipay.android.phone.utils.XLog;
import com.alipay.android.phone.wallet.ant3d.widget.IndependentState;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * <p>
 * Decription：根据设备信息获取配置
 * </p>
 */

public class DeviceConfigManager {
    public static final String TAG = "DeviceConfigManager";

    /**
     * ConfigChangeReceiver compares the broadcast action with this string, ignoring case.
     */
    public static final String CONFIG_CHANGE_ACTION = "com.alipay.mobile.client.CONFIG_CHANGE";

    //OpenglES渲染能力
    public static final String AR_GPU_ABILITY_LIST = "AR_GPU_ABILTIY_LIST";

    //OIT算法开关
    public static final String AR_OIT_WHITE_LIST = "AR_OIT_WHITE_LIST";

    //同步渲染开关
    public static final String  AR_SYNC_RENDER_LIST = "AR_SYNC_RENDER_LIST";

    //同步EGL释放
    public static final String AR_EGL_RELESE_SYNC_LIST = "AR_EGL_RELESE_SYNC_LIST";

    //Game渲染异步开关
    public static final String AR_RENDER_GAME_SYNC_LIST = "AR_RENDER_GAME_SYNC_LIST";

    //3D模型渲染资源释放同步开关
    public static final String AR_ANT3D_RELEASE_SYNC_LIST = "AR_ANT3D_RELEASE_SYNC_LIST";

    //3D V8 JSEngine
    public static final String AR_ANT3D_V8_JSENGINE_LIST = "AR_ANT3D_V8_JSENGINE_LIST";

    //3D模型渲染EGL资源释放
    public static final String AR_ANT3D_RELEASE_EGL_LIST = "AR_ANT3D_RELEASE_EGL_LIST";

    //3D模型渲染GL资源释放
    public static final String AR_ANT3D_GLFINISH_LIST = "AR_ANT3D_GLFINISH_LIST";

    //Game独立渲染fps
    public static final String AR_GAME_INDEPENDENT_FPS = "AR_GAME_INDEPENDENT_FPS";

    //3D点击阈值
    public static final String AR_ANT3D_CLICK_EVENT_DISTANCE = "AR_ANT3D_CLICK_EVENT_DISTANCE";

    //3D点击delay时间
    public static final String AR_ANT3D_CLICK_EVENT_DURATION = "AR_ANT3D_CLICK_EVENT_DURATION";

    //3DUVCrop
    public static final String AR_ANT3D_UV_CROP = "AR_ANT3D_UV_CROP";

    /**
     * updateConfigInner fetches and caches exactly these keys, in this order, so a new key must be
     * added here or ConfigService is never asked for it; getXrealConfig reads its keys separately
     * and does not use this array.
     */
    public static final String[] deviceConfigKeys = new String[]{AR_GPU_ABILITY_LIST, AR_OIT_WHITE_LIST,
            AR_SYNC_RENDER_LIST, AR_EGL_RELESE_SYNC_LIST, AR_RENDER_GAME_SYNC_LIST, AR_ANT3D_RELEASE_SYNC_LIST, AR_ANT3D_V8_JSENGINE_LIST,AR_ANT3D_RELEASE_EGL_LIST,
            AR_ANT3D_GLFINISH_LIST, AR_GAME_INDEPENDENT_FPS, AR_ANT3D_CLICK_EVENT_DISTANCE, AR_ANT3D_CLICK_EVENT_DURATION, AR_ANT3D_UV_CROP};

    public static class ConfigChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or any other action is ignored; a match forces an asynchronous refresh
            // that bypasses the ten-minute gap.
            if(intent != null && CONFIG_CHANGE_ACTION.equalsIgnoreCase(intent.getAction())){
                XLog.i(TAG, "ConfigChangeReceiver has changed");
                DeviceConfigManager.getInstance().updateConfig(true, true);
            }
        }
    }

    /**
     * Created once inside getInstance and then reused.
     */
    public static DeviceConfigManager mInstance =  null;

    /**
     * Becomes true only after one full pass of updateConfigInner has found ConfigService; volatile
     * so a write from the ThreadExecutor thread is seen by getXrealConfig on another thread.
     */
    public volatile boolean updateConfigYet = false;

    public DeviceConfigManager(){
        // In independent mode the constructor returns before touching the launcher context, so no
        // config-change receiver is ever registered.
        if(IndependentState.independent()){
            return;
        }
        // The receiver is registered on the application-wide local broadcast manager, so it lives
        // as long as the process; since getInstance builds one instance, one receiver is
        // registered.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
        if(localBroadcastManager != null){
            localBroadcastManager.registerReceiver(new ConfigChangeReceiver(), new IntentFilter(CONFIG_CHANGE_ACTION));
        }
    }

    /*
     * 设置GPU信息，用于按GPU匹配设备配置
     * */
    public void initGpuInfo(String glRender, String glVendor) {
        // These static values are read by DeviceConfigUtils.parseLevelGpu, so they must be set
        // before any level-"6" entry is parsed; a DeviceConfig that is already cached is not
        // parsed again until it is marked for update.
        DeviceConfigUtils.glRender = glRender;
        DeviceConfigUtils.glVendor = glVendor;
    }

    /**
     * 配置是否需要更新
     * @return true - 需要更新；false - 时间间隔过短，不需要更新
     */
    private boolean isNeedUpdate() {
        // 如果从来没有更新过配置信息的话，直接返回true
        boolean needUpdate = lastUpdateTime <= 0;
        // 超过10分钟才更新一次配置信息
        if (!needUpdate) {
            // The gap must exceed 600,000 ms; for example, a last update at 1,000,000 and a
            // current time of 1,600,001 gives 600,001, so an update is needed, while exactly
            // 1,600,000 is not enough; the absolute value also lets a clock that moved backwards
            // by more than ten minutes trigger an update.
            needUpdate = (Math.abs(System.currentTimeMillis() - lastUpdateTime) > (10*60*1000));
        }
        return needUpdate;
    }

    /**
     * Zero means no successful fetch yet; it is set only after ConfigService was found and every
     * key was processed.
     */
    public long lastUpdateTime = 0;
    /**
     * 更新配置内容
     *
     * @param isAsync true 异步更新，false 同步更新
     */
    public void updateConfig(boolean isAsync) {
        // Public callers cannot force an update, so this path is always subject to the ten-minute
        // gap.
        updateConfig(isAsync, false);
    }

    /**
     * Double-checked creation: the class lock is taken only while no instance exists, and the
     * second null check stops two racing threads from both constructing one.
     */
    public static DeviceConfigManager getInstance(){
        if(mInstance == null){
            synchronized (DeviceConfigManager.class) {
                if(mInstance == null) {
                    mInstance = new DeviceConfigManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 更新配置内容
     *
     * @param isAsync          true 异步更新，false 同步更新
     * @param isForceUpdate    true 强制更新，false 可以忽略更新（距离上次更新较短）
     */
    private void updateConfig(boolean isAsync, boolean isForceUpdate) {
        if(IndependentState.independent()){
            return;
        }
        // A forced call skips the time check entirely; an unforced call within ten minutes of the
        // last fetch only logs the gap.
        if(!isNeedUpdate() && !isForceUpdate) {
            XLog.w(TAG, "need not update : gap = " + Math.abs(System.currentTimeMillis() - lastUpdateTime));
            return;
        }

        // With isAsync the caller returns before the caches are filled; the synchronous branch
        // blocks the calling thread until the fetch ends.
        if (isAsync) {
            ThreadExecutor.asyncExecute(new Runnable() {
                @Override
                public void run() {
                    updateConfigInner();
                }
            });
        } else {
            updateConfigInner();
        }
    }

    private void updateConfigInner() {
        try {
            // If ConfigService cannot be found, nothing changes and lastUpdateTime stays as it
            // was, so the next call tries again right away.
            ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(
                    ConfigService.class.getName());
            if (configService != null) {
                XLog.d(TAG, "updateConfigInner");
                for (String key : deviceConfigKeys) {
                    String value = configService.getConfig(key);
                    XLog.d(TAG, "getConfig: key " + key + ", value " + value);
                    // A null value is not stored, so any content cached earlier for that key stays
                    // in place.
                    if (value != null) {
                        DeviceConfigUtils.putConfigContent(key, value);
                    }
                    // The parsed DeviceConfig is marked stale even when the raw value is null or
                    // unchanged, so the next getDeviceConfig parses it again.
                    DeviceConfigUtils.setDeviceConfigNeedUpdate(key);
                }
                // An exception in the loop skips both assignments, so the flag and the timestamp
                // change only after a pass that finished.
                updateConfigYet = true;
                lastUpdateTime = System.currentTimeMillis();
            }
        } catch (Throwable e) {
            // Any Throwable, including one from ConfigService, is logged and swallowed, so callers
            // never see a fetch failure.
            XLog.e(TAG, "updateConfigInner", e);
        }
    }

    /**
     * Cached result of getXrealConfig, created lazily and refilled in place rather than replaced.
     */
    public XRealConfig mXrealConfig = null ;
    /**
     * 获取3D模型加载配置信息
     */
    public XRealConfig getXrealConfig() {
        // The object is created before the independent-mode check, so even in that mode callers
        // get a non-null config with its default values.
        if(null == mXrealConfig)
        {
            mXrealConfig = new XRealConfig();
        }
        if(IndependentState.independent()){
            return mXrealConfig;
        }
        //如果配置项为空，去后台拉取配置
        if(!updateConfigYet)
        {
            XLog.d(TAG,"Config is empty, update config now");
            // The first fetch is forced and synchronous, so the caches are filled before the
            // parsing below reads them; this runs on the caller's thread.
            updateConfig(false, true);
        }

        // XRealConfig decides its own staleness; when it is fresh, no DeviceConfig is read or
        // parsed.
        if(mXrealConfig.isNeedUpdate() == false)
        {
            return mXrealConfig;
        }

        // Keys are parsed one after another, and getDeviceConfig may return null when a key has no
        // usable entry; an exception stops the later parsers, so those fields keep their earlier
        // or default values.
        try {
            //oit算法开关
            DeviceConfig oitConfig = DeviceConfigUtils.getDeviceConfig(AR_OIT_WHITE_LIST);
            XRealConfig.parseOITDeviceConfig(mXrealConfig, oitConfig);
            XLog.d(TAG, "getXrealConfig oitConfig = " + oitConfig);

            //同步渲染开关
            DeviceConfig renderSyncConfig = DeviceConfigUtils.getDeviceConfig(AR_SYNC_RENDER_LIST);
            XRealConfig.parseRenderSyncConfig(mXrealConfig,renderSyncConfig);
            XLog.d(TAG, "getXrealConfig renderSyncConfig = " + renderSyncConfig);

            //openglES能力
            DeviceConfig renderAbilityConfig = DeviceConfigUtils.getDeviceConfig(AR_GPU_ABILITY_LIST);
            XRealConfig.parseRenderAbilityConfig(mXrealConfig,renderAbilityConfig);
            XLog.d(TAG, "getXrealConfig renderAbilityConfig = " + renderAbilityConfig);

            //EGL释放开关设置
            DeviceConfig syncRelaseEGLConfig = DeviceConfigUtils.getDeviceConfig(AR_EGL_RELESE_SYNC_LIST);
            XRealConfig.parseSyncReleaseEGLConfig(mXrealConfig, syncRelaseEGLConfig);
            XLog.d(TAG, "getXrealConfig syncRelaseEGLConfig = " + syncRelaseEGLConfig);

            //game异步加载开关设置
            DeviceConfig renderGameSyncConfig = DeviceConfigUtils.getDeviceConfig(AR_RENDER_GAME_SYNC_LIST);
            XRealConfig.parseRenderGameASyncConfig(mXrealConfig, renderGameSyncConfig);
            XLog.d(TAG, "getXrealConfig renderGameSyncConfig = " + renderGameSyncConfig);

            //3D模型加载异步资源释放开关设置
            DeviceConfig ant3dReleaseSyncConfig = DeviceConfigUtils.getDeviceConfig(AR_ANT3D_RELEASE_SYNC_LIST);
            XRealConfig.parseAnt3DReleaseSyncConfig(mXrealConfig,ant3dReleaseSyncConfig);
            XLog.d(TAG, "getXrealConfig ant3dReleaseSyncConfig = " + ant3dReleaseSyncConfig);

            //V8 JS Engine
            DeviceConfig ant3dV8JSEngineConfig = DeviceConfigUtils.getDeviceConfig(AR_ANT3D_V8_JSENGINE_LIST);
            XRealConfig.parseAnt3DV8JSEngineConfig(mXrealConfig, ant3dV8JSEngineConfig);
            XLog.d(TAG, "getXrealConfig ant3dV8JSEngineConfig = " + ant3dV8JSEngineConfig);

            //3D模型加载阻塞GPU释放 EGL开关设置
            DeviceConfig ant3dReleaseConfig = DeviceConfigUtils.getDeviceConfig(AR_ANT3D_RELEASE_EGL_LIST);
            XRealConfig.parseAnt3DReleaseEGLConfig(mXrealConfig,ant3dReleaseConfig);
            XLog.d(TAG, "getXrealConfig ant3dReleaseConfig = " + ant3dReleaseConfig);

            //3D模型加载阻塞CPU GLFinish 资源释放开关设置
            DeviceConfig ant3dGlFinishConfig = DeviceConfigUtils.getDeviceConfig(AR_ANT3D_GLFINISH_LIST);
            XRealConfig.parseAnt3DGLFinishConfig(mXrealConfig, ant3dGlFinishConfig);
            XLog.d(TAG, "getXrealConfig ant3dGlFinishConfig = " + ant3dGlFinishConfig);

            //game独立渲染fps开关
            DeviceConfig antGameIndependentConfig = DeviceConfigUtils.getDeviceConfig(AR_GAME_INDEPENDENT_FPS);
            XRealConfig.parseGameIndependentFpsConfig(mXrealConfig, antGameIndependentConfig);
            XLog.d(TAG, "getXrealConfig antGameIndependentConfig = " + antGameIndependentConfig);

            //3D点击阈值开关
            DeviceConfig ant3dClickDistanceConfig = DeviceConfigUtils.getDeviceConfig(AR_ANT3D_CLICK_EVENT_DISTANCE);
            XRealConfig.parseAnt3DClickDistanceConfig(mXrealConfig, ant3dClickDistanceConfig);
            XLog.d(TAG, "getXrealConfig ant3dClickDistanceConfig = " + ant3dClickDistanceConfig);

            //3D点击delay时间开关
            DeviceConfig ant3dClickDurationConfig = DeviceConfigUtils.getDeviceConfig(AR_ANT3D_CLICK_EVENT_DURATION);
            XRealConfig.parseAnt3DClickDurationConfig(mXrealConfig, ant3dClickDurationConfig);
            XLog.d(TAG, "getXrealConfig ant3dClickDurationConfig = " + ant3dClickDurationConfig);

            //3D模型UVCrop
            DeviceConfig uvCropConfig = DeviceConfigUtils.getDeviceConfig((AR_ANT3D_UV_CROP));
            XRealConfig.parseUVCropConfig(mXrealConfig, uvCropConfig);
            XLog.d(TAG, "getXrealConfig parseUVCropConfig = " + uvCropConfig);

        }catch (Exception e)
        {
            //抛出exception,取默认值
            XLog.e(TAG, "getXrealConfig exception", e);
        }
        // The time is stamped even after an exception, so a failed pass is not retried until
        // XRealConfig next reports it needs an update.
        mXrealConfig.updateLastTime();
        return mXrealConfig;
    }
}
