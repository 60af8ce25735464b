/*
 * Decides once, from the service version in a response, whether the service supports fetchAllAD,
 * and exposes the answer through a static flag. init() does its work only while inited is false;
 * later calls return at once. The flag stays true unless init sees a version below 2.3.8.
 */
package com.alipay.mapp.content.client.core;

import android.text.TextUtils;

import com.alipay.mapp.content.client.ipc.bean.BaseResp;
import com.alipay.mapp.content.client.log.ContentClientLogger;

import java.util.concurrent.atomic.AtomicBoolean;

public class PosterFeatureManager {
    public static final String LOG_TAG = "PosterFeatureManager";
    public static AtomicBoolean inited = new AtomicBoolean(false);
    public static boolean fetchAllADSupported = true;//主端是否支持fetchAllAD

    public static int getVersionCode(String version){
        int code = 0;
        try {
            if (!TextUtils.isEmpty(version)){
                String[] vArr = version.split("\\.");
                if (vArr != null && vArr.length >= 3){
                    // The digits are joined as text, e.g. "2.3.8" gives 238; in init this code
                    // only feeds the log line.
                    code = Integer.valueOf(vArr[0] + vArr[1] + vArr[2]);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return code;
    }

    public static void init(BaseResp resp){
        if (inited.get()){
            return;
        }

        // A null response still marks init as done, leaving the flag at its current value.
        if (resp != null){
            int code = getVersionCode(resp.serviceVersion);
            if (isOlderThan238(resp.serviceVersion)){
                ContentClientLogger.d(LOG_TAG, "fetch all ad not supported with versionCode = " + code);
                fetchAllADSupported = false;
            }else{
                fetchAllADSupported = true;
            }
        }

        inited.set(true);
    }

    /**
     * Compares the first three parts as numbers. "2.10.0" passes because 10 > 3, while "2.3.7"
     * fails at 7 < 8. Fewer than three parts, a null version or a non-numeric part all count as
     * older.
     */
    private static boolean isOlderThan238(String version){
        int[] min = {2, 3, 8};
        try {
            String[] vArr = version.split("\\.");
            if (vArr.length < 3){
                return true;
            }
            for (int i = 0; i < 3; i++){
                int part = Integer.parseInt(vArr[i]);
                if (part != min[i]){
                    return part < min[i];
                }
            }
            return false;
        }catch (Exception e){
            return true;
        }
    }

    /**
     * 主端是否支持fetchAllAD接口
     */
    public static boolean isFetchAllADSupported(){
        return fetchAllADSupported;
    }
}
