/*
 * Exposes remote services. The getter re-reads the config each time, so replacing the client is
 * picked up.
 */
package com.weltanix.lib_data.remote

import com.weltanix.lib_data.remote.shop.ShopCenterAuthService

class RemoteDataStore(private val remoteClientConfig: RemoteClientConfig) {
    val shopCenterAuthService: ShopCenterAuthService get() = remoteClientConfig.shopCenterAuthClient.shopCenterAuthService
}
