/*
 * Holds a Bluetooth device's name and MAC address as a value whose equality rests on the name
 * alone.
 */
package com.weltanix.lib_core.model

data class BluetoothDeviceModel(
    val name: String,
    val macAddress: String
) {

    // Devices are considered equal when their names match
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BluetoothDeviceModel) return false
        if (this.name == other.name) {
            return true
        }
        return false
    }

    /**
     * Hashes only the name to match equals, so entries with the same name but different MAC
     * addresses collapse in sets and map keys.
     */
    override fun hashCode(): Int = name.hashCode()

}
