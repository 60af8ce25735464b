/*
 * Computes the lowercase hex MD5 of a string's UTF-8 bytes, returning an empty string if hashing
 * fails.
 */
package com.alipay.mapp.content.client.util;

import java.security.MessageDigest;

public class CommonUtil {

    public static final String UTF8 = "UTF8";
    public static final String MD5 = "MD5";

    public static String getMD5(String originStr) {
        try {
            MessageDigest md = MessageDigest.getInstance(MD5);
            md.update(originStr.getBytes(UTF8));
            byte[] messageDigest = md.digest();
            String md5Str = "";
            for (int i = 0; i < messageDigest.length; i++) {
                // OR-ing with 0xFFFFFF00 forces eight hex digits, and substring(6) keeps the last
                // two, which keeps leading zeros. For example, byte 0x0A gives "ffffff0a", then
                // "0a".
                md5Str += Integer.toHexString(0xFFFFFF00 | (messageDigest[i] & 0xFF))
                        .substring(6);
            }
            return md5Str;
        } catch (Exception e) {
            return "";
        }
    }
}
