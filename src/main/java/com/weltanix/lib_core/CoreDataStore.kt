/*
 * Holds the shared data layer: the application context, the remote client settings, in-memory
 * BasicData and lazily created remote and local stores. updateRemoteClient rebuilds the
 * shop-center auth client from the current store and user in basicData and stores it on
 * remoteConfig, so its result depends on that data being set when it is called.
 */
package com.weltanix.lib_core

import android.content.Context

import com.weltanix.lib_core.basic.BasicData
import com.weltanix.lib_core.util.OrderUtil
import com.weltanix.lib_data.config.HostConfig
import com.weltanix.lib_data.config.HttpConfig
import com.weltanix.lib_data.db.NormalLocalDataStore
import com.weltanix.lib_data.db.database.LocalDataStore
import com.weltanix.lib_data.remote.RemoteClientConfig
import com.weltanix.lib_data.remote.RemoteDataStore
import com.weltanix.lib_data.remote.shop.ShopCenterAuthClient

/**
 * core data store
 */
open class CoreDataStore(
    appContext: Context,
    val remoteConfig: RemoteClientConfig
) {
    /**
     * Kept as the application context so this long-lived object does not hold on to an Activity.
     */
    val coreContext: Context = appContext.applicationContext

    /**
     * Both stores are created on first access, not when this object is constructed.
     */
    val remoteCenterDataStore: RemoteDataStore by lazy { RemoteDataStore(remoteConfig) }

    val basicData: BasicData = BasicData()

    val localDataStore:LocalDataStore  by lazy {
        NormalLocalDataStore(appContext)
    }

    fun updateRemoteClient(version: String, deviceId: String, groupId: String? = null) {
        // A null groupId falls back to the store's groupId, and a null or "0" groupId sends orgId
        // and brandId as "0"; for example groupId "12" sends the store's orgId and brandId, while
        // null sends the store's groupId with "0" for both.
        val shopCenterClient = ShopCenterAuthClient(
            HttpConfig(
                baseUrl = HostConfig.SHOP_CENTER,
                groupId = groupId ?: basicData.store().groupId,
                orgId = if (groupId == null || groupId == "0") "0" else basicData.store().orgId,
                brandId = if (groupId == null || groupId == "0") "0" else basicData.store().brandId,
                accessToken = basicData.user().token,
                secret = HostConfig.SECRET,
                deviceId = deviceId,
                clientVersion = version
            )
        )
        // Replaces the client on the shared remoteConfig object, which remoteCenterDataStore is
        // also constructed with.
        remoteConfig.shopCenterAuthClient = shopCenterClient
    }

    fun createClientSn(): String {
        // The serial is derived from the store's deviceId, not the deviceId passed to
        // updateRemoteClient.
        return OrderUtil.createClientSn(basicData.store().deviceId)
    }
}
