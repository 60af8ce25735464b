/*
 * Shows a wrap-content, non-focusable drop-down with a transparent background that lists printer
 * names and reports a single choice. setData rebuilds the printers list, which is the same list
 * object handed to the adapter in init, and then pushes it to the adapter. When the adapter
 * reports a selection, result receives the string and the popup closes. showAsDropDown sets the
 * width from the anchor's measured width each time the popup is shown.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weltanix.lib_base.extension.dip2px
import com.weltanix.pos.adapter.PrinterMultiSelectAdapter
import com.weltanix.pos.base.BasePopupWindow
import com.weltanix.pos.databinding.PopupPrinterMultiSelectBinding
import com.weltanix.pos.view.GridItemDecoration
import com.weltanix.pos.view.treelist.TreeNode

class PrinterMultiSelectPopupWindow(
    activity: Activity,
    val result: (String) -> Unit,
): BasePopupWindow(activity) {
    private val printers = mutableListOf<TreeNode<String>>()
    /**
     * Always assigned in init, so setData can be called any time after construction.
     */
    private lateinit var printerMultiSelectAdapter: PrinterMultiSelectAdapter

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = false
        setBackgroundDrawable(ColorDrawable(0))
        activity.run {
            PopupPrinterMultiSelectBinding.inflate(LayoutInflater.from(this)).let { view->
                view.recyclerPrinter.run {
                    // result runs before dismiss, so the callback sees the popup still showing.
                    printerMultiSelectAdapter = PrinterMultiSelectAdapter(activity, printers, 1) { selectStr->
                        result(selectStr)
                        this@PrinterMultiSelectPopupWindow.dismiss()
                    }
                    adapter = printerMultiSelectAdapter
                    addItemDecoration(
                        GridItemDecoration.Builder(context).horSize(12).build()
                    )
                }
                contentView = view.root
            }
        }
    }

    fun setData(list: List<String>) {
        // Clearing first means repeated calls replace the entries instead of appending to them.
        printers.clear()
        // Each node's id is its list position as a string, so duplicate printer names still get
        // distinct ids.
        list.forEachIndexed { index, v->
            printers.add(
                TreeNode(
                    "$index",
                    "-11",
                    v,
                    false,
                    v,
                )
            )
        }
        printerMultiSelectAdapter.addDataAll(printers, 1)
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        // The popup is 19dp wider than the anchor and shifted 9dp left. With a 200px anchor at
        // density 2, it is 238px wide and 18px left of xoff.
        width = anchor.measuredWidth + 19.dip2px().toInt()
        super.showAsDropDown(anchor, xoff - 9.dip2px().toInt(), yoff)
    }
}
