/*
 * Checks whether the app holds an Android permission through ContextCompat, and forwards runtime
 * permission requests to the framework's base activity classes. hasPermission returns false
 * instead of failing when the context is null or the check throws. requestPermissions reports
 * whether the context was one of the two activity types able to carry the request, with results
 * delivered through the supplied callback.
 */
package com.alipay.android.phone.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.alipay.android.phone.utils.XLog;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.permission.RequestPermissionsResultCallback;

public class PermissionHelper {
    
    public static final String TAG = "PermissionHelper";
    
    /**
     * Only checks and logs the RECORD_AUDIO state; the result is discarded and no request is made.
     */
    public static void acquireAudioPermission(Context context) {
        XLog.d(TAG, "acquireAudioPermission enter");
        // 查看Record权限
        hasPermission(context, "android.permission.RECORD_AUDIO");
    }
    
    
    /**
     * 是否持有指定权限
     * @param permission 权限
     * @return 是否持有指定权限
     */
    public static boolean hasPermission(Context context, String permission) {
        if (context == null) {
            return false;
        }
        try {
            XLog.i(TAG, "> 23, hasPermission permission: " + permission + ", enter");
            // Any result other than PERMISSION_GRANTED, or a thrown Throwable, ends in false.
            int ret = ContextCompat.checkSelfPermission(context, permission);
            XLog.i(TAG, "> 23, hasPermission permission: " + permission + ", ret: " + ret);
            if (ret == PackageManager.PERMISSION_GRANTED) {
                return true;
            }

        } catch (Throwable e) {
            XLog.e(TAG, "take it easy, os rejected this operation", e);
        }
        return false;
    }
  
    /**
     * 运行时编程，请求指定权限。
     *
     * @param permissions 请求的权限（数组）
     * @param callback 异步回调
     *
     * @return 是否请求权限。
     */
    public static boolean requestPermissions(Context context, final String[] permissions, int requestCode, final RequestPermissionsResultCallback callback) {
        // BaseActivity is tested first; any other context, including null, returns false without
        // requesting anything.
        if (context instanceof BaseActivity){
            ((BaseActivity)context).requestPermissions(permissions, requestCode, callback);
            return true;
        } else if (context instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity)context).requestPermissions(permissions, requestCode, callback);
            return true;
        }
        return false;
    }
}
