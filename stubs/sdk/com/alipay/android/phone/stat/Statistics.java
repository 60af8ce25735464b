// Stand-in for the AR statistics reporter: logs the SLAM support, init and tracking reports.
package com.alipay.android.phone.stat;

import android.content.Context;
import android.util.Log;

import com.alipay.android.phone.slam.ConfigManager;
import com.alipay.android.phone.slam.SlamTrackStat;

public class Statistics {
    private static final String TAG = "Ant3DStatistics";

    public static void slamSupportReport(Context context) {
        Log.i(TAG, "slam support level=" + ConfigManager.getInstance().supportSlam());
    }

    public static void slamReportInit(int result, long costMillis) {
        Log.i(TAG, "slam init result=" + result + " cost=" + costMillis);
    }

    public static void slamTrackReport(SlamTrackStat stat) {
        Log.i(TAG, "slam track " + stat);
    }
}
