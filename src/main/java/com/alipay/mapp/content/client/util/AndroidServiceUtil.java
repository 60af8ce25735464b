/*
 * Static helpers that wrap Android Context and PackageManager calls. getIntent builds the action
 * and package Intent that bindRemoteService, launchRemoteActivity and launchRemoteService all use,
 * and each of these does nothing when it returns null. The remaining methods read package metadata
 * (version name, APK path, installed check) or promote a Service to the foreground with a
 * notification.
 */
package com.alipay.mapp.content.client.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.mapp.content.client.log.ContentClientLogger;

import java.util.List;

/**
 * 使用Service的相关操作
 */
public class AndroidServiceUtil {

    public static final String LOG_TAG = AndroidServiceUtil.class.getSimpleName();

    /**
     * 拉取一个远端的Service，跟拉起Activity不一样，Service需要主动的bind回来拿一个Binder，用来作为连接协议的向量
     */
    public static boolean bindRemoteService(Context context, String action, String pkg, ServiceConnection connection) {
        // A null Intent means the context, action or package was missing, so binding is never
        // attempted.
        Intent Intent = getIntent(context, action, pkg);
        if (Intent == null || connection == null) {
            return false;
        }

        boolean success = false;
        // BIND_AUTO_CREATE makes the system create the service if it is not running. The result
        // only says whether the bind request was accepted; the Binder arrives later through the
        // connection.
        try {
            success = context.bindService(Intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            ContentClientLogger.d(LOG_TAG, "bind remote error " + e.toString());
        }
        ContentClientLogger.d(LOG_TAG, "bind remote service success = " + success);
        return success;
    }

    /**
     * 根据原始的信息生成对应的intent
     */
    public static Intent getIntent(Context context, String action, String pkg) {
        // Returning null here lets every caller skip launching when any argument is missing or
        // empty.
        if (context == null || TextUtils.isEmpty(action) || TextUtils.isEmpty(pkg)) {
            return null;
        }

        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(pkg);
        // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called from a non-Activity
        // context, as launchRemoteActivity may do.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 获取包信息
     */
    public static PackageInfo getPackageInfo(Context context) {
        if (context == null) {
            return null;
        }

        PackageManager packageManager = context.getPackageManager();
        PackageInfo info;
        try {
            // Flags 0 asks for the basic package info only. If the lookup fails, callers get null,
            // and getVersionName then returns "".
            info = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return info;
    }

    /**
     * 获取当前的applicationinfo路径
     */
    public static String getRollbackFilePath(Context context) {
        // sourceDir is the path of this app's own installed APK.
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo.sourceDir;
    }

    public static String getServicePackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 获取versionName
     */
    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo != null ? packageInfo.versionName : "";
    }

    /**
     * 判断是否安装指定包
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        // Scans the whole installed package list and compares names one by one, so it returns true
        // only on an exact match.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
        if (pinfo != null && pinfo.size() > 0) {
            for (PackageInfo info : pinfo) {
                if (info.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 拉取一个远端的Activity
     */
    public static void launchRemoteActivity(Context context, String action, String pkg) {
        Intent Intent = getIntent(context, action, pkg);
        if (Intent != null) {
            try {
                // Failures to start the activity, such as no matching activity, are swallowed, so
                // callers get no signal.
                context.startActivity(Intent);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 拉起一个远端的service
     */
    public static void launchRemoteService(Context context, String action, String pkg) {
        Intent Intent = getIntent(context, action, pkg);
        if (Intent != null) {
            try {
                // Only SecurityException is caught here. Other exceptions from startService reach
                // the caller.
                context.startService(Intent);
            } catch (SecurityException ignored) {
            }
        }
    }

    /**
     * 设置SDK的Service为保活service
     */
    public static void setAsForegroundService(Service service) {
        if (service == null) {
            return;
        }

        //启动前台service
        int notificationId = service.hashCode();
        String channelName = service.getClass().getSimpleName();
        // 设置成前台 Service
        setAsForegroundService(service, notificationId, channelName);
    }

    /**
     * 获取指定包的applicationinfo路径
     */
    public static String getRollbackFilePath(Context context, String pkg) {
        // Unlike the single-argument overload, this looks up another package. It returns null for
        // an empty name, an unknown package or a missing sourceDir.
        if (pkg == null || pkg.isEmpty()) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo info = packageManager.getPackageInfo(pkg, 0);
            if (info != null) {
                ApplicationInfo applicationInfo = info.applicationInfo;
                if (applicationInfo != null && applicationInfo.sourceDir != null) {
                    return applicationInfo.sourceDir;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 设置SDK的Service为保活service
     */
    public static void setAsForegroundService(Service service, int notificationId, String channelName) {
        if (service == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android O中，需要先创建一个channel
            // 确认参数
            if (TextUtils.isEmpty(channelName)) {
                // With an empty channel name no channel can be created, so the service is left in
                // the background.
                return;
            }

            // The notification id doubles as the channel id. For example, notificationId 12345
            // gives channel "12345".
            String channelId = String.valueOf(notificationId);
            int channelImportance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, channelImportance);
            NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            // On Android O and later the channel must exist before the notification is built and
            // startForeground is called.
            notificationManager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(service, channelId).build();
            //把当前的Service变成一个前台Service
            service.startForeground(notificationId, notification);
        } else {
            //其他版本中，直接startForeground
            service.startForeground(notificationId, new Notification());
        }
    }
}
