// Stand-in for the protobuf runtime (fork API the .par bundle classes use): an enum constant with its number on the wire.
package com.squareup.wire;

public interface ProtoEnum {
    int getValue();
}
