/*
 * Call packet whose arguments live in the body's parameter list; setData appends them in order, so
 * repeated calls accumulate, and a null array adds nothing.
 */
package com.alipay.iot.framework.okipc.api.protocol;

import java.util.Arrays;

public class Call extends Packet {

    public Call() {
        super(DataPacker.PACKET_VERSION, PacketType.CALL);
    }

    public Call(int version) {
        super(version, PacketType.CALL);
    }

    public Call(PacketHeader header, PacketBody body) {
        super(header, body);
    }

    public void setData(Object[] data) {
        if (data != null) {
            body.params.addAll(Arrays.asList(data));
        }
    }
}
