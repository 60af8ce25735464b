/*
 * Shows a vertical list of up to three sections (specs, practices, side dishes), each a row
 * holding its own nested RecyclerView. submitData rebuilds the section list and redraws every row.
 * Each bind creates a fresh child adapter for the row's type and passes the constructor callbacks
 * into it. The selected sku id is read only while a spec row is bound, so it must be set before
 * submitData or a redraw to show. Nested lists refuse vertical scrolling, so only the outer list
 * scrolls.
 */
package com.weltanix.pos.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weltanix.lib_core.model.goods.GoodsModel
import com.weltanix.lib_core.model.goods.PracticeGroupModel
import com.weltanix.lib_core.model.goods.PracticeModel
import com.weltanix.lib_core.model.goods.SideDishGroupModel
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.pos.databinding.ItemChoosePracticeDishBinding
import com.weltanix.pos.view.GridItemDecoration

class ChoosePracticeAndDishAdapter(
    val rows: Int = 4,
    val beforeSpecUpdate: ((GoodsModel, () -> Unit) -> Unit)? = null,
    val specBlock: ((GoodsModel) -> Unit)? = null,
    val orientation: Int = 0,
    val beforePracticeUpdate: () -> Boolean = { true },
    val practiceBlock: (PracticeModel) -> Unit,
    val beforeSideDishUpdate: ((OrderGoodsModel, () -> Unit) -> Unit)? = null,
    val sideDishBlock: (OrderGoodsModel) -> Unit
) : RecyclerView.Adapter<ChoosePracticeAndDishAdapter.ChoosePracticeAndDishViewHolder>() {

    // Read only in bind for spec rows. Changing it does not refresh rows already on screen.
    var skuId = ""
    // Holds at most three entries, always in the order spec, practice, side dish. An entry's index
    // is its adapter position.
    var list: MutableList<ChoosePracticeAndDishModel> = mutableListOf()

    // type: 0 = spec, 1 = practice, 2 = side dish
    data class ChoosePracticeAndDishModel(
        val type: Int,
        var specList: List<GoodsModel>,
        var practiceList: List<PracticeGroupModel>,
        var sideDishList: List<SideDishGroupModel>
    )

    @SuppressLint("NotifyDataSetChanged")
    fun submitData(
        specList: List<GoodsModel>,
        practiceList: List<PracticeGroupModel>,
        sideDishList: List<SideDishGroupModel>
    ) {
        // Empty inputs add no row, so positions shift. For example, with no specs but both other
        // lists filled, practice sits at position 0 and side dish at 1.
        list.clear()
        if (specList.isNotEmpty()) {
            list.add(ChoosePracticeAndDishModel(0, specList, emptyList(), emptyList()))
        }
        if (practiceList.isNotEmpty()) {
            list.add(ChoosePracticeAndDishModel(1, emptyList(), practiceList, emptyList()))
        }
        if (sideDishList.isNotEmpty()) {
            list.add(ChoosePracticeAndDishModel(2, emptyList(), emptyList(), sideDishList))
        }
        // The whole list is replaced, so every row is redrawn rather than individual changes being
        // reported.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChoosePracticeAndDishViewHolder {
        return ChoosePracticeAndDishViewHolder(
            ItemChoosePracticeDishBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: ChoosePracticeAndDishViewHolder,
        position: Int
    ) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ChoosePracticeAndDishViewHolder(val binding: ItemChoosePracticeDishBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs once per holder. Nested scrolling is off so scroll gestures go to the outer list.
         */
        init {
            binding.recyclerChild.run {
                isNestedScrollingEnabled = false
                overScrollMode = ViewCompat.OVER_SCROLL_NEVER
                itemAnimator = null
            }
        }

        fun bind(item: ChoosePracticeAndDishModel) {
            // Layout flag that is true only for spec rows.
            binding.spec = (item.type == 0)
            // Holders are reused across types, so every decoration is removed first. Otherwise a
            // spec row's grid spacing would stay on a recycled practice or side dish row, or stack
            // up on each rebind.
            while (binding.recyclerChild.itemDecorationCount > 0) binding.recyclerChild.removeItemDecorationAt(0)

            when (item.type) {
                0 -> {
                    with(
                        createGoodSpecGroupAdapter()
                    ) {
                        // The selection is copied from the outer adapter at the moment the row is
                        // bound.
                        selectSku = skuId
                        list = item.specList
                        binding.recyclerChild.run {
                            itemAnimator = null
                            // The span count is rows, so with the default 4 the specs are laid out
                            // four per line.
                            layoutManager = object : GridLayoutManager(context, rows) {
                                override fun canScrollVertically(): Boolean {
                                    return false
                                }
                            }
                            adapter = this@with
                            // Always true after the clearing loop above, so exactly one 10 by 10
                            // spacing decoration is added.
                            if (itemDecorationCount == 0)
                                addItemDecoration(
                                    GridItemDecoration.Builder(context).horSize(10).verSize(10).build()
                                )
                        }
                    }
                }

                1 -> {
                    with(createPracticeGroupAdapter()) {
                        list = item.practiceList
                        binding.recyclerChild.run {
                            itemAnimator = null
                            // Practice groups stack one per line and size to their content instead
                            // of scrolling.
                            layoutManager = object : LinearLayoutManager(context) {
                                override fun canScrollVertically(): Boolean {
                                    return false
                                }
                            }
                            adapter = this@with
                        }
                    }
                }

                2 -> {
                    with(createSideDishGroupAdapter()) {
                        list = item.sideDishList
                        binding.recyclerChild.adapter = this@with
                        binding.recyclerChild.run {
                            itemAnimator = null
                            adapter = this@with
                            // The side dish list is laid out like the practice list, one group per
                            // line with no inner scrolling.
                            layoutManager = object : LinearLayoutManager(context) {
                                override fun canScrollVertically(): Boolean {
                                    return false
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Builds a new adapter on each bind. When specBlock or beforeSpecUpdate is null, the safe call
    // makes that callback do nothing.
    fun createGoodSpecGroupAdapter() = GoodMultipleSpecAdapter(
        block = {
            specBlock?.invoke(it)
        }, beforeUpdate = { item, block ->
            beforeSpecUpdate?.invoke(item, block)
        }
    )

    // The result of beforePracticeUpdate is passed back to the child adapter. The default always
    // returns true.
    fun createPracticeGroupAdapter() = PracticeGroupAdapter(rows, RecyclerView.VERTICAL, {
        beforePracticeUpdate.invoke()
    }, {
        practiceBlock(it)
    })

    // Passes the item and its follow-up block on to beforeSideDishUpdate when that callback is
    // given.
    fun createSideDishGroupAdapter() = SideDishGroupAdapter(rows, RecyclerView.VERTICAL, { item, block ->
        beforeSideDishUpdate?.invoke(item, block)
    }, {
        sideDishBlock(it)
    })

    // Sends no change notification, so the new id only appears once rows are bound again.
    fun setSelectSKu(skuId: String) {
        this.skuId = skuId
    }
}
