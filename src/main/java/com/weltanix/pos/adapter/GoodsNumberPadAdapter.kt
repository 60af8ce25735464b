/*
 * Turns taps on a twelve-key pad into quantity changes for the goods item being edited. Digit keys
 * build up a number in inputContent, and each tap sends the whole number typed so far to block as
 * an INCREASE, while the X key empties it and sends ONE as a DECREASE. A one-second timer on the
 * main-thread handler empties the buffer after the last tap, so digits only join into one number
 * when typed in quick succession. updateContent should be called whenever the edited item changes
 * so the buffer starts over for it.
 */
package com.weltanix.pos.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.pos.databinding.ItemGoodsNumberPadRecyclerBinding
import com.weltanix.pos.enums.NumberInputOperation
import com.weltanix.pos.util.MMKVUtil
import java.math.BigDecimal

class GoodsNumberPadAdapter(val block: (BigDecimal, NumberInputOperation) -> Unit) :
    ListAdapter<String, GoodsNumberPadAdapter.GoodsNumberPadViewHolder>(Callback()) {

    /**
     * Read once at construction; updateFont rereads the stored setting and rebinds every key.
     */
    var fontSizeType: Int = MMKVUtil.homeGoodsFont

    var inputContent = StringBuilder()

    val handler = Handler(Looper.getMainLooper())

    private var currentEditOrder: OrderGoodsModel? = null

    init {
        // Keys in grid order; X is last, so it is the only key whose divider bind hides.
        submitList(listOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "X"))
    }

    fun updateFont() {
        fontSizeType = MMKVUtil.homeGoodsFont
        notifyDataSetChanged()
    }

    fun updateContent(orderGoodsModel: OrderGoodsModel?) {
        // 类似于双指针，记录上一个编辑的商品
        if (this.currentEditOrder != orderGoodsModel) {
            // Passing null while an item is remembered also counts as a change and clears the
            // buffer.
            this.currentEditOrder = orderGoodsModel
            inputContent.clear()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GoodsNumberPadViewHolder {
        val binding = ItemGoodsNumberPadRecyclerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GoodsNumberPadViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: GoodsNumberPadViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position), position)
    }

    private class Callback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Posted after each digit tap, so the next digit after a pause starts a fresh number.
     */
    val clearContentRunnable = Runnable { inputContent.clear() }

    inner class GoodsNumberPadViewHolder(val binding: ItemGoodsNumberPadRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String, position: Int) {
            binding.apply {
                if (position == itemCount - 1) {
                    divider.visibility = View.GONE
                } else {
                    divider.visibility = View.VISIBLE
                }
                setFontModel(fontSizeType)
                tvNumberKey.text = item
                root.setOnClickListener {
                    // The dot key is shown but does nothing, so the buffer only ever holds digits.
                    if (item != ".") {
                        if (item == "X") {
                            inputContent.clear()
                            block.invoke(BigDecimal.ONE, NumberInputOperation.DECREASE)
                        } else {
                            // Example: tapping 1 then 2 within a second calls block with 1 and
                            // then 12; leading zeros drop out, so 0 then 5 gives 5.
                            inputContent.append(item)
                            try {
                                block.invoke(
                                    BigDecimal(inputContent.toString()),
                                    NumberInputOperation.INCREASE
                                )
                            } catch (e: Exception) {
                                // If parsing throws, one unit is added instead of the typed
                                // number.
                                block.invoke(
                                    BigDecimal.ONE, NumberInputOperation.INCREASE
                                )
                            }
                            // Removing the pending post first restarts the one-second window on
                            // every tap, so an earlier post cannot cut a number short.
                            handler.removeCallbacks(clearContentRunnable)
                            handler.postDelayed(clearContentRunnable, 1000L)
                        }
                    }
                }
            }
        }

    }
}
