/*
 * Shows a drop-down list of scale settings and marks the one the user taps. setData keeps the list
 * and gives it to the adapter. A tap runs setSelect, which sets that item's status to 1, sets
 * status to 0 on items with a different deviceName, redraws the rows and calls the listener. The
 * popup then closes. Call setData before any selection, because mList is null until then and no
 * other items would be cleared.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.weltanix.lib_base.extension.dip2px
import com.weltanix.lib_scale.scale.ScaleSetting
import com.weltanix.pos.adapter.PopupScalePortAdapter
import com.weltanix.pos.base.BasePopupWindow
import com.weltanix.pos.databinding.PopupPrinterMultiSelectBinding

class ScalePortPopupWindow(activity: Activity) : BasePopupWindow(activity) {
    /**
     * The selection is applied and the listener is called before the popup closes.
     */
    private val popupListAdapter = PopupScalePortAdapter { model ->
        setSelect(model)
        dismiss()
    }
    private var mList: List<ScaleSetting>? = null
    private var onSelectListener: (ScaleSetting.() -> Unit)? = null

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        PopupPrinterMultiSelectBinding.inflate(LayoutInflater.from(activity)).apply {
            recyclerPrinter.adapter = popupListAdapter
            recyclerPrinter.layoutManager = LinearLayoutManager(recyclerPrinter.context)
            contentView = root
        }
    }

    fun setData(list: List<ScaleSetting>) {
        mList = list
        popupListAdapter.submitList(list)
    }

    fun setSelect(model: ScaleSetting) {
        // Items whose deviceName equals the tapped one are skipped, so duplicates keep their old
        // status.
        model.status = 1
        mList?.forEach {
            if (it.deviceName != model.deviceName) {
                it.status = 0
            }
        }
        // Status changes on the same objects in place, so every row is rebound.
        popupListAdapter.notifyDataSetChanged()
        onSelectListener?.invoke(model)
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        // The popup is 19dp wider than the anchor and shifted 9dp left, so it sticks out about 9dp
        // on the left and 10dp on the right. For example, at density 2 a 200px anchor gives a
        // 238px popup placed 18px left.
        width = anchor.measuredWidth + 19.dip2px().toInt()
        super.showAsDropDown(anchor, xoff - 9.dip2px().toInt(), yoff)
    }

    /**
     * The block runs with the chosen ScaleSetting as its receiver.
     */
    fun setOnSelectListener(block: (ScaleSetting.() -> Unit)) {
        onSelectListener = block
    }
}
