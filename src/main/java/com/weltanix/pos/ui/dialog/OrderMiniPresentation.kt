/*
 * Shows the current order's goods and, for a short time, the last settled order's card details on
 * a second display. onCreate inflates the layout and checks the overlay permission to pick a
 * window type. It then runs initView, which links the layout to a PresentationViewModel scoped to
 * the host activity, and initData, which observes that view model's LiveData. initView must run
 * first, because the observers use the view model and adapter it sets. The CustomAdapt overrides
 * size the layout against an 800 dp width.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Display
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.buildSpannableString
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_base.util.MaskUtil
import com.weltanix.pos.R
import com.weltanix.pos.adapter.PresentationGoodsAdapter
import com.weltanix.pos.base.BasePresentation
import com.weltanix.pos.databinding.PresentationMiniOrderBinding
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.viewmodel.PresentationViewModel
import me.jessyan.autosize.internal.CustomAdapt

class OrderMiniPresentation(val activity: Activity, display: Display) :
    BasePresentation(activity, display), CustomAdapt {
    private lateinit var binding: PresentationMiniOrderBinding
    private lateinit var presentationViewModel: PresentationViewModel
    private lateinit var goodsAdapter: PresentationGoodsAdapter
    /**
     * Kept as one field instance so removeCallbacks can cancel the exact pending hide. It reads
     * binding only when it runs, after onCreate has set it.
     */
    private val hideSettleRunnable = Runnable { binding.clSettle.gone() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PresentationMiniOrderBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        //没有悬浮窗权限时引导用户去授权，否则设置为悬浮窗类型
        if (!Settings.canDrawOverlays(activity)) {
            // Without permission, the window type is left as it is, and setup still goes on after
            // the settings screen opens.
            ToastUtil.errorToast("请同意显示窗口权限")
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            activity.startActivity(intent)
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // From API 30 the window keeps TYPE_PRESENTATION, the type its window context is made for.
            // From API 26 apps must use TYPE_APPLICATION_OVERLAY, because the older system window
            // types are no longer allowed for them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            } else {
                window?.setType(WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY)
            }
        }
        initView()
        initData()
    }

    private fun initView() {
        // The view model comes from the activity's store, so this window shares it with anything
        // else using the same activity. NewInstanceFactory needs a no-argument constructor.
        presentationViewModel = ViewModelProvider(
            activity.asActivity(), ViewModelProvider.NewInstanceFactory()
        )[PresentationViewModel::class.java]
        // Setting the lifecycle owner lets the binding expressions observe LiveData from the view
        // model.
        binding.lifecycleOwner = activity.asActivity()
        binding.viewModel = presentationViewModel
        goodsAdapter = PresentationGoodsAdapter()
        binding.recyclerGoods.adapter = goodsAdapter
    }

    private fun initData() {
        presentationViewModel.currentOrderData.observe(activity.asActivity()) {
            // The emitted value is ignored and read again from the LiveData. A null order or null
            // goodsList gives the adapter an empty list, which clears the goods.
            goodsAdapter.updateGoods(presentationViewModel.currentOrderData.value?.goodsList ?: listOf())
        }
        presentationViewModel.lastOrder.observe(activity.asActivity()) {
            if (it == null) {
                binding.clSettle.gone()
            } else {
                binding.clSettle.visible()
                // Without card info, both texts are emptied so a previous customer's details do
                // not stay on screen.
                if (it.cardInfo == null) {
                    binding.tvCustomer.text = ""
                    binding.tvCardBalance.text = ""
                }
                it.cardInfo?.run {
                    binding.tvCustomer.buildSpannableString {
                        // The name and its "|" separator are added only when a name exists. The
                        // masked card number is always added, with a null number treated as an
                        // empty string.
                        if (!customerName.isNullOrEmpty()) {
                            addText(MaskUtil.wordMask(customerName ?: "", 1, 0))
                            addText("|")
                        }
                        addText(MaskUtil.wordMask(cardNo ?: "", 1, 3)){
                            setStyle()
                        }
                    }
                    binding.tvCardBalance.buildSpannableString {
                        // The balance line is built as a label, then the currency unit at 0.8
                        // scale, then the balance passed through transformZeros.
                        addText("卡余额:")
                        addText(activity.getString(R.string.base_rmb_unit)) {
                            setScale(0.8f)
                            setStyle()
                        }
                        addText(totalBalance.transformZeros()) {
                            setStyle()
                        }
                    }
                }
                // Each non-null emission replaces any pending hide and posts a new one after 3000 ms,
                // so a panel shown again stays for the full 3 s.
                binding.clSettle.removeCallbacks(hideSettleRunnable)
                binding.clSettle.postDelayed(hideSettleRunnable, 3000)
            }
        }
    }

    override fun showDialog() {
        // Presenting the dialog only calls show, so the window type and content are set in
        // onCreate.
        this.show()
    }

    override fun getSizeInDp(): Float {
        // Because isBaseOnWidth returns true, this 800 is the design width in dp that screen
        // adaptation scales against.
        return 800f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }
}
