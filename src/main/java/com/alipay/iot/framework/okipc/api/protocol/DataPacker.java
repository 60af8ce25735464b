/*
 * Converts a Packet to a transport form T and back; the constants fix the packet format version
 * and the key names an implementation writes.
 */
package com.alipay.iot.framework.okipc.api.protocol;

public interface DataPacker<T> {

    int PACKET_VERSION = 0x0001;

    String VERSION = "__version__";

    String TYPE = "__type__";

    String ATTR_COUNT = "__attr_count__";

    String PARAMS_COUNT = "__params_count__";

    String ATTR_INDEX_PREFIX = "attr_index_";

    String ATTR_PREFIX = "attr_";

    String PARAMS_PREFIX = "params_";

    T dump(Packet packet);

    Packet load(T remote);
}
