/*
 * Lists the promotions applied to a payment, handing each ExecutePromotion straight to the row
 * layout's subject variable. Assigning list replaces the data and redraws every row, with no
 * diffing.
 */
package com.weltanix.pos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.pos.databinding.ItemPresentationPayRecyclerBinding

class PresentationPayAdapter : RecyclerView.Adapter<PresentationPayAdapter.PayViewHolder>() {

    var list: List<ExecutePromotion> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayViewHolder {
        return PayViewHolder(
            ItemPresentationPayRecyclerBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: PayViewHolder, position: Int) {
        holder.bind(list[position])
    }


    inner class PayViewHolder(val binding: ItemPresentationPayRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(item: ExecutePromotion) {
            // All field display is left to the layout's data binding expressions; the holder only
            // sets the model.
            binding.setSubject(item)
        }
    }


}
