// Stand-in for the AR benchmark reporter: collects timings and values per group and logs them when a group is reported.
package com.alipay.android.phone.stat;

import android.hardware.Sensor;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Ant3DBenchmark {
    private static final String TAG = "Ant3DBenchmark";
    private static final Map<String, Map<String, Object>> sGroups = new LinkedHashMap<>();

    private static synchronized void put(String group, String key, Object value) {
        Map<String, Object> values = sGroups.get(group);
        if (values == null) {
            values = new LinkedHashMap<>();
            sGroups.put(group, values);
        }
        values.put(key, value);
    }

    public static void putLong(String group, String key, long value) {
        put(group, key, value);
    }

    public static void putInt(String group, String key, int value) {
        put(group, key, value);
    }

    public static void putString(String group, String key, String value) {
        put(group, key, value);
    }

    public static void putBoolean(String group, String key, boolean value) {
        put(group, key, value);
    }

    public static synchronized void reset() {
        sGroups.clear();
    }

    private static synchronized void report(String group) {
        Log.i(TAG, group + sGroups.get(group));
    }

    public static void reportEngine() {
        report("video_engine_");
    }

    public static void reportRender() {
        report("video_render_");
    }

    public static void reportView() {
        report("video_view_");
    }

    public static void reportGyroscope(Sensor sensor) {
        Log.i(TAG, "gyroscope " + (sensor == null ? "none" : sensor.getName() + " " + sensor.getVendor()));
    }

    private static synchronized void recordSpan(String group, String beginKey, String endKey, String spanKey) {
        Map<String, Object> values = sGroups.get(group);
        if (values != null && values.get(beginKey) instanceof Long && values.get(endKey) instanceof Long) {
            values.put(spanKey, (Long) values.get(endKey) - (Long) values.get(beginKey));
        }
    }

    public static void recEngineRenderTime() {
        recordSpan("video_engine_", "engine_draw_begin", "engine_draw_end", "engine_draw_time");
    }

    public static void recCamRenderTime() {
        recordSpan("video_render_", "cam_draw_begin", "cam_swap_end", "cam_render_time");
    }

    public static void recModRenderTime() {
        recordSpan("video_render_", "mod_draw_begin", "mod_swap_end", "mod_render_time");
    }
}
