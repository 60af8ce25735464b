/*
 * Lists practice groups and keeps at most one of them highlighted. The highlighted index lives in
 * currentSelectPosition. Binding compares each row's position with it. A tap on a different row
 * moves the index, redraws the old and new rows, and hands the tapped group to the callback.
 * Assigning a new list moves the highlight back to the first row.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_core.model.goods.PracticeGroupModel
import com.weltanix.pos.databinding.ItemAllPracticeGroupRecyclerBinding

/**
 * 商品做法分组列表Adapter
 */
class AllPracticeGroupAdapter(val block: (PracticeGroupModel)-> Unit) : RecyclerView.Adapter<AllPracticeGroupAdapter.PracticeGroupViewHolder>() {

    /**
     * 数据列表
     */
    var list: List<PracticeGroupModel>  = ArrayList()
        //每次赋值时索引都默认从0开始
        set(value) {
            // The index is reset before notifyDataSetChanged so the rebind highlights row 0 of the
            // new list; with an empty list no row matches.
            currentSelectPosition = 0
            field = value
            notifyDataSetChanged()
        }

    /**
     * 当前选择的索引
     */
    private var currentSelectPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PracticeGroupViewHolder {
        val binding = ItemAllPracticeGroupRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PracticeGroupViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: PracticeGroupViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class PracticeGroupViewHolder(val binding: ItemAllPracticeGroupRecyclerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PracticeGroupModel) {
            binding.group = item
            //找出默认选择的分组
            binding.select = bindingAdapterPosition == currentSelectPosition
            binding.root.setOnClickListener {
                //如果点击的是已经选中的item，则不处理
                if(currentSelectPosition == bindingAdapterPosition) return@setOnClickListener
                //刷新已经选择的item
                val tempPosition = currentSelectPosition
                currentSelectPosition = bindingAdapterPosition
                // The old index is kept so both rows can be redrawn: moving from 2 to 5 redraws
                // row 2 as unselected and row 5 as selected.
                notifyItemChanged(tempPosition)
                //刷新当前选择的item
                notifyItemChanged(bindingAdapterPosition)
                // The callback fires only when the highlight actually moves, never on a repeat tap
                // of the highlighted row.
                block.invoke(item)
            }
        }
    }
}
