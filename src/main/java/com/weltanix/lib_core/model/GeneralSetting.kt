/*
 * Stores boolean switches; isOpenCashBox starts true, and every other switch defaults to false.
 */
package com.weltanix.lib_core.model

data class GeneralSetting(
    var isOpenCashBox: Boolean = true,
    var isOpenPresentation: Boolean = false,
    var isOpenSpeech: Boolean = false,
    var isOpenCameraFromScanPay: Boolean = false,
    var isTargetSearch: Boolean = false,

)
