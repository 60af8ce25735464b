/*
 * Defines a broadcast action string for a display round and the extra key posType.
 */
package com.alipay.mapp.content.client.api;

public class ContentBroadcast {

    public static String ACTION_PREFIX = "com.alipay.mapp.content.broadcast.";

    /**
     * Built once at class load from ACTION_PREFIX; since the fields are not final, reassigning the
     * prefix later leaves this value unchanged.
     */
    public static String ACTION_DISPLAY_A_ROUND = ACTION_PREFIX + "display.round";

    public static String KEY_DISPLAY_A_ROUND_POSTYPE = "posType";

}
