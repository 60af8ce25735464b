package com.weltanix.lib_data.config

/**
 * The backend environment the app talks to. Both resolve to the host that HostConfig reads.
 */
enum class EnvType {
    PRODUCT, DEBUG
}
