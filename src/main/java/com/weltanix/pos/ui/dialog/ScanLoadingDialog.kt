/*
 * Shows a loading dialog that cannot be cancelled, with an image that spins while it is open. The
 * view and animator are built in onCreate, which Dialog runs during the first show(). This is why
 * showDialog calls show() before starting the animator. dismiss stops the spin.
 */
package com.weltanix.pos.ui.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater

import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogScanLoadingBinding

class ScanLoadingDialog(context: Context): BaseDialog(context) {

    private lateinit var binding: DialogScanLoadingBinding
    private lateinit var animator: ObjectAnimator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogScanLoadingBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // One full turn every 2000 ms, repeated with no end, starting again from 0 degrees.
        animator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 360f).apply {
            duration = 2000
            repeatCount = ObjectAnimator.INFINITE // 无限循环
            repeatMode = ObjectAnimator.RESTART // 重新开始
        }
        // Back presses and touches outside do nothing, so only dismiss closes it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // A dim amount of 0 leaves the screen behind the dialog as it is.
        window?.setDimAmount(0f)
    }

    fun showDialog() {
        if (!isShowing) {
            show()
        }
        // start runs on every call, even when the dialog is already showing.
        animator.start()
    }

    override fun dismiss() {
        super.dismiss()
        animator.cancel()
    }
}
