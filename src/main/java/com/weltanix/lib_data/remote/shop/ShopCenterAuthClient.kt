package com.weltanix.lib_data.remote.shop

import com.google.gson.GsonBuilder
import com.weltanix.lib_data.config.HttpConfig
import com.weltanix.lib_data.remote.HeaderInterceptor
import com.weltanix.lib_data.remote.PosLoggerInterceptor
import com.weltanix.lib_data.util.net.monitor.NetworkMonitorFactory
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.OkHttpUtils

/**
 * 商户中心认证客户端
 */
class ShopCenterAuthClient(config: HttpConfig) {
    val shopCenterAuthService: ShopCenterAuthService

    init {
        // Interceptors run in the order added, so both loggers see headers set by
        // HeaderInterceptor. BASIC level logs only request and response lines. The pool keeps at most 32 idle
        // connections for 5 minutes. Config timeouts are read as seconds.
        val client = OkHttpUtils.getOkhttpBuilder()
            .addInterceptor(HeaderInterceptor(config))
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            .addInterceptor(PosLoggerInterceptor())
            .connectTimeout(config.connectTimeOut.toLong(), TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(32, 5, TimeUnit.MINUTES))
            .readTimeout(config.readTimeOut.toLong(), TimeUnit.SECONDS)
            .writeTimeout(config.writeTimeOut.toLong(), TimeUnit.SECONDS)
            .eventListenerFactory(NetworkMonitorFactory())
            .build()
        // Lenient Gson accepts loosely formed JSON instead of throwing. The RxJava2 adapter lets
        // service methods return Rx types.
        shopCenterAuthService = Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(client)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setLenient()
                        .create()
                )
            )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ShopCenterAuthService::class.java)
    }
}
