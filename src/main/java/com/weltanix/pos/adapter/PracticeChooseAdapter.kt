/*
 * Shows the practices already chosen, one row per PracticeModel, each with plus, minus and delete
 * controls. Plus and minus change no data here. They pass a delta of 1 or -1, the practice and the
 * row's position to add. Delete cancels the practice, takes it out of list and then calls delete.
 * Assigning a new list redraws every row.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_core.model.goods.PracticeModel
import com.weltanix.pos.databinding.ItemChoosePracticeRecyclerBinding

/**
 * 已经选择的做法
 * @param delete 删除做法后的回调
 * @param add 数量变化的回调（变化量, 做法, 位置）
 */
class PracticeChooseAdapter(
    val delete: (PracticeModel) -> Unit,
    val add: (Int, PracticeModel,Int) -> Unit
) : RecyclerView.Adapter<PracticeChooseAdapter.PracticeChooseViewHolder>() {

    inner class PracticeChooseViewHolder(val binding: ItemChoosePracticeRecyclerBinding):RecyclerView.ViewHolder(binding.root){

        fun bind(practice: PracticeModel) {
            binding.item = practice
            binding.ivJia.setOnClickListener {
                // The position is read when the button is clicked, not captured in bind, so it
                // gives the row's position at that moment.
                add(1,practice,bindingAdapterPosition)
            }
            binding.ivJian.setOnClickListener {
                add(-1,practice,bindingAdapterPosition)
            }
            binding.ivDelete.setOnClickListener {
                practice.cancel()
                // This runs after cancel and before delete, so the callback gets a practice that
                // is already deselected and gone from list.
                list.remove(practice)
                delete(practice)
            }
        }
    }

    var list = mutableListOf<PracticeModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PracticeChooseViewHolder {
        val binding =
            ItemChoosePracticeRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PracticeChooseViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }


    override fun onBindViewHolder(holder: PracticeChooseViewHolder, position: Int) {
        holder.bind(list[position])
    }

}
