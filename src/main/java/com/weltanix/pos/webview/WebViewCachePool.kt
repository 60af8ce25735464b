/*
 * Keeps at most CACHE_SIZE prebuilt BridgeWebViews, each on a MutableContextWrapper over the
 * application, so a page can take one without building it. init must run first: prepareWebView
 * does nothing until then, and an acquire from an empty pool would read the uninitialized
 * application. Each acquire queues a one-shot main-thread idle task to refill the pool.
 */
package com.weltanix.pos.webview

import android.app.Application
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper
import java.util.LinkedList

/**
 * WebView 缓存池：提前在应用上下文里建好 BridgeWebView，取用时把上下文换成当前页面，
 * 取走一个后再备好下一个，省去页面打开时创建 WebView 的耗时
 */
object WebViewCachePool {
    private const val CACHE_SIZE = 1

    private lateinit var application: Application
    private val cache = LinkedList<BridgeWebView>()

    fun init(app: Application) {
        application = app
    }

    /**
     * 在主线程空闲时备好一个 WebView
     */
    fun prepareWebView() {
        if (!::application.isInitialized) return
        Looper.getMainLooper().queue.addIdleHandler {
            // The size check keeps the pool at CACHE_SIZE even when several queued idle tasks run
            // back to back.
            if (cache.size < CACHE_SIZE) {
                cache.add(createWebView())
            }
            // Returning false removes this idle handler after one run, so each prepareWebView call
            // adds at most one view.
            false
        }
    }

    /**
     * 取一个 WebView，其上下文换成 context；池里没有时当场新建
     */
    fun acquireWebViewInternal(context: Context): BridgeWebView {
        // The cast below holds because every view, pooled or new, comes from createWebView with a
        // MutableContextWrapper as its context.
        val webView = cache.poll() ?: createWebView()
        (webView.context as MutableContextWrapper).baseContext = context
        prepareWebView()
        return webView
    }

    private fun createWebView(): BridgeWebView = BridgeWebView(MutableContextWrapper(application))
}
