/*
 * Lists promotions, each shown as a title above a nested three-column grid of gift items handled
 * by AddPriceGiftGoodsDetailAdapter. updateData replaces the whole list and redraws every row.
 * Each holder builds its nested grid, layout, adapter and spacing once in init. bind only passes
 * the promotion's gives and its giveCount cap into that grid's adapter, so a recycled holder keeps
 * the same inner adapter.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.pos.databinding.ItemAddPriceGiftGoodsBinding
import com.weltanix.pos.view.GridItemDecoration

class AddPriceGiftGoodsAdapter :
    RecyclerView.Adapter<AddPriceGiftGoodsAdapter.AddPriceGiftGoodVieHolder>() {

    private var list = listOf<ExecutePromotion>()

    fun updateData(list: List<ExecutePromotion>) {
        this.list = list
        notifyDataSetChanged()
    }

    inner class AddPriceGiftGoodVieHolder(private val binding: ItemAddPriceGiftGoodsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.recyclerGiftDetail.isNestedScrollingEnabled = false
            binding.recyclerGiftDetail.overScrollMode = View.OVER_SCROLL_NEVER
            // Vertical scrolling is switched off so the grid does not scroll on its own inside the
            // outer list.
            binding.recyclerGiftDetail.layoutManager = object : GridLayoutManager(binding.recyclerGiftDetail.context, 3) {
                    override fun canScrollVertically(): Boolean = false
                }
            binding.recyclerGiftDetail.adapter = AddPriceGiftGoodsDetailAdapter()
            // Adds the 10-unit horizontal and vertical spacing only when the grid has no
            // decoration yet.
            if(binding.recyclerGiftDetail.itemDecorationCount == 0){
                binding.recyclerGiftDetail.addItemDecoration(
                    GridItemDecoration.Builder(binding.recyclerGiftDetail.context).horSize(10)
                        .verSize(10).build()
                )
            }
        }
        fun bind(item: ExecutePromotion) {
            binding.title = item.promotionName
            // The cast holds because init always installs this adapter type on the grid.
            val adapter = binding.recyclerGiftDetail.adapter as AddPriceGiftGoodsDetailAdapter
            adapter.updateData(item.gives, item.giveCount)
        }
    }

    /**
     * Ids equal positions, so an item's id changes whenever the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AddPriceGiftGoodVieHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemAddPriceGiftGoodsBinding.inflate(inflater, parent, false)
        return AddPriceGiftGoodVieHolder(binding)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: AddPriceGiftGoodVieHolder, position: Int) {
        holder.bind(list[position])
    }
}
