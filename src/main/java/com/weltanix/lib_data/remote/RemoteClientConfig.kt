/*
 * Holds the shop-center auth client that `RemoteDataStore` reads its service from.
 */
package com.weltanix.lib_data.remote

import com.weltanix.lib_data.remote.shop.ShopCenterAuthClient

data class RemoteClientConfig(
    var shopCenterAuthClient: ShopCenterAuthClient,
)
