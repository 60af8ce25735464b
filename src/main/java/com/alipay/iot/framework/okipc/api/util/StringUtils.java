/*
 * Concatenates the string form of each argument in order, so ("a", 1, null) gives "a1null"; a null
 * array returns null.
 */
package com.alipay.iot.framework.okipc.api.util;

public class StringUtils {

    public static String getAppendString(Object... objects) {
        if (objects == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (Object object : objects) {
            builder.append(object);
        }
        return builder.toString();
    }

}
