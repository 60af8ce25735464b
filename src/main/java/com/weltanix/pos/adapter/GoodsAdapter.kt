/*
 * Shows goods as rows in a RecyclerView, with the font size read from MMKVUtil and a name, stock
 * and sold-out overlay chosen by whether the item has SKUs. Each call to updateGoods clears the
 * list and then fills it from a coroutine on the IO dispatcher, which posts every submitList to
 * the main thread. A list of up to 500 goods goes in at once, and a longer one grows in steps of
 * 500. mSubmitJob holds the running fill so that a newer call cancels an older one. A tap on a row
 * passes the goods to block, but only if the item is within its sale day and sale time.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_core.model.goods.GoodsModel
import com.weltanix.pos.databinding.ItemGoodsRecyclerBinding
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.util.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
商品列表Adapter
 */
class GoodsAdapter(val block: GoodsModel.() -> Unit) :
    ListAdapter<GoodsModel, GoodsAdapter.ViewHolder>(Callback()) {

    /** 字体大小 */
    var fontSizeType = MMKVUtil.homeGoodsFont
    /** 首次显示条数 */
    private val FIRST_DISPLAY_NUM = 500

    /** 协程 */
    private var mSubmitJob: Job? = null


    /**
     * Rows count as the same item when the models are equal by ==. Their contents count as
     * unchanged when equalsContent returns true.
     */
    private class Callback : DiffUtil.ItemCallback<GoodsModel>() {
        override fun areItemsTheSame(oldItem: GoodsModel, newItem: GoodsModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: GoodsModel, newItem: GoodsModel): Boolean {
            return oldItem.equalsContent(newItem)
        }
    }


    /**
     * Rereads the font setting and rebinds every row, because each bind hands fontSizeType to the
     * binding.
     */
    fun updateFont() {
        fontSizeType = MMKVUtil.homeGoodsFont
        notifyDataSetChanged()
    }

    /**
     * Null or empty input cancels any fill still running and submits that input straight away. Any
     * other input first clears the list and then fills it from a new coroutine.
     */
    fun updateGoods(goods: List<GoodsModel>?) {
        if (goods.isNullOrEmpty()) {
            mSubmitJob?.cancel()
            submitList(goods)
        } else {
            submitList(null)
            //如果商品数量超过一定数量，采用分批写入
            mSubmitJob?.cancel()
            mSubmitJob = CoroutineScope(Dispatchers.IO).launch {
                // Up to 500 goods go in with a single submission, so 300 goods give one submitList
                // of all 300.
                if (goods.size <= FIRST_DISPLAY_NUM) {
                    withContext(Dispatchers.Main) { submitList(goods) }
                } else {
                    // Each chunk is appended to the goods already submitted. For example, 1200 goods go in as 500,
                    // 500 and 200 items, so the list grows to 500, 1000 and then 1200 rows.
                    var shown = emptyList<GoodsModel>()
                    goods.chunked(FIRST_DISPLAY_NUM).forEach {
                        val next = shown + it
                        shown = next
                        // Each step submits a new list instance, shown plus the chunk, rather than
                        // changing the one already submitted. ListAdapter diffs against the
                        // previous list, and it ignores a resubmission of the same instance.
                        withContext(Dispatchers.Main) { submitList(next) }
                    }
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemGoodsRecyclerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(val binding: ItemGoodsRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Rows without SKUs show the name as name/unit and their own stock text. When stockShow()
         * is 2 they show the sold-out overlay, and when it is 1 they show the stock. Rows with
         * SKUs show only the name and never show stock text.
         */
        fun bind(item: GoodsModel) {
            binding.setFontModel(fontSizeType)
            binding.setGoods(item)
            //商品名称：无SKU时为商品名/单位，否则为商品名
            binding.tvGoodsName.text =
                if (item.skuGoodsList.isEmpty()) "${item.goodsName}/${item.saleUnit}"
                else item.goodsName
            //库存
            if (item.skuGoodsList.isEmpty()) {
                binding.tvSoldRemain.text = item.displayStock()
                //stockShow为2时显示已售完遮罩
                if (item.stockShow() == 2) binding.groupSoldOut.visible() else binding.groupSoldOut.gone()
                //stockShow为1时显示商品库存
                if (item.stockShow() == 1) binding.tvSoldRemain.visible() else binding.tvSoldRemain.gone()
            } else {
                binding.tvSoldRemain.gone()
                //有SKU时，stockShow为2（或SKU列表为空）显示已售完遮罩
                if (item.skuGoodsList.all { item.stockShow() == 2 }) binding.groupSoldOut.visible()
                else binding.groupSoldOut.gone()
            }
            runCatching {
                binding.root.setOnClickListener {
                    // The listener reads the goods from currentList at the holder's position at
                    // the time of the tap, not the item passed to bind. A negative position, such
                    // as on a row being removed, ignores the tap.
                    val position = bindingAdapterPosition
                    if (position < 0) return@setOnClickListener
                    val goods = currentList[position]
                    // The day check runs before the time check. Goods that fail both get only the
                    // sale-day warning, and block is not called.
                    if (!goods.isInSaleDay) {
                        ToastUtil.warningToast("商品不在销售日期内，不能加购")
                        return@setOnClickListener
                    }
                    if (!goods.isInSaleTime) {
                        ToastUtil.warningToast("商品不在销售时段内，不能加购")
                        return@setOnClickListener
                    }
                    block(goods)
                }
            }

        }
    }
}
