/*
 * Debug menu screen with three buttons: two open another screen and close this one, and the third
 * only closes it. All wiring happens in initView, and the other lifecycle hooks are left empty.
 */
package com.weltanix.pos.debug

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.pos.databinding.ActivityDebugEntryBinding
import com.weltanix.pos.ui.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DebugEntryActivity : Hilt_DebugEntryActivity<ActivityDebugEntryBinding>() {

    override fun onCreateViewBefore() {
    }
    override fun initView() {
        binding.btnHotfix.clicksFlow(lifecycleScope) {
            startActivity(Intent(this, HotfixOrderActivity::class.java))
            // Finishing here keeps this menu out of the back stack once the next screen opens.
            finish()
        }

        binding.btnWeb.clicksFlow(lifecycleScope) {
            startActivity(Intent(this, WebViewActivity::class.java))
            finish()
        }

        binding.btnCancel.clicksFlow(lifecycleScope) {
            finish()
        }
    }

    override fun initData() {
    }

    override fun initListener() {
    }
}
