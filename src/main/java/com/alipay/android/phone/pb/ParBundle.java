/*
 * Holds one parsed resource bundle as a Wire protobuf message: version numbers, a bundle type,
 * key/value config entries, app identity and the list of packed content files. A decoder fills
 * fields one tag at a time through fillTagValue, which returns this so calls can be chained.
 * equals and hashCode compare the eight tagged fields, and hashCode caches its result in the
 * hashCode field inherited from Message. The tagged fields stay null until they are set, so
 * readers fall back on the DEFAULT_ constants.
 */
package com.alipay.android.phone.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ParBundle extends Message {
    public static final int TAG_BUNDLEVERSION = 1;
    public static final int TAG_MINORVERSION = 2;
    public static final int TAG_BUNDLETYPE = 3;
    public static final int TAG_BUNDLECONFIG = 4;
    public static final int TAG_APPVERSION = 5;
    public static final int TAG_APPID = 6;
    public static final int TAG_CONTENTFILES = 7;
    public static final int TAG_BUILDVERSION = 8;
    public static final Integer DEFAULT_BUNDLEVERSION = Integer.valueOf(0);
    /**
     * Shares the same boxed zero as DEFAULT_BUNDLEVERSION.
     */
    public static final Integer DEFAULT_MINORVERSION = DEFAULT_BUNDLEVERSION;
    public static final Long DEFAULT_BUILDVERSION = Long.valueOf(0);
    public static final ParBundleType DEFAULT_BUNDLETYPE = ParBundleType.Unknown;
    public static final List<ParBundleConfig> DEFAULT_BUNDLECONFIG = Collections.emptyList();
    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_APPVERSION = "";
    public static final List<ParContentFile> DEFAULT_CONTENTFILES = Collections.emptyList();
    public Integer bundleVersion;
    public Integer minorVersion;
    public Long buildVersion;
    public ParBundleType bundleType;
    public List<ParBundleConfig> bundleConfig;
    public String appId;
    public String appVersion;
    public List<ParContentFile> contentFiles;
    /**
     * No code in this class sets it, and equals, hashCode and the copy constructor all leave it
     * out, so it is not part of the message's identity.
     */
    public Map<String, ParContentFile> contentFilesMap;

    public ParBundle() {
    }

    /**
     * Scalar and enum fields share the other bundle's references, while both lists go through
     * copyOf. A null source leaves every field null.
     */
    public ParBundle(ParBundle other) {
        super(other);
        if (other == null) {
            return;
        }
        this.bundleVersion = other.bundleVersion;
        this.minorVersion = other.minorVersion;
        this.buildVersion = other.buildVersion;
        this.bundleType = other.bundleType;
        this.bundleConfig = copyOf(other.bundleConfig);
        this.appId = other.appId;
        this.appVersion = other.appVersion;
        this.contentFiles = copyOf(other.contentFiles);
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ParBundle)) return false;
        ParBundle o = (ParBundle) other;
        return equals(bundleVersion, o.bundleVersion)
                && equals(minorVersion, o.minorVersion)
                && equals(buildVersion, o.buildVersion)
                && equals(bundleType, o.bundleType)
                && equals(bundleConfig, o.bundleConfig)
                && equals(appId, o.appId)
                && equals(appVersion, o.appVersion)
                && equals(contentFiles, o.contentFiles);
    }

    public int hashCode() {
        // A cached value of 0 is read as "not computed yet", so a bundle whose hash really is 0
        // recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
            result = (((bundleVersion != null ? bundleVersion.hashCode() : 0) * 37
                    + (minorVersion != null ? minorVersion.hashCode() : 0)) * 37
                    + (buildVersion != null ? buildVersion.hashCode() : 0)) * 37
                    + (bundleType != null ? bundleType.hashCode() : 0);
            // A null list adds 1 and a null scalar adds 0. For a bundle with every field null: the
            // first block yields 0, then 0*37+1=1, 1*37=37, 37*37=1369, and 1369*37+1=50654.
            result = result * 37 + (bundleConfig != null ? bundleConfig.hashCode() : 1);
            result = result * 37 + (appId != null ? appId.hashCode() : 0);
            result = result * 37 + (appVersion != null ? appVersion.hashCode() : 0);
            result = result * 37 + (contentFiles != null ? contentFiles.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    /**
     * An unknown tag is ignored. A value of the wrong type for a known tag throws
     * ClassCastException when it is cast.
     */
    public ParBundle fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_BUNDLEVERSION:
                bundleVersion = (Integer) value;
                break;
            case TAG_MINORVERSION:
                minorVersion = (Integer) value;
                break;
            case TAG_BUNDLETYPE:
                bundleType = (ParBundleType) value;
                break;
            case TAG_BUNDLECONFIG:
                // Stores an immutable copy, so later changes to the caller's list do not reach
                // this bundle.
                bundleConfig = immutableCopyOf((List<ParBundleConfig>) value);
                break;
            case TAG_APPVERSION:
                appVersion = (String) value;
                break;
            case TAG_APPID:
                appId = (String) value;
                break;
            case TAG_CONTENTFILES:
                contentFiles = immutableCopyOf((List<ParContentFile>) value);
                break;
            case TAG_BUILDVERSION:
                buildVersion = (Long) value;
                break;
        }
        return this;
    }
}
