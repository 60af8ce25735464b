/*
 * A Packet fixed to the RESULT type, using version 0x01 unless one is passed.
 */
package com.alipay.iot.framework.okipc.api.protocol;

public class Result extends Packet {


    public Result() {
        super(0x01, PacketType.RESULT);
    }

    public Result(int version) {
        super(version, PacketType.RESULT);
    }

    public Result(PacketHeader header, PacketBody body) {
        super(header, body);
    }

}
