package com.alipay.android.phone.pb;

import com.squareup.wire.ProtoEnum;

/**
 * Protobuf enum of bundle kinds, each carrying its wire number. Unknown, with value 0, is the
 * default.
 */
public enum ParBundleType implements ProtoEnum {
    Unknown(0),
    RecModel(1),
    Ant3D(2),
    Ant2D(3),
    VideoEmbed(4),
    VideoOnline(5),
    Redirect(6);

    public final int value;

    private ParBundleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
