/*
 * Shows a focusable, transparent drop-down listing RowPrinter entries. Picking one hands it to
 * block and dismisses the popup. setData submits a new list to the adapter, and showAsDropDown
 * recomputes the width from the anchor each time.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.weltanix.lib_base.extension.dip2px
import com.weltanix.lib_data.remote.entity.RowPrinter
import com.weltanix.pos.adapter.PrinterPopupListAdapter
import com.weltanix.pos.databinding.PopupWindowListTypeBinding

class PrinterPopupWindow(
    activity: Activity,
    val block: (RowPrinter) -> Unit,
) : PopupWindow(activity) {
    private var printerPopupListAdapter: PrinterPopupListAdapter

    init {
        // MATCH_PARENT only holds until showAsDropDown replaces the width.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0))

        PopupWindowListTypeBinding.inflate(LayoutInflater.from(activity)).let { view ->
            printerPopupListAdapter = PrinterPopupListAdapter {
                block(it)
                // block runs before dismiss, so it sees the popup still open.
                dismiss()
            }
            view.recyclerPrinter.adapter = printerPopupListAdapter
            contentView = view.root
        }
    }

    fun setData(list: List<RowPrinter>?) {
        // A null list is passed unchanged to the adapter's submitList.
        printerPopupListAdapter.submitList(list)
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        // The sizing is the same as in the multi-select popup: 19dp wider than the anchor and
        // offset 9dp left.
        width = anchor.measuredWidth + 19.dip2px().toInt()
        super.showAsDropDown(anchor, xoff - 9.dip2px().toInt(), yoff)
    }
}
