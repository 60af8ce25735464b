/*
 * A dialog that never cancels on its own, in which a petty cash amount is typed on a number pad
 * and then either handed to a caller or sent through the view model. Each pad change is mirrored
 * into tvAmount, and confirm reads the amount back from tvAmount. The showDialog overload that
 * runs decides the confirm path: the ShiftRecord overload stores a callback, while the plain one
 * leaves record null, so confirm builds a PettyCashReq from store and user data.
 */
package com.weltanix.pos.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_base.extension.value
import com.weltanix.lib_data.remote.entity.PettyCashReq
import com.weltanix.lib_data.remote.entity.ShiftRecord
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogPettyCashBinding
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.NumberPadView
import com.weltanix.pos.viewmodel.NormalMainViewModel
import java.math.BigDecimal

class PettyCashDialog(activity: Activity) : BaseDialog(activity) {
    private lateinit var binding: DialogPettyCashBinding
    /**
     * Scoped to the host activity's ViewModelStore, so the dialog works with the same
     * NormalMainViewModel instance as other owners of that store.
     */
    private val normalMainViewModel = ViewModelProvider(
        context.asActivity(),
        ViewModelProvider.NewInstanceFactory()
    )[NormalMainViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPettyCashBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        initView()
    }

    /**
     * Set only by the ShiftRecord overload of showDialog; while non-null, confirm takes the
     * callback path and makes no request.
     */
    private var record: ShiftRecord? = null
    private var onSuccess: ((String) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.npv.maxInput = "999999.99"
        binding.ivClose.clicksFlow(lifecycleScope) {
            dismiss()
        }
        binding.tvCancel.clicksFlow(lifecycleScope) {
            dismiss()
        }
        binding.npv.onInputListener = object : NumberPadView.OnInputListener {
            override fun onChanged(input: String) {
                binding.tvAmount.text = input
            }
        }
        binding.tvConfirm.clicksFlow(lifecycleScope) {
            // Callback path: the displayed amount goes to onSuccess as a string and the dialog
            // closes.
            if (record != null) {
                onSuccess?.invoke(binding.tvAmount.value())
                dismiss()
            } else {
                val groupId = normalMainViewModel.coreServer.basicData.store().groupId
                val groupName = normalMainViewModel.coreServer.basicData.store().groupName
                val orgId = normalMainViewModel.coreServer.basicData.store().orgId
                val orgName = normalMainViewModel.coreServer.basicData.store().orgName
                val pettyCash = binding.tvAmount.value()
                val deviceId = normalMainViewModel.coreServer.basicData.store().deviceId
                val accountName = normalMainViewModel.coreServer.basicData.user().userName
                val accountId = normalMainViewModel.coreServer.basicData.user().accountId
                // On success it calls openCash and closes; on failure it shows the error message,
                // if any, as a warning toast and stays open for another try.
                normalMainViewModel.updatePettyCash(
                    PettyCashReq(
                        groupId, groupName,
                        orgId, orgName, deviceId, pettyCash, accountId, accountName
                    ), {
                        normalMainViewModel.coreServer.openCash()
                        dismiss()
                    }, {
                        it.message?.let { message -> ToastUtil.warningToast(message) }
                    })

            }


        }


    }

    @SuppressLint("SetTextI18n")
    fun showDialog() {
        // show() must come first, because onCreate runs during the first show and sets the
        // lateinit binding; touching tvAmount earlier would throw. A null pettyCash displays "0".
        show()
        binding.tvAmount.text =
            normalMainViewModel.coreServer.basicData.user().pettyCash?.let { BigDecimal(it).transformZeros() } ?: "0"
    }

    @SuppressLint("SetTextI18n")
    fun showDialog(shiftRecord: ShiftRecord, block: (String) -> Unit) {
        show()
        record = shiftRecord
        onSuccess = block
        // An empty pettyCash string is shown as "0" instead of blank text.
        binding.tvAmount.text = if (shiftRecord.pettyCash.isEmpty()) "0" else shiftRecord.pettyCash

    }

    override fun dismiss() {
        super.dismiss()
        // Clears the pad so the next show starts from empty input.
        binding.npv.input = ""
    }
}
