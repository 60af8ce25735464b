/*
 * Dagger module supplying app-wide singletons: a coroutine scope on the main dispatcher, a
 * text-to-speech helper, and a CoreServer. The CoreServer is built from the remote client config
 * that this module also provides.
 */
package com.weltanix.pos.di

import android.app.Application
import com.weltanix.lib_base.helper.TtsHelper
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_data.config.HostConfig
import com.weltanix.lib_data.config.HttpConfig
import com.weltanix.lib_data.remote.RemoteClientConfig
import com.weltanix.lib_data.remote.shop.ShopCenterAuthClient
import com.weltanix.pos.App
import com.weltanix.pos.util.AppUtil
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

@Module
class ApplicationModule {

    @Singleton
    @Provides
    fun provideMainScope(): CoroutineScope = MainScope()


    @Singleton
    @Provides
    fun providerCoreServer(
        ctx: Application,
        remoteServiceConfig: RemoteClientConfig
    ): CoreServer {
        // Dagger passes in the RemoteClientConfig from providerRemoteServiceConfig, so both use
        // one singleton instance.
        return CoreServer(ctx, remoteServiceConfig)
    }

    @Singleton
    @Provides
    fun providerRemoteServiceConfig(): RemoteClientConfig {
        // The base URL and secret come from HostConfig, and the client version comes from the
        // installed app's version name.
        return RemoteClientConfig(
            ShopCenterAuthClient(
                HttpConfig(
                    baseUrl = HostConfig.SHOP_CENTER,
                    clientVersion = AppUtil.getVerName(App.context),
                    accessToken = "",
                    secret = HostConfig.SECRET
                )
            )
        )
    }

    @Singleton
    @Provides
    fun providerTtsHelper(
        ctx: Application,
    ): TtsHelper {
        return TtsHelper(ctx)
    }

}
