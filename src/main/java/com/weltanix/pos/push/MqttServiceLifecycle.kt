/*
 * Ties MqttService to a LifecycleOwner, starting the service when the owner is created and
 * stopping it when the owner is destroyed.
 */
package com.weltanix.pos.push

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * @description mqtt服务生命周期
 */
class MqttServiceLifecycle(val context: Context) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        MqttService.startService(context)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        MqttService.stopService(context)
    }

}
