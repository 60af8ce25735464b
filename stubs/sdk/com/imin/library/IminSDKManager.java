// Stand-in for the iMin terminal SDK (a device): its cash drawer counts its openings.
package com.imin.library;

import android.content.Context;

public class IminSDKManager {
    public static volatile int cashBoxOpenings = 0;

    public static void opencashBox(Context context) {
        cashBoxOpenings++;
    }
}
