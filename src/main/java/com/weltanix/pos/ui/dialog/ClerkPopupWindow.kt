/*
 * Shows a drop-down list of shop clerks with a select-all box and returns the choice on confirm.
 * setData must run before any click, because it fills the lateinit mList that the adapter
 * callback, the select-all box and the confirm button all read. Toggling an item re-syncs the
 * select-all box, and toggling that box copies its state onto every clerk. Confirm passes the box
 * state and the checked clerks to onSuccess, then closes the popup.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import com.weltanix.lib_base.extension.dip2px
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_data.remote.entity.ShopClerk
import com.weltanix.pos.adapter.ShopClerkAdapter
import com.weltanix.pos.base.BasePopupWindow
import com.weltanix.pos.databinding.PopupShopClerkBinding
import com.weltanix.pos.view.GridItemDecoration

/**
 * @description 店员筛选菜单
 */
class ClerkPopupWindow(
    activity: Activity,
    onSuccess: (all: Boolean, list: List<ShopClerk>) -> Unit
) : BasePopupWindow(activity) {

    private lateinit var mList: List<ShopClerk>


    val binding = PopupShopClerkBinding.inflate(LayoutInflater.from(activity))
    private var clerkAdapter: ShopClerkAdapter = ShopClerkAdapter {
        // Ticks select-all only when every clerk is checked; an empty list counts as all checked.
        binding.cbAll.isChecked = mList.all { it.isChecked }
    }

    init {
        // 设置窗口属性
        isOutsideTouchable = true
        isFocusable = false
        // 设置背景
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.recyclerClerk.adapter = clerkAdapter
        binding.recyclerClerk.addItemDecoration(
            GridItemDecoration.Builder(binding.recyclerClerk.context)
                .horSize(10)
                .verSize(10)
                .build()
        )
        binding.tvConfirm.setOnClickListener {
            onSuccess(binding.cbAll.isChecked, mList.filter { it.isChecked })
            dismiss()
        }
        binding.cbAll.setOnClickListener {
            // map is used only for its side effect, and the full refresh then redraws every check
            // mark.
            mList.map { it.isChecked = binding.cbAll.isChecked }
            clerkAdapter.notifyDataSetChanged()
        }

        setContentView(binding.root)
    }

    fun setData(title: String, list: List<ShopClerk>) {
        binding.tvTitle.text = title
        // Rebuilds each clerk from its JSON form with Gson, so the preselection below marks new
        // objects rather than the caller's.
        mList = list.map {
            val json = it.toJson()
            JsonUtil.gson.fromJson(
                json, ShopClerk::class.java
            ).also { clerk ->
                clerk.isChecked = true
            }
        }
        clerkAdapter.submitList(mList)
        binding.cbAll.isChecked = true
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        // Opens the popup 9 dp further left than the caller asks.
        super.showAsDropDown(anchor, xoff - 9.dip2px().toInt(), yoff)
    }
}
