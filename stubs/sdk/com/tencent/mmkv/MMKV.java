// Stand-in for Tencent MMKV, whose JNI library can't load on the JVM: the same calls, kept in one properties file per store.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Unlike MMKV, this class does not implement SharedPreferences or its Editor, so an instance can't
 * be passed where SharedPreferences is expected; getString and putString are plain methods here.
 */
public class MMKV {
    private static String rootDir;
    private static final Map<String, MMKV> stores = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ignored) {
                // an unreadable store starts empty, as a new one would
            }
        }
    }

    public static String initialize(Context context) {
        if (rootDir == null) rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default", null);
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, null);
    }

    public static synchronized MMKV mmkvWithID(String mmapID, String rootPath) {
        if (rootPath == null && rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        File dir = new File(rootPath != null ? rootPath : rootDir);
        File file = new File(dir, mmapID + ".properties");
        MMKV kv = stores.get(file.getAbsolutePath());
        if (kv == null) {
            kv = new MMKV(file);
            stores.put(file.getAbsolutePath(), kv);
        }
        return kv;
    }

    /**
     * Each change rewrites the whole properties file, and a write error gives false, unlike MMKV,
     * which updates a memory-mapped file in place.
     */
    private synchronized boolean put(String key, String value) {
        if (value == null) values.remove(key);
        else values.setProperty(key, value);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, Integer.toString(value));
    }

    public boolean encode(String key, long value) {
        return put(key, Long.toString(value));
    }

    public boolean encode(String key, boolean value) {
        return put(key, Boolean.toString(value));
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public synchronized String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public String getString(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    public MMKV putString(String key, String value) {
        put(key, value);
        return this;
    }

    /**
     * This is empty here, unlike MMKV, which drops its in-memory copy and reloads the file on the
     * next access.
     */
    public void clearMemoryCache() {
        // values are read from the file once and kept; nothing else is cached
    }

    public synchronized void clearAll() {
        values.clear();
        file.delete();
    }
}
