/*
 * Shows a single-choice list of manual supplement payment subjects, with an icon per subject code,
 * and hands back the chosen one. currentPosition holds the selected row, and each bind copies it
 * and the row's own position into the binding so the layout can mark the selection. A click moves
 * currentPosition and refreshes the old and new rows. getSubject reads the model at
 * currentPosition.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.pos.R
import com.weltanix.pos.databinding.ItemSupplementSubjectRecyclerBinding

class SupplementSubjectAdapter :
    ListAdapter<SubjectModel, SupplementSubjectAdapter.ManualPaymentViewHolder>(Callback()) {

    /**
     * Starts at -1, meaning no row is selected, and setList resets it to 0 so the first row is
     * selected after each new list.
     */
    var currentPosition = -1

    inner class ManualPaymentViewHolder(val binding: ItemSupplementSubjectRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SubjectModel) {
            item.run {
                binding.tvName.text = paySubjectName
                binding.ivLogo.setImageResource(getRes(item.paySubjectCode))
                binding.currentPos = currentPosition
                binding.pos = bindingAdapterPosition
                // Move the selection to the clicked item and refresh the old and new rows
                binding.root.setOnClickListener {
                    val subjectModel = currentList[bindingAdapterPosition]
                    val previousPosition = currentPosition
                    currentPosition = bindingAdapterPosition
                    // Both rows are redrawn so the old one drops its selected look and the new one
                    // takes it.
                    notifyItemChanged(previousPosition)
                    notifyItemChanged(currentPosition)
                }
            }
        }
    }
    fun setList(list:List<SubjectModel>){
        currentPosition = 0
        submitList(list)
        // Forces every visible row to rebind and read the reset currentPosition, even rows the
        // diff would treat as unchanged.
        notifyDataSetChanged()
    }
    fun getSubject():SubjectModel{
        // Needs currentPosition to be a valid index in the current list, which holds after setList
        // with a non-empty list.
        return getItem(currentPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManualPaymentViewHolder {
        val binding = ItemSupplementSubjectRecyclerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ManualPaymentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ManualPaymentViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    private class Callback : DiffUtil.ItemCallback<SubjectModel>() {
        override fun areItemsTheSame(oldItem: SubjectModel, newItem: SubjectModel): Boolean {
            // Rows are the same item only when the models are equal and share a subject code, and
            // their contents count as unchanged whenever the subject codes match.
            return (oldItem == newItem) && (oldItem.paySubjectCode == newItem.paySubjectCode)
        }

        override fun areContentsTheSame(oldItem: SubjectModel, newItem: SubjectModel): Boolean {
            return oldItem.paySubjectCode == newItem.paySubjectCode
        }
    }

    /**
     * Maps each supported repair subject code to its icon, and any other code falls back to the
     * default icon.
     */
    private fun getRes(subjectCode: String) = when (subjectCode) {
        SubjectType.WECHATREPAIR.subjectCode -> R.mipmap.ic_supplement_payment_wechat
        SubjectType.ALIPAYREPAIR.subjectCode -> R.mipmap.ic_supplement_payment_alipay
        SubjectType.YUNSHANFUREPAIR.subjectCode -> R.mipmap.ic_supplement_payment_cloud
        SubjectType.YIZHIFUREPAIR.subjectCode -> R.mipmap.ic_supplement_payment_yizhifu
        SubjectType.QQWALLETREPAIR.subjectCode -> R.mipmap.ic_supplement_payment_qq
        SubjectType.DECPREPAIR.subjectCode -> R.mipmap.ic_supplement_payment_rmb
        else -> R.mipmap.ic_default_pay_type
    }


}
