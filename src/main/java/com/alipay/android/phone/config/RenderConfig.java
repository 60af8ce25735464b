/*
 * Answers device-capability questions by matching the lower-cased Build.MANUFACTURER and
 * Build.MODEL against small static tables, and by classifying a GPU renderer string. Each table
 * maps a lower-cased manufacturer to one lower-cased model string and is filled once in the static
 * initializer. A lookup first needs the manufacturer key, then compares the model.
 * supportNormalRender and isLowPerformance wrap the list checks, catch any Throwable and fall back
 * to a fixed answer; isLongTouchSlot guards itself. All state is static and shared by every
 * caller.
 */
package com.alipay.android.phone.config;

import android.os.Build;

import com.alipay.android.phone.utils.XLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 机型能力
 */
public class RenderConfig {

    public static final String TAG = "RenderConfig";

    // 黑名单
    public static Map<String, String> sBlackMap = new HashMap<>();

    /**
     * Keyed by lower-case manufacturer; because the value is a single String, a second put for the
     * same manufacturer replaces the earlier model instead of adding one.
     */
    public static Map<String, String> sLowPerformance = new HashMap<>();

    // 高GPU
    public static List<String> sHighGPU = new ArrayList<>();

    public static Map<String, String> sLongTouchSlot = new HashMap<>();

    public static String[] sHighGPUArray = new String[]{
            "PowerVR Rogue Marlowe",
            "PowerVR Rogue G6200"
    };

    public static final int BEAUTY_PREVIEW_WIDTH = 540;
    public static final int BEAUTY_PREVIEW_WIDTH_HIGH = 720;

    static {
        // xiaomi 5c
        sBlackMap.put("xiaomi", "MI 5C".toLowerCase());
        sLowPerformance.put("xiaomi", "2014813".toLowerCase());
        sLowPerformance.put("vivo", "X3L".toLowerCase());
        // Copies the array's entries into the ArrayList, so isHighGPU looks in sHighGPU, which
        // needs an exact, case-sensitive match on the whole renderer string.
        sHighGPU.addAll(Arrays.asList(sHighGPUArray));
        // 厂商名按小写匹配
        sLongTouchSlot.put("huawei", "LON-AL00".toLowerCase());
        sLongTouchSlot.put("vivo", "v7".toLowerCase());
    }

    /**
     * 机型是否在黑名单列表中
     */
    public static boolean inBlackList() {
        boolean ilInBalcklist = false;
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        if (sBlackMap.containsKey(manufacturer)) {
            String model = Build.MODEL.toLowerCase();
            String illegalModle = sBlackMap.get(manufacturer);
            // Requires an exact match, unlike the low-performance and long-touch checks, which use
            // contains.
            if (model.equals(illegalModle)) {
                ilInBalcklist = true;
            }
        }

        XLog.d(TAG, "inBlackList: " + ilInBalcklist + ", [" + Build.MANUFACTURER + "#" + Build.MODEL + "]");
        return ilInBalcklist;
    }

    public static boolean inLowPerformanceList() {
        boolean low = false;
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        if (sLowPerformance.containsKey(manufacturer)) {
            String model = Build.MODEL.toLowerCase();
            String lowModle = sLowPerformance.get(manufacturer);
            // Tests whether the stored string contains the device model, so the listed model and
            // any model that is a substring of it both match: "x3l" matches "x3l", and so would
            // "x3".
            if (lowModle.contains(model)) {
                low = true;
            }
        }

        XLog.d(TAG, "inLowPerformanceList: " + low + ", [" + Build.MANUFACTURER + "#" + Build.MODEL + "]");
        return low;
    }

    /**
     *
     * 是否支持普通模式还是慢速模式
     *
     * @return true支持普通模式
     */
    public static boolean supportNormalRender() {
        try {
            // Inverted: a blacklisted device gets false (slow mode), and if the check throws,
            // control falls through to true.
            return !inBlackList();
        } catch (Throwable throwable) {
            XLog.e(TAG, "supportNormalRender error", throwable);
        }

        return true;
    }

    public static boolean isLowPerformance() {
        try {
            return inLowPerformanceList();
        } catch (Throwable throwable) {
            XLog.e(TAG, "isLowPerformance error", throwable);
        }
        return false;
    }

    /**
     * 判断是否为高端GPU：在高端列表中，或Adreno型号不低于510
     */
    public static boolean isHighGPU(String gl_main_gpu) {
        if (gl_main_gpu == null) {
            return false;
        }

        if (sHighGPU.contains(gl_main_gpu)) {
            return true;
        }

        if (gl_main_gpu.contains("Adreno (TM)")) {
            try {
                // Example: "Adreno (TM) 530" becomes " 530", trims to 530 and passes; "Adreno (TM)
                // 506" gives 506 and ends in false; a non-numeric remainder throws
                // NumberFormatException, which is logged and also ends in false.
                gl_main_gpu = gl_main_gpu.replace("Adreno (TM)", "");
                int gpu = Integer.parseInt(gl_main_gpu.trim());
                if (gpu >= 510) {
                    return true;
                }
            } catch (Throwable e) {
                XLog.e(TAG, "isHighGPU exception = " + e);
            }
        }

        return false;
    }

    public static boolean isLongTouchSlot() {
        boolean longTouchSlot = false;
        // Only Exception is caught here, so an Error would propagate; after a caught exception the
        // result stays false.
        try {
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            if (sLongTouchSlot.containsKey(manufacturer)) {
                String model = Build.MODEL.toLowerCase();
                String longSlotModle = sLongTouchSlot.get(manufacturer);
                if (longSlotModle.contains(model)) {
                    longTouchSlot = true;
                }
            }

            XLog.d(TAG, "isLongTouchSlot: " + longTouchSlot + ", [" + Build.MANUFACTURER + "#" + Build.MODEL + "]");
        } catch (Exception e) {
            XLog.e(TAG, "isLongTouchSlot exception = " + e);
        }

        return longTouchSlot;
    }
}
