/*
 * Shows a modal hint with an optional title, a message, and either a confirm/cancel pair or a
 * single acknowledge button. Both showDialog overloads store their callbacks in ok and cancel. The
 * click listeners set up in onCreate read these fields only when a button is tapped, so storing
 * them after show() still takes effect. Every button dismisses the dialog, and it cannot be closed
 * by touching outside or by the back key.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.visible
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogCommonHintBinding

class CommonHintDialog(
    context: Activity,
    var block: (() -> Unit)? = null
) :
    BaseDialog(context) {

    private val binding: DialogCommonHintBinding =
        DialogCommonHintBinding.inflate(LayoutInflater.from(context))

    private var ok: (() -> Unit)? = null

    private var cancel: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initListener()

    }

    private fun initListener() {
        binding.apply {
            tvConfirm.setOnClickListener {
                ok?.invoke()
                // The constructor's block runs after the per-call callback, and only for the
                // confirm button; tvHasKnown skips it.
                block?.invoke()
                dismiss()
            }
            tvCancel.setOnClickListener {
                cancel?.invoke()
                dismiss()
            }
            tvHasKnown.setOnClickListener {
                ok?.invoke()
                dismiss()
            }
        }
    }

    fun showDialog(
        type: Int = 1,
        title: String? = null,
        message: String,
        confirmText: String = "知道了",
        onConfirm: (() -> Unit)? = null
    ) {
        super.show()
        ok = onConfirm
        // Cleared so that a cancel callback left by an earlier two-button call cannot fire here.
        cancel = null
        binding.apply {
            // Type 0 shows the confirm/cancel group; any other value, including the default 1,
            // shows only the acknowledge button.
            if (type == 0) {
                groupConfirm.visible()
                tvHasKnown.gone()
            } else {
                groupConfirm.gone()
                tvHasKnown.visible()
                tvHasKnown.text = confirmText
            }
            // A null or empty title hides the title view instead of leaving a blank line.
            if (title.isNullOrEmpty()) {
                tvTitle.gone()
            } else {
                tvTitle.visible()
                tvTitle.text = title
            }
            tvContent.text = message
        }
    }

    fun showDialog(
        type: Int = 1,
        title: String? = null,
        message: String,
        cancelText: String = "取消",
        confirmText: String = "确定",
        onCancel: (() -> Unit)? = null,
        onConfirm: (() -> Unit)? = null
    ) {
        super.show()
        ok = onConfirm
        cancel = onCancel
        binding.apply {
            tvCancel.text = cancelText
            tvConfirm.text = confirmText
            if (type == 0) {
                groupConfirm.visible()
                tvHasKnown.gone()
            } else {
                groupConfirm.gone()
                tvHasKnown.visible()
            }
            if (title.isNullOrEmpty()) {
                tvTitle.gone()
            } else {
                tvTitle.visible()
                tvTitle.text = title
            }
            tvContent.text = message
        }
    }
}
