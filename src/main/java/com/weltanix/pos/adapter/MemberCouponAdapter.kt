/*
 * Renders a member's coupon promotions, one row per ExecutePromotion, through ListAdapter so
 * updates are diffed rather than fully redrawn. onCreateViewHolder inflates a row, and
 * onBindViewHolder passes the item at that position to MemberCouponViewHolder.bind. bind styles
 * the row by promotion type, then fills in the name, count and validity. Tapping the select view
 * hands that row's promotion to block.
 */
package com.weltanix.pos.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.transTimePattern
import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_core.enums.PromotionType
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.pos.databinding.ItemDialogMemberCouponBinding
import java.math.BigDecimal

/**
 * block receives the promotion whose select view was tapped; the adapter does nothing else with
 * it.
 */
class MemberCouponAdapter(
    val block: (ExecutePromotion) -> Unit,
) : ListAdapter<ExecutePromotion, MemberCouponAdapter.MemberCouponViewHolder>(Callback()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberCouponViewHolder {
        val binding = ItemDialogMemberCouponBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MemberCouponViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MemberCouponViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Rows are matched by promotionId, so a promotion whose other fields change keeps its row and
     * is rebound when equals reports a difference.
     */
    private class Callback : DiffUtil.ItemCallback<ExecutePromotion>() {
        override fun areItemsTheSame(oldItem: ExecutePromotion, newItem: ExecutePromotion): Boolean {
            return oldItem.promotionId == newItem.promotionId
        }

        override fun areContentsTheSame(oldItem: ExecutePromotion, newItem: ExecutePromotion): Boolean {
            return oldItem == newItem
        }


    }

    inner class MemberCouponViewHolder(val binding: ItemDialogMemberCouponBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * item.coupons must be non-null and non-empty, or the !! and first() calls throw. The
         * count comes from the list size; validity and the cash and discount titles come from the
         * first coupon.
         */
        fun bind(item: ExecutePromotion) {
            when (item.promotionType) {
                // Special-price and exchange coupons show the logo image instead of a numeric
                // title.
                PromotionType.TYPE_PROMOTION_COUPON_SPECIAL.value -> {//特价券
                    binding.tvCouponTitle.visibility = View.GONE
                    binding.ivCouponLogo.visibility = View.VISIBLE
                    binding.tvCouponType.text = "特价劵"
                    binding.tvCouponType.setTextColor(Color.parseColor("#FF7C06"))
                }

                PromotionType.TYPE_PROMOTION_COUPON_CASH.value -> {//代金券
                    binding.tvCouponTitle.visibility = View.VISIBLE
                    binding.ivCouponLogo.visibility = View.GONE
                    binding.tvCouponTitle.text = item.coupons!!.first().couponValue.transformZeros()
                    binding.tvCouponTitle.setTextColor(Color.parseColor("#EC5C23"))
                    binding.tvCouponType.text = "可抵金额"
                    binding.tvCouponType.setTextColor(Color.parseColor("#EC5C23"))
                }

                PromotionType.TYPE_PROMOTION_COUPON_DISCOUNT.value -> {//折扣券
                    val coupon=item.coupons!!.first()
                    binding.tvCouponTitle.visibility = View.VISIBLE
                    binding.ivCouponLogo.visibility = View.GONE
                    // couponValue is divided by 100 before formatting, so 85 becomes 0.85, which
                    // goes through transformZeros and gets 折 appended. Dividing by 100 always
                    // gives an exact result, so BigDecimal.divide cannot throw here.
                    binding.tvCouponTitle.text = coupon.couponValue.divide(BigDecimal("100")).transformZeros()+"折"
                    binding.tvCouponTitle.setTextColor(Color.parseColor("#AC7D36"))
                    binding.tvCouponType.text = "折扣劵"
                    binding.tvCouponType.setTextColor(Color.parseColor("#AC7D36"))
                }

                PromotionType.TYPE_PROMOTION_COUPON_CONVERT.value -> {//兑换券
                    binding.tvCouponTitle.visibility = View.GONE
                    binding.ivCouponLogo.visibility = View.VISIBLE
                    binding.tvCouponType.text = "兑换劵"
                    binding.tvCouponType.setTextColor(Color.parseColor("#FF7C06"))
                }
            }
            //优惠券的名字
            binding.tvCouponName.text = item.promotionName
            //优惠券的数量
            binding.tvCouponCount.text = "${item.coupons!!.size}张"
            // Validity is the first coupon's start and end time, each reformatted to yyyy-MM-dd
            // and joined by a hyphen.
            binding.tvCouponTime.text = "有效期: ${item.coupons!!.first().startTime.transTimePattern(newPattern = "yyyy-MM-dd")}-${item.coupons!!.first().endTime.transTimePattern(newPattern = "yyyy-MM-dd")}"
            // The listener is reset on every bind, so a recycled holder reports the item it
            // currently shows.
            binding.tvCouponSelect.setOnClickListener {
                block(item)
            }
        }
    }
}
