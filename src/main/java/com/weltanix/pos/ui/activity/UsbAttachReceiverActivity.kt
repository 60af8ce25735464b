/*
 * Activity that only runs printer setup: initView calls PrinterViewModel.initPrinters and then
 * finishes at once, leaving no screen behind, and the other lifecycle hooks do nothing.
 */
package com.weltanix.pos.ui.activity

import androidx.activity.viewModels
import com.weltanix.pos.databinding.ActivityUsbAttachBinding
import com.weltanix.pos.viewmodel.PrinterViewModel
import dagger.hilt.android.AndroidEntryPoint

/*
* USB设备插入监听
* */
@AndroidEntryPoint
class UsbAttachReceiverActivity : Hilt_UsbAttachReceiverActivity<ActivityUsbAttachBinding>() {
    private val printerViewModel: PrinterViewModel by viewModels()

    override fun onCreateViewBefore() {

    }

    override fun initView() {
        printerViewModel.initPrinters()
        finish()

    }

    override fun initData() {
    }

    override fun initListener() {

    }
}
