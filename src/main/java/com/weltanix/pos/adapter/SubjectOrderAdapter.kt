/*
 * Shows the ordered list of payment subjects and lets a caller reorder it. Each row gets a label
 * and an icon chosen from the subject's group code. RecyclerView asks onCreateViewHolder for a
 * row, then onBindViewHolder fetches the model from the submitted list and bind fills the label
 * and the logoBg binding variable. onMove rebuilds the list with two entries exchanged and submits
 * it again, so ListAdapter's diff callback works out which rows changed.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.pos.R
import com.weltanix.pos.databinding.ItemSubjectOrderRecyclerBinding
import java.util.Collections

class SubjectOrderAdapter : ListAdapter<SubjectModel, SubjectOrderAdapter.SubjectListViewHolder>(Callback()) {

    inner class SubjectListViewHolder(val binding: ItemSubjectOrderRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SubjectModel) {
            item.run {
                // The group name is shown unless the subject is in the otherway group or is a
                // member gift card, and those two cases show the subject's own name instead.
                binding.tvSubjectName.text =
                    if (paySubjectGroupCode != SubjectGroupType.otherway.groupCode && paySubjectCode != SubjectType.MEMBER_GIFT_CARD.subjectCode) {
                        item.paySubjectGroupName
                    } else {
                        item.paySubjectName
                    }
                binding.logoBg = when (paySubjectGroupCode) {
                    SubjectGroupType.scanCardPay.groupCode -> R.mipmap.ic_pay_type_scan_code
                    SubjectGroupType.cash.groupCode -> R.mipmap.ic_pay_type_cash
                    // The membership card group is split on subject code: gift cards get the gift
                    // icon and every other card gets the member icon.
                    SubjectGroupType.membershipCard.groupCode -> {
                        if (item.paySubjectCode == SubjectType.MEMBER_GIFT_CARD.subjectCode) {
                            R.mipmap.ic_pay_type_gift
                        } else {
                            R.mipmap.ic_pay_type_member
                        }
                    }
                    SubjectGroupType.coupon.groupCode -> R.mipmap.ic_pay_type_coupon
                    SubjectGroupType.manualsupplement.groupCode -> R.mipmap.ic_pay_type_supplement
                    SubjectGroupType.voucher.groupCode -> R.mipmap.ic_pay_type_voucher
                    SubjectGroupType.cScanBPay.groupCode -> R.mipmap.ic_pay_type_clinet_scan
                    else -> R.mipmap.ic_pay_type_default
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectListViewHolder {
        val binding =
            ItemSubjectOrderRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubjectListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubjectListViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    fun onMove(fromPosition: Int, toPosition: Int) {
        val list = currentList.toMutableList()
        // Collections.swap exchanges the two entries rather than shifting the ones between them,
        // so with [A, B, C], onMove(0, 2) yields [C, B, A], not [B, C, A].
        Collections.swap(list, fromPosition, toPosition)
        // A fresh mutable copy is submitted because ListAdapter diffs the new list against the one
        // it already holds.
        submitList(list)
    }

    /**
     * Rows count as the same item only when the models are equal, and their contents count as the
     * same when their ids match.
     */
    private class Callback : DiffUtil.ItemCallback<SubjectModel>() {
        override fun areItemsTheSame(oldItem: SubjectModel, newItem: SubjectModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: SubjectModel, newItem: SubjectModel): Boolean {
            return oldItem.id == newItem.id
        }
    }

}
