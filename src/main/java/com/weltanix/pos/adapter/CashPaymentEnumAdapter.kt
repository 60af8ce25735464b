/*
 * Lists preset cash amounts for a payment dialog, with each row showing the amount and the change
 * it would leave against the stored unpaid amount. submitCashList supplies both the amounts and
 * that unpaid amount, and tapping a row passes its amount to block.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.singleClick
import com.weltanix.pos.databinding.DialogItemCashPaymentEnumBinding
import java.math.BigDecimal

class CashPaymentEnumAdapter(//设置点击监听器的接口
    val block: (BigDecimal) -> Unit
) : ListAdapter<BigDecimal, CashPaymentEnumAdapter.CashPaymentEnumViewHolder>(Callback()) {

    //金额
    private var unpaidAmount: BigDecimal = BigDecimal.ZERO

    /**
     * 创建viewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CashPaymentEnumViewHolder = CashPaymentEnumViewHolder(
        DialogItemCashPaymentEnumBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    )

    /**
     * 绑定数据
     */
    override fun onBindViewHolder(holder: CashPaymentEnumViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * unpaidAmount is set before notifyDataSetChanged so every row rebinds with the new value. The
     * diff compares only amounts, so without the notify a row whose amount is unchanged would keep
     * its old change.
     */
    fun submitCashList(amounts: List<BigDecimal>, unpaidAmount: BigDecimal) {
        submitList(amounts)
        this.unpaidAmount = unpaidAmount
        notifyDataSetChanged()
    }

    /**
     * ViewHolder
     */
    inner class CashPaymentEnumViewHolder(val binding: DialogItemCashPaymentEnumBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BigDecimal) {
            binding.amount = item
            // Change is the amount minus unpaidAmount: 100 with 86.5 unpaid gives 13.5. An amount
            // below the unpaid sum gives a negative value.
            binding.changeAmount = item.subtract(unpaidAmount)
            binding.root.singleClick {
                block(item)
            }
        }
    }

    /**
     * 对比两个对象
     */
    private class Callback : DiffUtil.ItemCallback<BigDecimal>() {

        override fun areItemsTheSame(old: BigDecimal, new: BigDecimal): Boolean {
            // BigDecimal equality includes scale, so 10 and 10.00 count as different items.
            return old == new
        }

        override fun areContentsTheSame(old: BigDecimal, new: BigDecimal): Boolean {
            return old == new
        }
    }
}
