/*
 * Shows practice items in a list and toggles each one's selection on tap. Assigning a new list
 * redraws every row. A tap on a selected item cancels it, and a tap on an unselected item selects
 * it with a count of 1; either way the row is redrawn and the item is then passed to the callback
 * given at construction.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_core.model.goods.PracticeModel
import com.weltanix.pos.databinding.ItemAllPracticeDetailRecyclerBinding

/**
 * 商品做法详单Adapter
 */
class AllPracticeDetailAdapter(val block: (PracticeModel)-> Unit) : RecyclerView.Adapter<AllPracticeDetailAdapter.PracticeDetailViewHolder>() {

    /**
     * 数据列表
     */
    var list: List<PracticeModel>  = ArrayList()
        set(value) {
            field = value
            // The new list is not compared with the old one, so every row is rebound.
            notifyDataSetChanged()
        }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PracticeDetailViewHolder {
        val binding = ItemAllPracticeDetailRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PracticeDetailViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: PracticeDetailViewHolder, position: Int) {
        holder.bind(list[position])
    }

    /**
     * 显示详单的一种做法
     */
    inner class PracticeDetailViewHolder(val binding: ItemAllPracticeDetailRecyclerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PracticeModel) {
            binding.practiceItem = item
            binding.root.setOnClickListener {
                if (item.select){
                    item.cancel()
                    // bindingAdapterPosition is read when the click happens rather than captured
                    // at bind time, so the redraw hits the row's current position.
                    notifyItemChanged(bindingAdapterPosition)
                }else{
                    choosePractice(item, bindingAdapterPosition)
                }
                // This runs after both branches, so the callback sees the item already cancelled
                // or already selected.
                block(item)
            }
        }
    }

    /**
     * 已经选择了商品做法
     */
    private fun choosePractice(item: PracticeModel, position: Int){
        item.addSelect(1)
        notifyItemChanged(position)
    }
}
