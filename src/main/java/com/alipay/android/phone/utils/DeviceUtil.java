package com.alipay.android.phone.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.InputStream;
import java.util.regex.Pattern;

public class DeviceUtil {
    public static final String TAG = "DeviceUtil";

    /**
     * Returns the text after the first colon of the first line containing "Hardware", with its
     * leading space kept. Returns null if no such line exists, the line has no colon, or reading
     * fails.
     */
    public static String getCpuName() {
        String cpuName = null;
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader localBufferedReader = new BufferedReader(fr);
            String name = null;
            while ((name = localBufferedReader.readLine()) != null) {
                if (name.contains("Hardware")) {
                    cpuName = name.split(":")[1];
                    break;
                }
            }
            localBufferedReader.close();
        } catch (Throwable e) {
            XLog.e(TAG, "getCpuName error e = " + e);
        }
        return cpuName;
    }

    /**
     * Gets the number of cores available in this device, across all processors. Requires: Ability to peruse
     * the filesystem at "/sys/devices/system/cpu"
     * 
     * @return The number of cores, or 1 if failed to get result
     */
    public static int getNumCores() {
        try {
            // Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            // Filter to only list the devices we care about
            File[] files = dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    // Check if filename is "cpu", followed by a single digit
                    // number
                    if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                        return true;
                    }
                    return false;
                }
            });
            // listFiles returns null if the directory can't be read. The NullPointerException here
            // is then caught, so the method reports 1.
            XLog.d(TAG, "CPU Count: " + files.length);
            return files.length;
        } catch (Throwable e) {
            // Log exception and return 1
            XLog.d(TAG, "getNumCores error = " + e);
            return 1;
        }
    }

    /**
     * Reads cpu0's maximum frequency through cat. Returns the trimmed output, "" if nothing was
     * printed, or "N/A" if the process or read fails.
     */
    public static String getMaxCpuFreq() {
        String result = "";
        InputStream is = null;
        try {
            java.lang.Process process = new ProcessBuilder(new String[] {
                    "/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq" }).start();
            is = process.getInputStream();
            byte[] buffer = new byte[24];
            while (is.read(buffer) != -1) {
                result = result + new String(buffer);
            }
            is.close();
        } catch (Throwable e) {
            XLog.d(TAG, "getMaxCpuFreq error = " + e);
            result = "N/A";
        }
        // trim() removes the trailing newline and any zero bytes left in the unused part of the
        // 24-byte buffer.
        return result.trim();
    }

}
