/*
 * Persists developer-only settings in a dedicated MMKV instance. Each property's getter and setter
 * read or write one key directly, so nothing is cached and every access goes to storage.
 */
package com.weltanix.pos.debug

import com.weltanix.pos.App
import com.tencent.mmkv.MMKV

object DevConfig {

    private const val KEY_IS_FIX_MAC = "com.weltanix.pos.config.is_fix_mac"
    private const val KEY_FILL_MAC = "com.weltanix.pos.config.fixed_mac"
    private const val KEY_SERVER = "com.weltanix.pos.config.net_model"
    private const val KEY_IS_FIX_SCALE = "com.weltanix.pos.config.is_fix_scale"
    private const val KEY_FIX_SCALE = "com.weltanix.pos.config.fixed_scale"
    private const val KEY_DEBUG_H5 = "com.weltanix.pos.config.debug.h5"


    /**
     * Initializes MMKV on first use if it has no root directory yet, so these properties work even
     * before app-level setup.
     */
    private fun getKvPub(): MMKV {
        if (MMKV.getRootDir() == null) {
            MMKV.initialize(App.context)
        }

        return MMKV.mmkvWithID("debug_setting")!!
    }

    var isFixMac: Boolean
        get() = getKvPub().decodeBool(KEY_IS_FIX_MAC)
        set(value) {
            getKvPub().encode(KEY_IS_FIX_MAC, value)
        }

    var fillMac: String
        get() = getKvPub().decodeString(KEY_FILL_MAC, "") ?: ""
        set(value) {
            getKvPub().encode(KEY_FILL_MAC, value)
        }

    /**
     * Unset reads as 0 by MMKV's default; the settings screen treats 1 as online and any other
     * value as test.
     */
    var serverModel: Int
        get() = getKvPub().decodeInt(KEY_SERVER)
        set(value) {
            getKvPub().encode(KEY_SERVER, value)
        }

    var isFixScale: Boolean
        get() = getKvPub().decodeBool(KEY_IS_FIX_SCALE)
        set(value) {
            getKvPub().encode(KEY_IS_FIX_SCALE, value)
        }

    var fixScale: String
        get() = getKvPub().decodeString(KEY_FIX_SCALE) ?: "0"
        set(value) {
            getKvPub().encode(KEY_FIX_SCALE, value)
        }

    var debugH5: String
        get() = getKvPub().decodeString(KEY_DEBUG_H5) ?: ""
        set(value) {
            getKvPub().encode(KEY_DEBUG_H5, value)
        }

}
