/*
 * Shows text rows, each with a status icon and with up and down lines that are hidden at the two
 * ends of the list. updateData replaces the whole list and redraws every row. updateItemStatus
 * changes one row's status in place and redraws only that row. updateData must run first, because
 * list is lateinit and reading it earlier throws.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.pos.R
import com.weltanix.pos.databinding.ItemScanMemberAutoBinding

class ScanMemberStatusAdapter :
    RecyclerView.Adapter<ScanMemberStatusAdapter.ViewHolder>() {
    lateinit var list: List<ScanMemberStatusModel>


    fun updateData(data: List<ScanMemberStatusModel>) {
        this.list = data
        notifyDataSetChanged()
    }

    // 修改指定索引的项目并通知更新
    fun updateItemStatus(position: Int, status: Int) {
        // Out-of-range positions are ignored. The model object itself is changed, so the list
        // passed to updateData sees the new status too.
        if (position >= 0 && position < itemCount) {
            val model = list[position]
            model.status = status
            notifyItemChanged(position)
        }
    }

    inner class ViewHolder(val binding: ItemScanMemberAutoBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemScanMemberAutoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        // With a single item both lines are hidden, since position 0 is also the last position.
        holder.binding.lineUp.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        holder.binding.lineDown.visibility =
            if (position != list.size - 1) View.VISIBLE else View.INVISIBLE
        holder.binding.apply {
            tvContent.text = model.content
            // 0 shows the success icon and 1 shows the error icon. Any other value, such as -1,
            // clears the image.
            when (model.status) {
                0 -> {
                    ivStatus.setImageResource(R.mipmap.ic_warning_success_round)
                }

                1 -> {
                    ivStatus.setImageResource(R.mipmap.ic_warning_error_round)
                }

                else -> {
                    ivStatus.setImageDrawable(null)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
