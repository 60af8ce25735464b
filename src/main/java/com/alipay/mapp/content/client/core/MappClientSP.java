/*
 * Lazily built, process-wide holder of the client's private SharedPreferences file.
 */
package com.alipay.mapp.content.client.core;

import android.content.Context;
import android.content.SharedPreferences;

public class MappClientSP {
    public SharedPreferences sp;
    public static volatile MappClientSP sInstance;
    public static String SP_NAME = "com.alipay.mapp.content.client";

    public MappClientSP(Context context){
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking on the volatile field creates a single instance; only the first
     * caller's context is used, and later contexts are ignored.
     */
    public static MappClientSP ins(Context context){
        if (sInstance == null){
            synchronized (MappClientSP.class){
                if (sInstance == null){
                    sInstance = new MappClientSP(context);
                }
            }
        }

        return sInstance;
    }

    public SharedPreferences getSP(){
        return sp;
    }
}
