/*
 * Holds the schema version number that PosDatabase passes to Room.
 */
package com.weltanix.lib_data.db.database

object DBVersion {
    const val DB_VERSION = 20
}
