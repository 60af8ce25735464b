/*
 * Status carried by ReadingSnapShot, with NULL initially and the others set by its factories.
 */
package com.weltanix.lib_scale.scale

enum class ReadingStatus {
    NULL,
    CHECKING,
    FINE,
    ERROR
}
