/*
 * Shared constants for the IPC layer: the protocol version, reserved Bundle keys, method names for
 * bind, invoke and large invoke, address scheme prefixes, and the default call timeout and
 * exception flag.
 */
package com.alipay.iot.framework.okipc.api.config;

public interface Const {

    /**
     * protocol
     */
    int IPC_VERSION = 0x0002;

    String KEY_RECEIVER = "__key_ipc_receiver__";

    String KEY_VERSION = "__key_ipc_version__";

    String KEY_MEMORY_FILE = "__memory_file__";

    String KEY_MEMORY_FILE_SIZE = "__memory_file_size__";

    String KEY_DELAY_RELEASE_MILLIS_TIME = "__delay_release_millis_time__";

    String KEY_KEEP_ALIVE = "__keep_alive__";

    String METHOD_BIND = "$IPC__bind";

    String METHOD_INVOKE = "$ipc_invoke";

    String METHOD_LARGE_INVOKE = "$ipc_large_invoke";


    int DATA_TYPE_LARGE = 0x01;

    /**
     * address
     */
    String LOCAL_CHANNEL_NAME = "local";

    String PROCESS_PREFIX = "process://";

    String SERVICE_PREFIX = "service://";

    String CONTENT_PROVIDER_PREFIX = "content://";

    /**
     * Thirty seconds, computed as 30 * 1000 = 30000 milliseconds.
     */
    long DEFAULT_TIMEOUT_MILLISECONDS = 30 * 1000;

    boolean DEFAULT_THROW_EXCEPTION = false;


}
