/*
 * Callback reporting whether a scale connection succeeded or failed with a throwable.
 */
package com.weltanix.lib_scale.scale

interface OnScaleConnectListener {

    fun onSuccess()

    fun onError(throwable: Throwable)
}
