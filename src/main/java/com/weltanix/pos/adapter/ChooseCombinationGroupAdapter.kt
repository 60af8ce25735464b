/*
 * Shows a vertical list of combination groups. Each row holds a title, a formatted status label
 * and a non-scrolling four-column grid of goods driven by ChooseCombinationAdapter. updateData
 * swaps in a new list and redraws every row. Each row's grid is set up once in the holder's init
 * and only refilled in bind. When a good in a grid is picked, that row is redrawn so its counts
 * refresh, and then the index and good are passed on to the constructor's block.
 */
package com.weltanix.pos.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.buildSpannableString
import com.weltanix.lib_core.model.goods.GoodsCombinationGroupModel
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.pos.databinding.ItemAddCombinationGoodsGroupRecyclerBinding
import com.weltanix.pos.view.GridItemDecoration

/**
 * 搭配组
 */

class ChooseCombinationGroupAdapter(val block:(Int,OrderGoodsModel)->Unit)
    : RecyclerView.Adapter<ChooseCombinationGroupAdapter.ChooseCombinationGroupViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until the first updateData call.
     */
    private var list = listOf<GoodsCombinationGroupModel>()

    fun updateData(list: List<GoodsCombinationGroupModel>){
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChooseCombinationGroupViewHolder {
        val binding = ItemAddCombinationGoodsGroupRecyclerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ChooseCombinationGroupViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ChooseCombinationGroupViewHolder,
        position: Int
    ) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    inner class ChooseCombinationGroupViewHolder(
        private val binding:ItemAddCombinationGoodsGroupRecyclerBinding
    ):RecyclerView.ViewHolder(binding.root){
        init {
            with(binding.recyclerCombinationDetail){
                //不要放在bind中,onBindViewHolder会执行多次
                isNestedScrollingEnabled = false
                overScrollMode = View.OVER_SCROLL_NEVER
                // The grid refuses vertical scrolling, so it lays out all its cells inside the row
                // and only the outer list scrolls.
                layoutManager = object : GridLayoutManager(context,4) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                // The row is redrawn before the choice is forwarded, so the row's label is rebound
                // and re-reads chooseCount.
                adapter = ChooseCombinationAdapter () { index, goods ->
                    notifyItemChanged(bindingAdapterPosition)
                    block.invoke(index,goods)
                }
                // Adds the 16-unit spacing only when no decoration is present, so the gaps never
                // stack.
                if (itemDecorationCount == 0){
                    addItemDecoration(
                        GridItemDecoration.Builder(context)
                            .horSize(16).verSize(16).build()
                    )
                }
            }
        }

        /**
         * Fills the title and label, then gives the grid only goods that are both in sale day and
         * in sale time, together with the group model.
         */
        fun bind(model: GoodsCombinationGroupModel){
            //搭配组名称
            binding.tvCombinationTitle.text = model.combinationName
            binding.tvCombinationLabel.text = model.comTypeLabel
            //格式化label，获取许可次数和已点菜品数量
            binding.tvCombinationLabel.buildSpannableString {
                // Types 1 and 3 show a fixed phrase. Any other type shows the limit, the chosen
                // count and two optional notes. For example, with minChoice 3 and one good chosen,
                // it adds "还差2份" in red. When the chosen count equals maxChoice, it adds "已选满" in
                // blue.
                when(model.comType){
                    1 -> {
                        addText("固定搭配")
                    }
                    3 -> {
                        addText("任意选")
                    }
                    else -> {
                        addText("(必选")
                        addText(model.limit){
                            setColor(Color.parseColor("#FA7E00"))
                            setStyle()
                        }
                        addText("份${model.repeatName},已选")
                        addText(model.chooseCount().toString()){
                            setColor(Color.parseColor("#FA7E00"))
                            setStyle()
                        }
                        addText("份)  ")
                        if(model.chooseCount()<model.minChoice){
                            addText("还差${model.minChoice-model.chooseCount()}份"){
                                setColor(Color.parseColor("#FA0000"))
                                setStyle()
                            }
                        }
                        if(model.chooseCount() == model.maxChoice){
                            addText("已选满"){
                                setColor(Color.parseColor("#0E69FF"))
                                setStyle()
                            }
                        }
                    }
                }
            }
            //菜品
            (binding.recyclerCombinationDetail.adapter as ChooseCombinationAdapter).updateData(
                model.orderGoodsModelList.filter { it.isInSaleDay && it.isInSaleTime },model)
        }
    }

}
