/*
 * Holds one configKey/configValue string pair as a Wire protobuf message. Bundles carry a list of
 * these pairs, and ParConfig reads them to fill its settings.
 */
package com.alipay.android.phone.pb;

import com.squareup.wire.Message;

public final class ParBundleConfig extends Message {
    public static final int TAG_CONFIGKEY = 1;
    public static final int TAG_CONFIGVALUE = 2;
    public static final String DEFAULT_CONFIGKEY = "";
    public static final String DEFAULT_CONFIGVALUE = "";
    public String configKey;
    public String configValue;

    public ParBundleConfig() {
    }

    /**
     * A null source leaves both fields null.
     */
    public ParBundleConfig(ParBundleConfig other) {
        super(other);
        if (other == null) {
            return;
        }
        this.configKey = other.configKey;
        this.configValue = other.configValue;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ParBundleConfig)) return false;
        ParBundleConfig o = (ParBundleConfig) other;
        return equals(configKey, o.configKey)
                && equals(configValue, o.configValue);
    }

    /**
     * For example, with both fields null the hash is 0*37+0=0. That matches the "not cached"
     * marker, so it is recomputed on every call.
     */
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (configKey != null ? configKey.hashCode() : 0) * 37
                    + (configValue != null ? configValue.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Tags other than 1 and 2 are ignored, and the method returns this for chaining.
     */
    public ParBundleConfig fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_CONFIGKEY:
                configKey = (String) value;
                break;
            case TAG_CONFIGVALUE:
                configValue = (String) value;
                break;
        }
        return this;
    }
}
