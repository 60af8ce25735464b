/*
 * Hosts the H5 front end in a WebView and connects it to native code through a BridgeTiny
 * instance. Construction installs the page client, the chrome client and the settings. loadLocal
 * or loadUrlWidthCookie then loads a page. Each finished page is handed to bridgeTiny, and each
 * JavaScript prompt message is passed to it as well. Native code reaches the page through
 * callHandler; routeH5, for example, uses it to switch the top page. When attached to a window,
 * the view follows the resume, pause and destroy events of a lifecycle owner found from its
 * context, and on destroy it removes itself from its parent.
 */
package com.weltanix.pos.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.net.http.SslError
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JsPromptResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.smallbuer.jsbridge.core.BridgeHandler
import com.smallbuer.jsbridge.core.BridgeLog
import com.smallbuer.jsbridge.core.BridgeTiny
import com.smallbuer.jsbridge.core.IWebView
import com.smallbuer.jsbridge.core.OnBridgeCallback
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_data.config.HostConfig
import com.weltanix.pos.App
import com.weltanix.pos.debug.DevConfig
import com.weltanix.pos.enums.NormalPage
import com.weltanix.pos.util.AppUtil
import com.weltanix.pos.util.MMKVUtil

import java.io.File
import java.util.HashMap

@SuppressLint("ViewConstructor", "SetJavaScriptEnabled")
class BridgeWebView(ctx: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0): WebView(ctx,attrs,defStyleAttr) , IWebView{
    private val TAG = "WebView"
    /**
     * Built with this view. Every native-to-page call and every prompt message goes through it,
     * and destroy frees its memory after the WebView itself is destroyed.
     */
    private var bridgeTiny = BridgeTiny(this)
    /**
     * Handlers keyed by name. addHandlerLocal fills this map and getLocalMessageHandlers returns
     * it; registering a second handler under the same name replaces the first.
     */
    private val mLocalMessageHandlers: MutableMap<String, BridgeHandler> = HashMap()

    /**
     * Lazy, so the app cache directory is read only on first use, when initWebViewSettings sets
     * the database path.
     */
    private val baseCacheDir: File by lazy {
        File(context.cacheDir, "H5")
    }

    /**
     * Only the absolute path of H5/dbCache under the app cache directory is built here; no
     * directory is created.
     */
    private val databaseCachePath: String by lazy {
        val imgDir = File(baseCacheDir, "dbCache")
        imgDir.absolutePath
    }

    /**
     * Preferred over the owner found from the context in onAttachedToWindow; release sets it back
     * to null.
     */
    private var hostLifecycleOwner: LifecycleOwner? = null

    fun loadUrlWidthCookie(url: String){
        val map = hashMapOf(
            "--ignore-certificate-errors" to "",
            "--ignore-urlfetcher-cert-requests" to "",
            "---disable-web-security" to "1"
        )
        val requestUrl = "$url&groupid=${MMKVUtil.groupId}"
        loadUrl(requestUrl,map)
    }

    fun loadLocal(){
        // Both focus flags are set so the page can take focus from touch and receive key input.
        isFocusable = true
        isFocusableInTouchMode = true

        //debug模式且配置了调试地址时，加载调试H5
        if (AppUtil.isDebug && DevConfig.debugH5.isNotEmpty()){
            // Debug builds with a configured address load index.html from there, passing
            // client=android and the server address; the return skips the bundled page.
            val url = "${DevConfig.debugH5}/index.html?client=android&service=${HostConfig.h5_SERVER}"
            loadUrl(url)
            return
        }
        // Bundled page read from the dist folder under the app's files directory, with the same
        // client and service query parameters as the debug path.
        loadUrl("file:///${App.context.filesDir.path}/dist/index.html?client=android&service=${HostConfig.h5_SERVER}")
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSettings() {
        // Called once from init, after both clients have been installed.
        val webSettings: WebSettings = settings

        // 支持 JavaScript
        webSettings.javaScriptEnabled = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS

        // 设置缩放功能
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false

        //自适应屏幕
        webSettings.useWideViewPort = true

        // 设置数据库和 DOM 存储
      webSettings.databaseEnabled = true
        // Database storage is placed in the dbCache folder under the H5 cache directory.
        webSettings.databasePath = databaseCachePath
       webSettings.domStorageEnabled = true

        webSettings.loadWithOverviewMode = true;

        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = true
        webSettings.allowFileAccessFromFileURLs = true
        webSettings.allowUniversalAccessFromFileURLs = true

        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE


    }


    override fun destroy() {
        // The WebView is destroyed first, and only then does the bridge release what it holds.
        super.destroy()
        bridgeTiny.freeMemory()
    }

    override fun getLocalMessageHandlers(): MutableMap<String, BridgeHandler> {
        return mLocalMessageHandlers
    }

    override fun addHandlerLocal(handlerName: String, bridgeHandler: BridgeHandler) {
        mLocalMessageHandlers[handlerName] = bridgeHandler
    }

    override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String?>?) {
        // 没有回调时直接执行脚本
        if (resultCallback == null) {
            // With no callback, the script runs and its result is dropped; otherwise the result is
            // delivered to resultCallback.
            super.evaluateJavascript(script, null)
            return
        }
        super.evaluateJavascript(script ?: "", resultCallback)
    }

    private val client: WebViewClient = object : WebViewClient() {
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            // For a non-null URL that does not start with "https:", every "http:" in it is
            // replaced with "https:" and the result is loaded. Returning true marks every URL as
            // handled here, so the WebView never follows the original URL itself.
            if (!(url == null || url.startsWith("https:"))){
                view.loadUrl(url.replace("http:","https:"))
            }
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // The !! throws if the request is null. Https URLs return false, so the WebView loads
            // them in place; any other scheme falls back to the default decision.
            val url = request!!.url.toString()
            if (url.startsWith("https:")) {
                return false
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
        override fun onPageFinished(webView: WebView, url: String?) {
            super.onPageFinished(webView, url)

            if (AppUtil.isDebug){
                // Only in debug builds are the cookies stored for the finished URL logged.
                val cookieStr = CookieManager.getInstance().getCookie(url.toString())
                Log.d(TAG, "url:${url}>>>>>cookies:${cookieStr}")
            }

            // Runs on every page finish, not only the first, so each newly loaded page is passed
            // to bridgeTiny again.
            bridgeTiny.webViewLoadJs(webView as IWebView)

        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            Log.d(TAG,"onReceivedSslError:${error}")
            // An SSL error always cancels the load, and the error is only logged.
            handler?.cancel()
        }

        override fun onReceivedError(webView: WebView, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(webView, request, error)
            // Logs request and error as JSON; a missing part prints as "null".
            Log.d(TAG,"onReceivedError:"+(request?.toJson() ?: null)+"--"+(error?.toJson()?:null))
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            Log.d(TAG,"onLoadResource:"+(url?:null))
            super.onLoadResource(view, url)
        }
    }

    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        // Every prompt is treated as a bridge message. Confirming with "do" and returning true
        // ends the prompt without a dialog, so prompt() on the page returns "do".
        override fun onJsPrompt(webView: WebView?, url: String?, message: String, defaultValue: String?, jsPromptResult: JsPromptResult): Boolean {
            BridgeLog.d(TAG, "message->$message")
            bridgeTiny.onJsPrompt(this@BridgeWebView, message)
            jsPromptResult.confirm("do")
            return true
        }
    }

    /**
     * Must stay below client and chromeClient: Kotlin runs property initializers and init blocks
     * in source order, so if this block were placed above them, both clients would still be null
     * here.
     */
    init {
        webViewClient = client
        webChromeClient = chromeClient
        initWebViewSettings()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A set hostLifecycleOwner wins; otherwise the owner comes from the context. With neither,
        // no observer is added and lifecycle events are not followed.
        val owner = hostLifecycleOwner ?: findLifecycleOwner(context)
        owner?.let { addHostLifecycleObserver(it) }
    }

    private fun findLifecycleOwner(context: Context): LifecycleOwner? {
        // Only one MutableContextWrapper level is unwrapped; any other wrapper type, or a deeper
        // chain, yields null.
        if (context is LifecycleOwner) return context

        if (context is MutableContextWrapper) {
            val base = context.baseContext
            if (base is LifecycleOwner) return base
        }

        return null
    }

    private fun addHostLifecycleObserver(lifecycleOwner: LifecycleOwner) {
        // Host resume and pause map to the WebView's onResume and onPause, and host destroy maps
        // to release.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = onHostResume()
            override fun onPause(owner: LifecycleOwner) = onHostPause()
            override fun onDestroy(owner: LifecycleOwner) = onHostDestroy()
        })
    }

    private fun onHostDestroy() {
        Log.d(TAG,"onHostDestroy")
        release()
    }

    private fun onHostPause() {
        Log.d(TAG,"onHostPause")
        onPause()
    }

    private fun onHostResume() {
        Log.d(TAG,"onHostResume")
        onResume()
    }

    /**
     * Detaches the view from a ViewGroup parent, if there is one. The WebView is not destroyed
     * here, so bridgeTiny frees its memory only when destroy is called.
     */
    private fun release(){
        hostLifecycleOwner  = null
        val parentView = parent
        val viewGroup = if (parentView is ViewGroup) {
            parentView
        } else {
            null
        }
        viewGroup?.removeView(this)
    }

    /**
     * 根据路由切换来切换h5页面
     */
    fun routeH5(normalPage: NormalPage?) {
        // Matching is by enum name. Only BACKGROUND sends "manager"; ORDER, any other page and
        // null all send "order". No callback is passed, so any reply from the page is ignored.
        when(normalPage?.name){
            NormalPage.ORDER.name->{
                callHandler("changeTopPage", "order", null)
            }
            NormalPage.BACKGROUND.name->{
                callHandler("changeTopPage", "manager", null)
            }
            else->{
                callHandler("changeTopPage", "order", null)
            }
        }
    }

    /**
     * call handler by javascript
     * @param handlerName
     * @param data
     * @param responseCallback
     */
    override fun callHandler(handlerName: String, data: Any?, responseCallback: OnBridgeCallback?) {
        // Delegates straight to bridgeTiny, which carries the name, the data and an optional reply
        // callback to the page.
        bridgeTiny.callHandler(handlerName, data, responseCallback)
    }
}
