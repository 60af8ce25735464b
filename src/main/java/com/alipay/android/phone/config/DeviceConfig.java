package com.alipay.android.phone.config;

/**
 * The entry of one device config key that applies to this device: the chosen rule key (content),
 * its rule level (its first character) and the value of the default rule. It is parsed again
 * once marked as needing an update.
 */
public class DeviceConfig {
    public final String key;
    public String content;
    public String level;
    public String defaultVal;
    public long updateTime;
    private volatile boolean mNeedUpdate;

    public DeviceConfig(String key) {
        this.key = key;
    }

    public void updateTime() {
        updateTime = System.currentTimeMillis();
        mNeedUpdate = false;
    }

    public void setNeedUpdate() {
        mNeedUpdate = true;
    }

    public boolean needUpdate() {
        return mNeedUpdate;
    }

    @Override
    public String toString() {
        return "DeviceConfig{key=" + key + ", content=" + content + ", level=" + level + ", defaultVal=" + defaultVal + "}";
    }
}
