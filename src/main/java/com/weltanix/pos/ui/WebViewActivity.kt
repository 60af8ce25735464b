/*
 * Shows a web page inside this activity: in initData a WebView taken from WebViewCachePool is
 * added to the fragmentWeb container and then loads a fixed address, while the other lifecycle
 * hooks are left empty.
 */
package com.weltanix.pos.ui

import androidx.activity.viewModels
import com.weltanix.pos.databinding.ActivityWebviewBinding
import com.weltanix.pos.viewmodel.WebViewModel
import com.weltanix.pos.webview.WebViewCachePool
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity<ActivityWebviewBinding>() {
    private val webViewModel: WebViewModel by viewModels()

    override fun onCreateViewBefore() {

    }

    override fun initView() {

    }

    override fun initData() {
        binding.apply {
            //1.步骤一（获取缓存的x5webview对象）
            val webview = WebViewCachePool.acquireWebViewInternal(this@WebViewActivity)
            this.fragmentWeb.addView(webview)
            //2.步骤二 加载网页
            webview.loadUrl("http://debugtbs.qq.com")
        }

    }

    override fun initListener() {
    }
}
