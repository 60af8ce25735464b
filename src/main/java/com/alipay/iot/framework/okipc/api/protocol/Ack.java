/*
 * Acknowledgement packet; the no-argument constructor stamps DataPacker.PACKET_VERSION, while
 * BundleDataPacker.load passes through the version it read.
 */
package com.alipay.iot.framework.okipc.api.protocol;

public class Ack extends Packet {

    public Ack() {
        super(DataPacker.PACKET_VERSION, PacketType.ACK);
    }

    public Ack(int version) {
        super(version, PacketType.ACK);
    }

    public Ack(PacketHeader header, PacketBody body) {
        super(header, body);
    }
}
