/*
 * Works out how well the device GPU can handle 3D rendering, as an integer level. getRenderAbility
 * first calls guaranteeGLInfo so that GL renderer and vendor strings are loaded. It then prefers a
 * level from device config, falls back to parsing the renderer string in getLocalLevel, and
 * finally uses a low-end-device check. guaranteeGLInfo checks the DeviceConfigUtils fields, then
 * shared preferences, and only then queries GLES through a temporary offscreen EGL context on a
 * scheduler thread, caching the result; the caller waits at most one second for it.
 */
package com.alipay.android.phone.wallet.ant3d.widget;

import android.opengl.GLES20;
import android.text.TextUtils;

import com.alipay.android.phone.config.DeviceConfigManager;
import com.alipay.android.phone.config.DeviceConfigUtils;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.android.phone.utils.XLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.multimedia.gles.EglCore;
import com.alipay.multimedia.gles.OffscreenSurface14;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class Ant3DConfig {
    public static final String TAG = "Ant3DConfig";

    /**
     * Local logic here only produces LEVEL_1 to LEVEL_3, while a non-negative config level is
     * passed through unchanged.
     */
    public static class RenderAbility {
        public static final int LEVEL_0 = 0;
        public static final int LEVEL_1 = 1;
        public static final int LEVEL_2 = 2;
        public static final int LEVEL_3 = 3;
    }

    /**
     * Preference group and keys that cache the queried renderer and vendor, so later runs can skip
     * the EGL query.
     */
    public static final String SP_GROUP = "group_ant3d";
    public static final String KEY_RENDER = "gl_render";
    public static final String KEY_VENDOR = "gl_vendor";

    /**
     * check gpu ability.
     */
    public static int getLocalLevel() {
        // A result of -1 means unknown, and getRenderAbility then falls back to the low-end-device
        // check.
        String glRender = DeviceConfigUtils.glRender;
        if (TextUtils.isEmpty(glRender)) {
            XLog.i(TAG, "getLocalLevel glRender empty");
            return -1;
        }
        int level = -1;
        try {
            // Example: "Adreno (TM) 540" becomes "540", and 540 >= 530 gives LEVEL_3, while
            // "Adreno (TM) 506" stays -1.
            if (glRender.contains("Adreno (TM)")) {
                String num = glRender.replace("Adreno (TM)", "").trim();
                int version = Integer.parseInt(num);
                if (version >= 530) {
                    level = RenderAbility.LEVEL_3;
                }
            } else if (glRender.contains("Mali-G")) {
                String num = glRender.replace("Mali-G", "").trim();
                // Example: "Mali-G72 MP3" becomes "72 MP3", "M" is at index 3, so "72" is parsed
                // and 72 >= 71 gives LEVEL_3; "Mali-G71" has no "M", so the whole "71" is parsed.
                int mIndex = num.indexOf("M");
                String realNum = mIndex > 0 ? num.substring(0, mIndex).trim() : num;
                int version = Integer.parseInt(realNum);
                if (version >= 71) {
                    level = RenderAbility.LEVEL_3;
                }
            }
        } catch (Throwable e) {
            XLog.e(TAG, "checkGPUAbility error", e);
        }
        XLog.i(TAG, "getLocalLevel level = " + level);

        return level;
    }

    public static int getRenderAbility() {
        // Must run before the config and renderer string are read, so the GL info is filled in
        // where possible.
        guaranteeGLInfo();

        int renderAbility;

        int configLevel = DeviceConfigManager.getInstance().getXrealConfig().getRenderAbility();
        XLog.i(TAG, "getRenderAbility configLevel = " + configLevel);
        // A non-negative config level always wins over the local renderer parse.
        if (configLevel >= 0) {
            renderAbility = configLevel;
        } else {
            renderAbility = getLocalLevel();
        }

        // With neither source giving a level, low-end devices get LEVEL_1 and others LEVEL_2, so
        // this path never yields LEVEL_3.
        if (renderAbility < 0) {
            boolean isLowDevice = LoggerFactory.getLogContext().isLowEndDevice();
            XLog.i(TAG, "getRenderAbility isLowDevice = " + isLowDevice);

            if (isLowDevice) {
                renderAbility = RenderAbility.LEVEL_1;
            } else {
                renderAbility = RenderAbility.LEVEL_2;
            }
        }
        return renderAbility;
    }

    public static void guaranteeGLInfo() {
        long startTime = System.currentTimeMillis();
        // The fast path needs both strings; if only one is present, the cache is checked next.
        if (!TextUtils.isEmpty(DeviceConfigUtils.glRender) && !TextUtils.isEmpty(DeviceConfigUtils.glVendor)) {
            XLog.i(TAG, "guaranteeGLInfo ok");
            return;
        }
        final MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        final APSharedPreferences spm = SharedPreferencesManager.getInstance(microApplicationContext.getApplicationContext(), SP_GROUP);
        final String spRender = spm.getString(KEY_RENDER, "");
        final String spVendor = spm.getString(KEY_VENDOR, "");
        XLog.i(TAG, "guaranteeGLInfo sp glRender = " + spRender + " glVendor = " + spVendor);
        // Both cached values must be non-empty, otherwise execution falls through to the live EGL
        // query.
        if (!TextUtils.isEmpty(spRender) && !TextUtils.isEmpty(spVendor)) {
            DeviceConfigManager.getInstance().initGpuInfo(spRender, spVendor);
            XLog.i(TAG, "guaranteeGLInfo sp return ");
            return;
        }
        // Holding the class lock serializes concurrent callers that reach the EGL query.
        synchronized (Ant3DConfig.class) {
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            TaskScheduleService scheduleService = (TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());
            scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {
                @Override
                public void run() {
                    OffscreenSurface14 surface = null;
                    EglCore core = null;
                    try {
                        // call egl for info
                        core = new EglCore(null, 1);
                        surface = new OffscreenSurface14(core, 1, 1);
                        surface.makeCurrent();
                        String glRenderer = "";
                        String glVendor = "";
                        boolean putSuccess = false;
                        glRenderer = GLES20.glGetString(GLES20.GL_RENDERER);
                        glVendor = GLES20.glGetString(GLES20.GL_VENDOR);

                        // Values are cached and pushed to DeviceConfigManager only when both
                        // strings are non-empty.
                        if (!TextUtils.isEmpty(glRenderer) && !TextUtils.isEmpty(glVendor)) {
                            spm.putString(KEY_RENDER, glRenderer);
                            spm.putString(KEY_VENDOR, glVendor);
                            putSuccess = spm.commit();
                            DeviceConfigManager.getInstance().initGpuInfo(glRenderer, glVendor);
                        }
                        XLog.i(TAG, "guaranteeGLInfo egl get renderer = " + glRenderer
                                + " vendor = " + glVendor + " comited = " + putSuccess);
                    } catch (Throwable ep) {
                        XLog.e(TAG, "guaranteeGLInfo egl error ", ep);
                    } finally {
                        try {
                            if (surface != null) {
                                surface.release();
                            }
                            if (core != null) {
                                core.release();
                            }
                        } catch (Throwable err) {
                            XLog.e(TAG, "guaranteeGLInfo egl release error ", err);
                        }
                        countDownLatch.countDown();
                    }
                }
            });
            try {
                // The await result is ignored, so after a 1000 ms timeout the method returns with
                // GL info possibly still missing, while the task may finish later.
                countDownLatch.await(1000, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                XLog.e(TAG, "guaranteeGLInfo wait timeout", e);
            }
        }
        XLog.i(TAG, "guaranteeGLInfo timeCoast = " + (System.currentTimeMillis() - startTime));
    }
}
