/*
 * A Packet fixed to the PROGRESS type, using version 0x01 unless a version is given.
 */
package com.alipay.iot.framework.okipc.api.protocol;

public class Progress extends Packet {

    public Progress() {
        super(0x01, PacketType.PROGRESS);
    }

    public Progress(int version) {
        super(version, PacketType.PROGRESS);
    }

    public Progress(PacketHeader header, PacketBody body) {
        super(header, body);
    }
}
