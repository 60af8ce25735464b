/*
 * A blocking dialog that reports which of three buttons was tapped as a code to block: 0 from
 * tvClose, 1 from tvPaidFailure and 2 from tvPaidSuccess. Those buttons are the only way to close
 * it, and each one reports its code before dismissing.
 */
package com.weltanix.pos.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogCustomerScanCloseConfirmBinding

/**
 * @description 关闭顾客屏时对账额和界面调整情况
 */
class CustomerScanCloseConfirmDialog(
    context: Context,
    val block: (Int) -> Unit
) : BaseDialog(context) {
    private lateinit var binding: DialogCustomerScanCloseConfirmBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCustomerScanCloseConfirmBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initListener()

    }

    private fun initListener() {
        // 屏蔽所有按键，包括返回键
        setOnKeyListener { dialog, keyCode, event ->
            true
        }
        binding.tvClose.clicksFlow(lifecycleScope) {
            block(0)
            dismiss()
        }
        binding.tvPaidFailure.clicksFlow(lifecycleScope) {
            block(1)
            dismiss()
        }
        binding.tvPaidSuccess.clicksFlow(lifecycleScope) {
            block(2)
            dismiss()
        }
    }
}
