/*
 * Millisecond durations and binary byte sizes, so HOUR is 3,600,000 and GB is 1,073,741,824.
 */
package com.alipay.android.phone.utils;

public class Unit {
    public static final long SECOND = 1000;
    public static final long MINUTE = 60 * SECOND;
    public static final long HOUR   = 60 * MINUTE;
    public static final long DAY    = 24 * HOUR;
    public static final long KB     = 1024;
    public static final long MB     = KB * 1024;
    public static final long GB     = MB * 1024;
}
