/*
 * Negative values returned as a device heading when compass data is invalid or the compass is
 * still starting.
 */
package com.alipay.android.phone.track;

public class TrackConstant {
    /**
     * 罗盘数据无效时的返回值
     */
    public static final int DEVICE_HEADING_UNSUPPROT = -1;

    /**
     * 罗盘初始化中的临时值
     */
    public static final int DEVICE_HEADING_INITING = -2;

}
