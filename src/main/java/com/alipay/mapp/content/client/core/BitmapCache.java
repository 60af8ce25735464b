/*
 * Keeps decoded bitmaps keyed by URL in one process-wide LRU cache. Entries are sized in
 * kilobytes, so eviction follows memory use rather than entry count. Callers store with add, read
 * with get and drop everything with clear.
 */
package com.alipay.mapp.content.client.core;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 图片缓存类 考虑用单例模式，因为这是一个缓存
 */

public enum BitmapCache {
    INS;
    public LruCache<String, Bitmap> bitmapLruCache;

    private BitmapCache() {
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // The limit is one sixteenth of the heap limit. For example, a 256 MB heap is 262144 KB,
        // which gives about 16384 KB of bitmaps.
        int cacheSize = maxMemory / 16;
        bitmapLruCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            public void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
            }

            @Override
            public int sizeOf(String key, Bitmap bitmap) {
                // This must use the same unit as cacheSize (KB). A bitmap smaller than 1 KB counts
                // as 0.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    /**
     * An existing entry for the URL is kept. A second bitmap for the same key is ignored, not
     * swapped in.
     */
    public void add(String url, Bitmap bitmap) {
        Bitmap old = get(url);
        if (null == old) {
            bitmapLruCache.put(url, bitmap);
        }
    }

    public void clear() {
        bitmapLruCache.evictAll();
    }

    public Bitmap get(String url) {
        return bitmapLruCache.get(url);
    }

}
