/*
 * Runs the once-per-second countdown for the scan-payment result dialogs and writes its state
 * straight into the dialog it is given. Each tick turns the time left into elapsed seconds, stores
 * them in the dialog's countDown and shows them in tvTimer. Once that value passes the dialog's
 * showConfirmTime, the waiting panel switches to a message with the query count and the manual
 * buttons. When the time runs out, the timer sets cancelAutoQuery, which the dialog's polling
 * reads to stop.
 */
package com.weltanix.pos.ui.dialog

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import com.weltanix.lib_base.extension.buildSpannableString
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.pos.R

class CircleCheckTimer(private val dialog: ScanPaymentQueryResultDialog, private val context: Context) :
    CountDownTimer(ScanPaymentQueryResultDialog.CIRCLE_TIME, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Turns the remaining time into elapsed whole seconds; 60 matches the 60 000 ms
        // CIRCLE_TIME. Example: 44 500 ms left gives 44, so countDown is 16, which is above the
        // default showConfirmTime of 15 and shows the manual options.
        dialog.countDown = 60 - millisUntilFinished / 1000
        dialog.binding.tvTimer.text =
            context.getString(R.string.timer_format, dialog.countDown.toString())
        // Runs on every tick past the threshold, so the red count is refreshed each second as
        // queryCount grows.
        if (dialog.countDown > dialog.showConfirmTime) {
            dialog.binding.empty.gone()
            dialog.binding.tvConnect.apply {
                this.buildSpannableString {
                    addText("请耐心等待，正在努力连接支付通道")
                    addText("${dialog.queryCount}次") {
                        setColor(Color.parseColor("#FF0000"))
                    }
                }
            }
            // A business parameter picks the button group: groupConfirm when the check passes,
            // otherwise groupPayingSuccess.
            if (dialog.orderViewModel.coreServer.checkBusinessParams(OrgBusinessParamsType.PAY_EXCEPTION_DISPLAY_BUTTON)) {
                dialog.binding.groupConfirm.visible()
            } else {
                dialog.binding.groupPayingSuccess.visible()
            }
            dialog.binding.tvPayingHint.text = context.getString(R.string.dialog_scan_result_check)
        }

    }

    override fun onFinish() {
        // Only sets the flag; the dialog stays open and the manual buttons stay usable.
        dialog.cancelAutoQuery = true
    }
}

/**
 * Does the same steps for ScanQuickPayResultQueryDialog, using that dialog's own CIRCLE_TIME,
 * countDown and showConfirmTime.
 */
internal class QuickPayCircleCheckTimer(
    private val dialog: ScanQuickPayResultQueryDialog,
    private val context: Context
) : CountDownTimer(ScanQuickPayResultQueryDialog.CIRCLE_TIME, 1_000) {

    override fun onTick(millisUntilFinished: Long) {
        dialog.countDown = 60L - millisUntilFinished / 1000
        dialog.binding.tvTimer.text =context.getString(R.string.timer_format,dialog.countDown.toString())
        if (dialog.countDown > dialog.showConfirmTime) {
            dialog.binding.empty.gone()
            dialog.binding.tvConnect.buildSpannableString {
                addText("请耐心等待，正在努力连接支付通道")
                addText("${dialog.queryCount}次") {
                    setColor(Color.parseColor("#FF0000"))
                }
            }
            if (dialog.orderViewModel.coreServer.checkBusinessParams(OrgBusinessParamsType.PAY_EXCEPTION_DISPLAY_BUTTON)) {
                dialog.binding.groupConfirm.visible()
            } else {
                dialog.binding.groupPayingSuccess.visible()
            }
            dialog.binding.tvPayingHint.text =context.getString(R.string.dialog_scan_result_check)
        }
    }

    override fun onFinish() {
        dialog.cancelAutoQuery = true
    }
}
