/*
 * Confirmation dialog that shows a message with cancel and confirm buttons, each running an
 * optional callback. The constructor callbacks seed onCancel and onConfirm. Back presses and
 * outside touches do not close it, so only the buttons dismiss it.
 */
package com.weltanix.pos.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogTipBinding

class TipDialog(
    context: Context,
    var cancel: (() -> Unit)? = null,
    var confirm: (() -> Unit)? = null
) : BaseDialog(context) {
    private val binding: DialogTipBinding = DialogTipBinding.inflate(LayoutInflater.from(context))
    var onCancel: (() -> Unit)? = cancel
    var onConfirm: (() -> Unit)? = confirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initListener()
    }

    private fun initListener() {
        // Cancel closes the dialog before its callback runs, while confirm runs its callback first
        // and then closes.
        binding.tvCancel.setOnClickListener {
            dismissDialog()
            onCancel?.invoke()
        }
        binding.tvConfirm.setOnClickListener {
            onConfirm?.invoke()
            dismissDialog()
        }
    }

    /**
     * Replaces onConfirm even when block is left as null, dropping a confirm callback passed to
     * the constructor.
     */
    fun showDialog(message: String, block: (() -> Unit)? = null) {
        show()
        this.onConfirm = block
        binding.tvMessage.text = message
    }

    /**
     * A call with only a message resolves to this overload, which keeps onConfirm unchanged.
     */
    fun showDialog(message: String) {
        show()
        binding.tvMessage.text = message
    }

    private fun dismissDialog() {
        dismiss()
    }
}
