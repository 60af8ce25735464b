/*
 * Sets up shared application state. MultiDex is installed in attachBaseContext. onCreate then
 * stores the application context and a Toast in static fields and initializes MMKV and the WebView
 * cache pool. The init block registers the default SmartRefreshLayout header and footer creators
 * while the instance is being constructed, before onCreate runs. One HttpProxyCacheServer is
 * created lazily through getProxy and kept on the application instance.
 */
package com.weltanix.pos

import android.content.Context
import android.widget.Toast
import androidx.multidex.MultiDex
import com.danikula.videocache.HttpProxyCacheServer
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.weltanix.pos.util.AppSizeUtils
import com.weltanix.pos.webview.WebViewCachePool
import com.tencent.mmkv.MMKV
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App() {
    companion object {
        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context
        lateinit var toast: Toast

        fun getProxy(context: Context): HttpProxyCacheServer {
            // Casts the application context, so the caller's context must belong to this App; the
            // proxy is built on the first call and reused afterwards.
            val app = context.applicationContext as App
            return app.proxy ?: app.newProxy().apply { app.proxy = this }
        }
    }

    private var proxy: HttpProxyCacheServer? = null

    private fun newProxy(): HttpProxyCacheServer {
        return HttpProxyCacheServer(this)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        toast = Toast(this)
        MMKV.initialize(this)
        WebViewCachePool.init(this)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        AppSizeUtils.log("\nonTrimMemory:${level}\n")
    }

    init {
        //设置默认的下拉刷新头部和上拉加载底部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            ClassicsHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).setDrawableSize(20f)
        }
    }
}
