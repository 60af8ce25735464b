// Stand-in for the identity the on-device IoT services give this device: a stable id kept in their preferences, and model, network and build facts read from the platform.
package com.alipay.iot.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

public final class DeviceIdentity {
    private static final String PREFS = "iot_device_identity";

    private DeviceIdentity() {
    }

    /**
     * Made once per install and kept, like the id the IoT platform registers for the device.
     */
    public static synchronized String deviceId(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("deviceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("deviceId", id).commit();
        }
        return id;
    }

    public static String model() {
        return Build.MODEL;
    }

    public static String itemId() {
        return Build.PRODUCT;
    }

    public static String supplierId() {
        return Build.MANUFACTURER;
    }

    /**
     * The first IPv4 address of an interface that is up and not loopback, or null.
     */
    public static String ip() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * The hardware address of the first interface that is up, not loopback and has one, or null.
     */
    public static String mac() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] hw = ni.isLoopback() || !ni.isUp() ? null : ni.getHardwareAddress();
                if (hw != null && hw.length > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : hw) {
                        if (sb.length() > 0) {
                            sb.append(':');
                        }
                        sb.append(String.format("%02x", b));
                    }
                    return sb.toString();
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
