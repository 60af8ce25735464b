/*
 * Protobuf enum for how a content file is loaded. DiskFile (0) is the default, and Memory (3)
 * makes the loader pass script bytes instead of a path.
 */
package com.alipay.android.phone.pb;

import com.squareup.wire.ProtoEnum;

public enum ParLoadingType implements ProtoEnum {
    DiskFile(0),
    DiskMmap(1),
    DiskMemory(2),
    Memory(3);

    public final int value;

    private ParLoadingType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
