/*
 * Shows payment subjects as clickable tiles in a ListAdapter and uses mode to pick one of two item
 * layouts. Each bind works out a label, a logo size from the label length and a logo resource from
 * the group code. It then applies them to whichever binding the mode selected. A click passes the
 * item to block. Lists given to the adapter are diffed with Callback.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.weltanix.lib_base.extension.dip2px
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.pos.R
import com.weltanix.pos.databinding.ItemSubjectBinding
import com.weltanix.pos.databinding.ItemSubjectSelfConsumeBinding

class SubjectListAdapter(
    val mode: Int = 0,
    val block: (SubjectModel) -> Unit
) :
    ListAdapter<SubjectModel, SubjectListAdapter.SubjectListViewHolder>(Callback()) {
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectListViewHolder {
        // Mode 0 uses the standard subject item, and any other value uses the self-consume layout.
        return if (mode == 0) {
            SubjectListViewHolder(
                ItemSubjectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            SubjectListViewHolder(
                ItemSubjectSelfConsumeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
    
    override fun onBindViewHolder(holder: SubjectListViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
    
    private class Callback : DiffUtil.ItemCallback<SubjectModel>() {
        override fun areItemsTheSame(oldItem: SubjectModel, newItem: SubjectModel): Boolean {
            // Two entries count as the same item only when they are equal and also share an id.
            return oldItem == newItem &&
                    oldItem.id == newItem.id
        }
        
        override fun areContentsTheSame(oldItem: SubjectModel, newItem: SubjectModel): Boolean {
            // Contents are treated as unchanged whenever the ids match, whatever the other fields
            // hold.
            return oldItem.id == newItem.id
        }
    }
    
    inner class SubjectListViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SubjectModel) {
            binding.apply {
                
                // Subjects in the otherway group and member gift cards are labelled with their own
                // name. Every other subject shows its group name.
                val text =
                    if (item.paySubjectGroupCode == SubjectGroupType.otherway.groupCode || item.paySubjectCode == SubjectType.MEMBER_GIFT_CARD.subjectCode) item.paySubjectName
                    else item.paySubjectGroupName
                val length = text.length
                // Estimates the line count at 7 characters per line, rounded up and capped at 3.
                // For example, 10 characters gives (10+6)/7 = 2, so the icon is 44dp. 25
                // characters gives 4, which is capped to 3 for 28dp. An empty label gives 0 and
                // falls to the 48dp default.
                val line = ((length + 6) / 7).coerceAtMost(3)
                val size = when (line) {
                    2 -> 44f.dip2px()
                    3 -> 28f.dip2px()
                    else -> 48f.dip2px()
                }.toInt()
                val groupCode = item.paySubjectGroupCode
                val logo = when {
                    groupCode == SubjectGroupType.scanCardPay.groupCode -> R.mipmap.ic_pay_type_scan_code
                    groupCode == SubjectGroupType.cScanBPay.groupCode -> R.mipmap.ic_pay_type_clinet_scan
                    groupCode == SubjectGroupType.cash.groupCode -> R.mipmap.ic_pay_type_cash
                    // Within the membership card group, gift cards get their own icon and all
                    // other subjects get the member icon.
                    groupCode == SubjectGroupType.membershipCard.groupCode -> {
                        if (item.paySubjectCode == SubjectType.MEMBER_GIFT_CARD.subjectCode) R.mipmap.ic_pay_type_gift
                        else R.mipmap.ic_pay_type_member
                    }
                    groupCode == SubjectGroupType.coupon.groupCode -> R.mipmap.ic_pay_type_coupon
                    groupCode == SubjectGroupType.voucher.groupCode -> R.mipmap.ic_pay_type_voucher
                    groupCode == SubjectGroupType.manualsupplement.groupCode -> R.mipmap.ic_pay_type_supplement
                    else -> R.mipmap.ic_pay_type_default
                }
                if (this@SubjectListAdapter.mode == 0) (binding as ItemSubjectBinding).apply {
                    tvSubjectName.text = text
                    setLogoBg(logo)
                    ivSubjectLogo.layoutParams.width = size
                    ivSubjectLogo.layoutParams.height = size
                }
                else (binding as ItemSubjectSelfConsumeBinding).apply {
                    tvSubjectName.text = text
                    setLogoBg(logo)
                    ivSubjectLogo.layoutParams.width = size
                    ivSubjectLogo.layoutParams.height = size
                }
                // The listener is set again on every bind, so a recycled holder always reports the
                // item it currently shows.
                root.setOnClickListener { block(item) }
            }
        }
    }
}
