// Stand-in for the multimedia disk cache: owns the process's DiskCache, kept in the app's preferences.
package com.alipay.multimedia.diskcache;

import android.content.Context;

public enum DiskCacheService {
    INS;

    private DiskCache mDiskCache;

    public synchronized void init(Context context) {
        if (mDiskCache == null) {
            mDiskCache = new DiskCache(context.getApplicationContext()
                    .getSharedPreferences("multimedia_disk_cache", Context.MODE_PRIVATE));
        }
    }

    public synchronized DiskCache getDiskCache() {
        return mDiskCache;
    }
}
