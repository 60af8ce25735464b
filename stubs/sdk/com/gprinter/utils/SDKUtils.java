// Stand-in for the Gprinter label SDK (device SDK, not served): byte helpers.
package com.gprinter.utils;

import java.util.Vector;

public class SDKUtils {
    public static byte[] convertVectorByteToBytes(Vector<Byte> data) {
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = data.get(i);
        return bytes;
    }
}
