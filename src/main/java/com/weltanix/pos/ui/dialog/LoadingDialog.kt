/*
 * Shows a modal loading indicator with a message; onCreate builds the view on first show, and
 * showDialog resets the text and cancel behaviour on every call, so one instance can be reused.
 */
package com.weltanix.pos.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogLoadingBinding

class LoadingDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogLoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLoadingBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Clears the window background so only the layout's own content is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 长按关闭弹窗
        binding.pbLoading.setOnLongClickListener {
            dismiss()
            true
        }
    }

    fun showDialog(
        message: String = "",
        cancelable: Boolean = true,
        cancelOnTouchOutside: Boolean = true,
        isBackgroundTransparent: Boolean = false,  // 背景是否透明
    ) {
        // show() comes first because it runs onCreate the first time, which sets binding before
        // tvContent is used below.
        if (!isShowing) show()
        if (isBackgroundTransparent) {
            window?.setDimAmount(0f) // 设置背景完全透明
        }
        binding.tvContent.text = message
        setCancelable(cancelable) // 返回键是否可以关闭。
        setCanceledOnTouchOutside(cancelOnTouchOutside) // 点击空白处是否关闭
    }

}
