package com.alipay.android.phone.pb;

import com.squareup.wire.ProtoEnum;

/**
 * Protobuf enum for how a content file's bytes are encoded: None is 0 and Gzip is 1.
 */
public enum ParEncodingType implements ProtoEnum {
    None(0),
    Gzip(1);

    public final int value;

    private ParEncodingType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
