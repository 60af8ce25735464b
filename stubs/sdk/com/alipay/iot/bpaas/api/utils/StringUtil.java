// Stand-in for the BPaaS SDK string helper.
package com.alipay.iot.bpaas.api.utils;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
