/*
 * Lists the practices of one group and lets the user select, deselect or change counts while
 * keeping to the group's maxChoice limit. updateData must run before the adapter is bound, because
 * group and list are lateinit. A row tap deselects a selected practice, or selects an unselected
 * one through chooseGroupPractice. The add button always goes through chooseGroupPractice, but
 * subtract calls choosePractice directly with no limit check. Each accepted change redraws the
 * affected row and reports the practice through block.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_core.model.goods.PracticeGroupModel
import com.weltanix.lib_core.model.goods.PracticeModel
import com.weltanix.pos.databinding.ItemGoodsPracticeRecyclerBinding
import com.weltanix.pos.util.ToastUtil

/**
 * 做法内容
 * @param block 做法选择变化后的回调
 */
class PracticeDetailAdapter(
    val block: (PracticeModel) -> Unit,
    /**
     * 选择前是否要更新
     */
    val beforeUpdate: () -> Boolean = { true }

) :
    RecyclerView.Adapter<PracticeDetailAdapter.PracticeDetailViewHolder>() {

    inner class PracticeDetailViewHolder(val binding: ItemGoodsPracticeRecyclerBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bind(item: PracticeModel) {
            binding.practiceItem = item
            // The add control is shown only when the group's isRepeat is 1.
            binding.visibleAdd = group.isRepeat == 1

            binding.root.setOnClickListener {

                // This check guards the row tap. The add and subtract buttons consult it as
                // well.
                if (!beforeUpdate()) {
                    return@setOnClickListener
                }
                if (item.select) {
                    item.cancel()
                    notifyItemChanged(bindingAdapterPosition)
                    block(item)
                } else {
                    chooseGroupPractice(1,item, bindingAdapterPosition)
                }
            }

            binding.tvAdd.setOnClickListener {
                if (!beforeUpdate()) {
                    return@setOnClickListener
                }
                chooseGroupPractice(1,item, bindingAdapterPosition)

                // The callback runs inside choosePractice only when the change is accepted at
                // the limit.
            }

            binding.tvSub.setOnClickListener {
                if (!beforeUpdate()) {
                    return@setOnClickListener
                }
                choosePractice(-1,item, bindingAdapterPosition)
            }

        }
    }

    // Only updateData sets this, together with list. Reading either one before that throws.
    lateinit var group: PracticeGroupModel

    lateinit var list: List<PracticeModel>

    fun updateData(group: PracticeGroupModel, practiceList: List<PracticeModel>) {
        list = practiceList
        this.group = group
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PracticeDetailViewHolder {
        val binding =
            ItemGoodsPracticeRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PracticeDetailViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: PracticeDetailViewHolder, position: Int) {
        holder.bind(list[position])
    }


    private fun chooseGroupPractice(num:Int,item: PracticeModel, position: Int) {
        // This is the total selected count across the whole group, not just this practice. For
        // example, counts 2, 0 and 1 give 3.
        val selectedPracticeNum =
            group.practiceModelList.map { it.selectNum }.sum()

        // A group that allows one choice and already has one acts like a radio group. Each
        // selected practice is cancelled, redrawn and reported, and then the new one is added. For
        // example, with maxChoice 1, A selected and B tapped, only B stays selected.
        if (selectedPracticeNum == group.maxChoice && selectedPracticeNum == 1){
            group.practiceModelList.forEach {
                if (it.selectNum != 0){
                    it.cancel()
                    // The practice's index in group.practiceModelList is used as the adapter
                    // position.
                    notifyItemChanged(group.practiceModelList.indexOf(it))
                    block(it)
                }
            }
        }else if (selectedPracticeNum >= group.maxChoice) {
            // For example, with maxChoice 3 and 3 already chosen, the warning shows and nothing
            // changes.
            ToastUtil.warningToast("【${group.practiceName}】分组至多可选${group.maxChoice}个")
            return
        }
        choosePractice(num,item, position)
    }

    private fun choosePractice(num:Int,item: PracticeModel, position: Int) {
        item.addSelect(num)
        notifyItemChanged(position)
        block(item)
    }

}
