/*
 * Lists voucher payment subjects and lets the cashier pick how many of each to use, limited by the
 * order's unpaid amount. Tapping a row or its add button raises that model's useCount, and the
 * subtract button lowers it. Each change is passed to block and the row is redrawn. checkAmount
 * sums useCount times faceValue over the vouchers in use and compares the total with the amount
 * set by updateAmount. getSubjects returns only vouchers with a positive count.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.pos.databinding.ItemVoucherRecyclerBinding
import com.weltanix.pos.util.ToastUtil
import java.math.BigDecimal

class VoucherSubjectAdapter(val block: (SubjectModel) -> Unit) :
    ListAdapter<SubjectModel, VoucherSubjectAdapter.ViewHolder>(Callback()) {

    /**
     * Stays zero until updateAmount is called, and while it is zero checkAmount is true even with
     * nothing selected (0 >= 0), so every add is refused.
     */
    private var orderUnPaidPayAmount: BigDecimal = BigDecimal.ZERO

    inner class ViewHolder(val binding: ItemVoucherRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SubjectModel) {
            binding.subject = item
            binding.tvAmount.text = item.faceValue.transformZeros()
            binding.ivAdd.setOnClickListener {
                // The check runs before the increment, so the last voucher added may push the
                // total past the unpaid amount: with 100 unpaid and one 80 voucher in use, 80 is
                // below 100, so a second 80 is accepted and the total reaches 160.
                if (checkAmount()) {
                    ToastUtil.errorToast("券合计已超出未付金额")
                    return@setOnClickListener
                }
                val model = currentList[bindingAdapterPosition]
                // useCount is changed on the model held in currentList, so getSubjects and
                // checkAmount see the new count without a new list being submitted.
                model.useCount++
                block.invoke(model)
                notifyItemChanged(bindingAdapterPosition)
            }
            binding.ivSub.setOnClickListener {
                val model = currentList[bindingAdapterPosition]
                // Subtracting runs no amount check, so only adding is limited.
                model.useCount--
                block.invoke(model)
                notifyItemChanged(bindingAdapterPosition)
            }
            binding.root.setOnClickListener {
                if (checkAmount()) {
                    ToastUtil.errorToast("券合计已超出未付金额")
                    return@setOnClickListener
                }
                val model = currentList[bindingAdapterPosition]
                model.useCount++
                block.invoke(model)
                notifyItemChanged(bindingAdapterPosition)
            }
        }
    }

    fun setList(list: List<SubjectModel>) {
        submitList(list)
        // Forces every row to rebind, even when the diff callback finds the models unchanged.
        notifyDataSetChanged()
    }

    fun getSubjects(): List<SubjectModel> {
        return currentList.filter {
            // Only vouchers with a positive count are returned, and they keep the list's order.
            it.useCount > 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVoucherRecyclerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    private class Callback : DiffUtil.ItemCallback<SubjectModel>() {
        override fun areItemsTheSame(oldItem: SubjectModel, newItem: SubjectModel): Boolean {
            return oldItem == newItem && oldItem.paySubjectCode == newItem.paySubjectCode
        }

        override fun areContentsTheSame(oldItem: SubjectModel, newItem: SubjectModel): Boolean {
            return oldItem.paySubjectCode == newItem.paySubjectCode
        }
    }

    // True when the selected vouchers already cover the unpaid amount
    fun checkAmount(): Boolean {
        return currentList
            .filter {
                it.useCount > 0
            }
            .map {
                it.useCount.toBigDecimal() * it.faceValue
            }.fold(BigDecimal.ZERO) { sum, value -> sum.add(value) } >= orderUnPaidPayAmount
    }

    fun updateAmount(amount: BigDecimal) {
        orderUnPaidPayAmount = amount
    }

}
