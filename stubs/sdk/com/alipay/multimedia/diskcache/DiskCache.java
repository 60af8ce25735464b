// Stand-in for the multimedia disk cache: an index from key to cached file, with an expiry time.
package com.alipay.multimedia.diskcache;

import android.content.SharedPreferences;

import com.alipay.multimedia.diskcache.model.FileCacheModel;

import org.json.JSONException;
import org.json.JSONObject;

public class DiskCache {
    private final SharedPreferences mIndex;

    DiskCache(SharedPreferences index) {
        mIndex = index;
    }

    public synchronized FileCacheModel get(String key) {
        String json = mIndex.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            FileCacheModel model = new FileCacheModel();
            model.key = key;
            model.path = o.optString("path", null);
            model.type = o.optInt("type");
            model.fileSize = o.optLong("fileSize");
            model.businessId = o.optString("businessId", null);
            model.expiredTime = o.optLong("expiredTime");
            if (model.expiredTime > 0 && model.expiredTime < System.currentTimeMillis() / 1000) {
                remove(key);
                return null;
            }
            return model;
        } catch (JSONException e) {
            remove(key);
            return null;
        }
    }

    /**
     * expiredTime is in seconds since the epoch; 0 or less never expires.
     */
    public synchronized boolean save(String key, String path, int type, long fileSize, Object extra,
                                     String businessId, long expiredTime) {
        try {
            JSONObject o = new JSONObject();
            o.put("path", path);
            o.put("type", type);
            o.put("fileSize", fileSize);
            o.put("businessId", businessId);
            o.put("expiredTime", expiredTime);
            return mIndex.edit().putString(key, o.toString()).commit();
        } catch (JSONException e) {
            return false;
        }
    }

    public synchronized boolean remove(String key) {
        return mIndex.edit().remove(key).commit();
    }
}
