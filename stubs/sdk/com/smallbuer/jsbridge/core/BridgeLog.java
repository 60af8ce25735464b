// Stand-in for the jsbridge library: debug log of bridge traffic.
package com.smallbuer.jsbridge.core;

import android.util.Log;

public class BridgeLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
