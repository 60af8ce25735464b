/*
 * Declares two public string constants, each holding its own name as its value.
 */
package com.alipay.android.phone.config;

/**
 * description：常量
 */

public class Constant {
    public static final String ENABLE_OIT = "enableOIT";
    public static final String V8_JSENGINE_SWITCH = "V8_JSENGINE_SWITCH";
}
