/*
 * Lazily creates one shared ContentAPIImpl using double-checked locking. The volatile field lets
 * other threads see the object fully built. Every later call returns that same instance.
 */
package com.alipay.mapp.content.client.core;

import android.content.Context;

import com.alipay.mapp.content.client.api.ContentAPI;

public class ContentAPIFactory {
    public static volatile ContentAPIImpl sInstance;

    public static ContentAPI get(Context applicationContext) {
        if (sInstance == null) {
            synchronized (ContentAPIFactory.class) {
                if (sInstance == null) {
                    sInstance = new ContentAPIImpl();
                }
            }
        }
        return sInstance;
    }
}
