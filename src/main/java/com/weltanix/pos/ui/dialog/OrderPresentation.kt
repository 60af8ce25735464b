/*
 * Drives a customer-facing screen on a secondary display: it plays advertising images and videos
 * from stored presentation settings, lists the current order's goods, and lays payment panels over
 * both, driven by the view model's scan-paying status. onCreate must run first, since initView
 * creates the view model, adapters and player callbacks, and initData builds the spinners and
 * observers that the other methods use. Images and videos hand over to each other through two
 * callbacks that share index and imgIndex, and startPlay resets both before each new run. A
 * payment success summary hides itself after three seconds unless a later status cancels the
 * pending hide.
 */
package com.weltanix.pos.ui.dialog

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.buildSpannableString
import com.weltanix.lib_base.extension.dip2px
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.invisible
import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_printer.printer.util.createQRImage
import com.weltanix.pos.App
import com.weltanix.pos.R
import com.weltanix.pos.adapter.PresentationGoodsAdapter
import com.weltanix.pos.adapter.PresentationPayAdapter
import com.weltanix.pos.base.BasePresentation
import com.weltanix.pos.databinding.PresentationOrderBinding
import com.weltanix.pos.enums.ScanPayingStatus
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.viewmodel.PresentationViewModel
import java.math.BigDecimal

/**
 * Shown through showDialog, which calls show and then starts playback in idle mode; activity is
 * the owner of the view model and the lifecycle of every observer.
 */
class OrderPresentation(private val activity: Activity, display: Display) :
    BasePresentation(activity, display) {

    private lateinit var presentationViewModel: PresentationViewModel
    private lateinit var binding: PresentationOrderBinding

    //商品列表
    private lateinit var goodsAdapter: PresentationGoodsAdapter

    private lateinit var presentationPayAdapter: PresentationPayAdapter

    private lateinit var fullGoodsAdapter: PresentationGoodsAdapter

    private lateinit var animator: ObjectAnimator
    private lateinit var scanAnimator: ObjectAnimator
    /**
     * Set by startPlay when usingShowContentType contains "3"; updateOrder shows the goods panels
     * only while it is true.
     */
    var showOrder = false

    /**
     * Position of the next video in videoUrl; playVideo advances it after each start, and
     * playBanner and startPlay reset it to 0.
     */
    private var index = 0

    /**
     * Filled by startPlay from the resList entries with resType 1; videoUrl takes those with
     * resType 2.
     */
    private val imageList: MutableList<String> = mutableListOf()
    private var videoUrl: MutableList<String> = mutableListOf()

    /**
     * 2 selects the small goods panel in updateOrder, and any other value shows the full group;
     * startPlay overwrites it from the stored settings.
     */
    var showStyle = 2

    /**
     * Seconds each banner image stays up; startPlay multiplies it by 1000, so 3 gives 3000 ms, and
     * replaces it only when playInterval is above 0.
     */
    var loopTime = 3

    /**
     * 播放视频
     */
    fun playVideo() {
        // Both guards make this a no-op when the dialog is hidden or no videos are loaded, so with
        // no videos the banner callback's call leaves the banner scrolling.
        if (!isShowing) return
        if (videoUrl.isEmpty()) return
        try {
            binding.ivBanner.gone()
            binding.jzVideo.visible()
            // Plays videoUrl[index] through the app's proxy, then increments index so the play
            // status listener can tell whether another video remains. With two videos index goes
            // 0, 1, 2, and at 2 the listener switches to images or restarts.
            val proxyUrl = App.getProxy(activity).getProxyUrl(videoUrl[index])
            val hashMap: LinkedHashMap<String, String> = LinkedHashMap<String, String>()
            hashMap["高清"] = proxyUrl
            mJzDataSource = JZDataSource(hashMap, videoUrl[index])
            binding.jzVideo.setUp(mJzDataSource, 0)
            binding.jzVideo.startVideo()
            index++
        } catch (e: Exception) {
            // A failure anywhere above falls back to the image banner; errors while releasing are
            // swallowed so the fallback still runs.
            try {
                Jzvd.releaseAllVideos()
            } catch (e: Exception) {

            }
            playBanner()
        }

    }

    /**
     * 播放轮播图
     */
    private fun playBanner() {
        if (!isShowing) return
        if (imageList.isEmpty()) {
            return
        }
        try {
            // Stops any video and resets index so the next switch back to video starts from the
            // first one.
            Jzvd.releaseAllVideos()
            index = 0
            binding.jzVideo.invisible()
            binding.ivBanner.visible()
            // Reuses the images already handed to the banner by startPlay; nothing here reloads
            // them.
            binding.ivBanner.startAutoScroll()
        } catch (e: Exception) {

        }
    }

    private fun initView() {
        val owner = activity.asActivity()
        // The view model is scoped to the activity, so any other request through the same owner
        // gets this same instance.
        presentationViewModel =
            ViewModelProvider(owner, ViewModelProvider.NewInstanceFactory())[PresentationViewModel::class.java]
        binding.lifecycleOwner = owner
        binding.viewModel = presentationViewModel

        Jzvd.setVideoImageDisplayType(1)
        // 创建出数据源
        mJzDataSource = JZDataSource("")

        // 设置给播放器
        binding.jzVideo.setUp(mJzDataSource, Jzvd.SCREEN_NORMAL)
        // Runs on each player status callback: with videos loaded it plays the next one, and after
        // the last it hands over to the banner when images exist, otherwise loops the videos from
        // index 0.
        binding.jzVideo.onPlayStatusListener = {
            if (videoUrl.isNotEmpty()) {
                if (index >= videoUrl.size) {
                    if (imageList.isNotEmpty()) {
                        playBanner()
                    } else {
                        index = 0
                        playVideo()
                    }
                } else {
                    playVideo()
                }
            }
        }
        goodsAdapter = PresentationGoodsAdapter()
        binding.recyclerGoods.adapter = goodsAdapter

        fullGoodsAdapter = PresentationGoodsAdapter()
        binding.recyclerFullGoods.adapter = fullGoodsAdapter

        presentationPayAdapter = PresentationPayAdapter()
        binding.recyclerPayment.adapter = presentationPayAdapter


        // Counts banner callbacks in imgIndex; when the last image is reached both counters reset
        // and video starts. With three images, two callbacks step imgIndex 0 to 1 to 2 and the
        // third starts the video. Callbacks are ignored while the banner is not visible.
        binding.ivBanner.setCallback {
            if (binding.ivBanner.visibility == View.VISIBLE) {
                if (imageList.isNotEmpty()) {
                    if (imgIndex == imageList.size - 1) {
                        index = 0
                        imgIndex = 0
                        playVideo()
                    } else {
                        imgIndex++
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PresentationOrderBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Without overlay permission the window type is left unchanged and the user is sent to the
        // system settings screen; the views are still set up below either way.
        if (!Settings.canDrawOverlays(activity)) {
            ToastUtil.errorToast("请同意显示窗口权限")
            activity.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION))
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // From API 30 the window keeps TYPE_PRESENTATION, the type its window context is made for.
            // From API 26, apps must use TYPE_APPLICATION_OVERLAY; older versions use
            // TYPE_SYSTEM_OVERLAY.
            if (Build.VERSION.SDK_INT >= 26) {
                window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            } else {
                window?.setType(WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY)
            }

        }
        // initView must come before initData, because initData observes presentationViewModel,
        // which initView creates.
        initView()
        initData()
    }

    private fun initData() {
        // Each spinner turns one full revolution every 2000 ms and repeats until hideTip cancels
        // it.
        animator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 360f)
        animator.duration = 2000
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.RESTART
        scanAnimator = ObjectAnimator.ofFloat(binding.ivScanLoading, "rotation", 0f, 360f)
        scanAnimator.duration = 2000
        scanAnimator.repeatCount = ObjectAnimator.INFINITE
        scanAnimator.repeatMode = ObjectAnimator.RESTART
        // Maps each payment status to the panels shown; any status not listed leaves the screen
        // unchanged.
        presentationViewModel.scanPayingStatus.observe(activity.asActivity()) {
            when (it) {
                ScanPayingStatus.CANCEL -> {
                    hideTip()
                }

                ScanPayingStatus.SUCCESS -> {
                    showSuccess()
                }

                ScanPayingStatus.FAILURE -> {
                    showFailure()
                }

                ScanPayingStatus.SHOP_START -> {
                    // Cancels a pending success auto-hide, which would otherwise run hideTip and
                    // clear the shop-pay panel just shown.
                    binding.clSuccess.removeCallbacks(hideSuccessRunnable)
                    binding.clCustomerPay.gone()
                    binding.clShopPay.visible()
                }

                ScanPayingStatus.CUSTOMER_START -> {
                    // Shows only the last four characters of the order number, e.g. "A10023456"
                    // gives "3456", prefixed by the table brand when one is set; with no current
                    // order an empty OrderModel supplies the values.
                    binding.tvOrderNo.buildSpannableString {
                        val order = presentationViewModel.currentOrderData.value ?: OrderModel()
                        addText(
                            if (order.tableBrand.isNotEmpty()) {
                                "桌牌号/订单号:${order.tableBrand}/${
                                    order.orderNo.takeLast(4)
                                }"
                            } else {
                                "订单号:${order.orderNo.takeLast(4)}"
                            }
                        )
                    }
                    binding.clShopPay.gone()
                    binding.clCustomerPay.visible()
                    showCustomerLoading()
                }

                ScanPayingStatus.CUSTOMER_UPDATE_QR -> {
                    // Draws payQrCode as a 260 dp square; when no bitmap results, the screen is
                    // left as it was.
                    val bitmap = createQRImage(
                        presentationViewModel.payQrCode,
                        260.dip2px().toInt(), 260.dip2px().toInt()
                    )
                    bitmap?.let { bmp ->
                        binding.clCustomerPay.visible()
                        showCustomerLoading()
                        // Hides the expiry notice that CUSTOMER_QR_OVERDUE shows, since a fresh
                        // code is now displayed.
                        binding.tvQrCode.gone()
                        binding.ivQrCode.setImageBitmap(bmp)
                    }
                }

                ScanPayingStatus.CUSTOMER_QR_OVERDUE -> {
                    binding.tvQrCode.visible()
                }

                ScanPayingStatus.CUSTOMER_LOADING -> {
                    showCustomerLoading()
                }

                ScanPayingStatus.SHOP_LOADING -> {
                    showScanLoading()
                }

                // Reuses the failure panel with a warning icon and a prompt to enter the payment
                // password.
                ScanPayingStatus.SHOP_PASSWORD -> showFailure(
                    content = "请您输入支付密码",
                    resId = R.drawable.ic_warning_round
                )

                else -> {}
            }
        }
        presentationViewModel.goodsListData.observe(activity.asActivity()) {
            // A non-empty list counts as shopping, which may switch playback to the shopping
            // content settings before the goods panels are refreshed.
            updatePlay(it?.isNotEmpty() ?: false)
            updateOrder(it!!)
        }

        presentationViewModel.executePromotionData.observe(activity.asActivity()) {
            presentationPayAdapter.list = it!!
        }
    }


    /**
     * Cancels the success auto-hide, then leaves only the failure panel visible, hiding both pay
     * panels and both loading panels.
     */
    private fun showFailure(
        resId: Int = R.drawable.ic_failure_round,
        content: String = "支付失败，请联系收银员处理"
    ) {
        binding.ivFailureLogo.setImageResource(resId)
        binding.tvFailure.text = content
        binding.clSuccess.removeCallbacks(hideSuccessRunnable)
        binding.clFailure.visible()
        binding.clCustomerPay.gone()
        binding.clShopPay.gone()
        binding.clScanLoading.gone()
        binding.clCustomerLoading.gone()
    }

    /**
     * Hides success, failure and shop-pay panels and cancels the success auto-hide, which would
     * otherwise hide this spinner through hideTip.
     */
    private fun showScanLoading() {
        binding.clFailure.gone()
        binding.clSuccess.gone()
        binding.clShopPay.gone()
        binding.clSuccess.removeCallbacks(hideSuccessRunnable)
        binding.clScanLoading.visible()
        scanAnimator.start()
    }

    /**
     * Unlike showScanLoading, this leaves the pay panels as they are and only clears the success
     * and failure panels.
     */
    private fun showCustomerLoading() {
        binding.clFailure.gone()
        binding.clSuccess.gone()
        binding.clSuccess.removeCallbacks(hideSuccessRunnable)
        binding.clCustomerLoading.visible()
        animator.start()
    }


    /**
     * 更新点单页面
     */
    fun updateOrder(goods: List<OrderGoodsModel>) {
        // Goods appear only when the list is non-empty and the settings allow the order view; both
        // adapters get the list, so a later showStyle change needs no reload.
        if (goods.isNotEmpty() && showOrder) {
            if (2 == showStyle) {
                binding.groupFull.gone()
                binding.clSmall.visible()
            } else {
                binding.groupFull.visible()
                binding.clSmall.gone()
            }
            goodsAdapter.updateGoods(goods)
            fullGoodsAdapter.updateGoods(goods)
        } else {
            binding.groupFull.gone()
            binding.clSmall.gone()
        }
    }

    /**
     * 更新是否播放轮播图
     */
    fun updatePlay(isShopping: Boolean = false) {
        // Playback restarts only when exactly one of the two content settings contains "1,2"; if
        // both or neither do, shopping and idle show the same thing and the running playback is
        // kept.
        val presentationInfo = MMKVUtil.presentationInfo
        if (presentationInfo.usingShowContentType.contains("1,2")
            && presentationInfo.showContentType.contains("1,2")
        ) return
        if (!presentationInfo.usingShowContentType.contains("1,2")
            && !presentationInfo.showContentType.contains("1,2")
        ) return
        startPlay(isShopping)
    }

    /**
     * 直接开始播放
     */
    private fun startPlay(isShopping: Boolean = false) {
        // Resets to the fixed banner with no video or scrolling, so an early return below leaves
        // that static image on screen.
        binding.ivFixBanner.visible()
        binding.ivBanner.gone()
        binding.jzVideo.gone()
        binding.ivBanner.stopAutoScroll()
        Jzvd.releaseAllVideos()
        index = 0
        imgIndex = 0
        val presentationInfo = MMKVUtil.presentationInfo

        // Shopping reads usingShowContentType and idle reads showContentType; the setting in force
        // must contain "1,2" for media to play.
        if (isShopping && !presentationInfo.usingShowContentType.contains("1,2")) {
            return
        }
        if (!isShopping && !presentationInfo.showContentType.contains("1,2")) {
            return
        }
        // These settings are read only when media will play; after an early return showStyle and
        // showOrder keep their previous values.
        showStyle = presentationInfo.showStyle
        showOrder = presentationInfo.usingShowContentType.contains("3")
        if (presentationInfo.playInterval > 0) {
            loopTime = presentationInfo.playInterval
        }

        //筛选图片
        presentationInfo.resList?.let { list ->
            imageList.clear()
            imageList.addAll(list.filter { it.resType == 1 }.map { it.url })
        }
        //筛选视频
        presentationInfo.resList?.let { list ->
            videoUrl.clear()
            videoUrl.addAll(list.filter { it.resType == 2 }.map { it.url })
        }

        //展示播放
        if (imageList.isNotEmpty()) {
            binding.ivFixBanner.gone()
            binding.ivBanner.visible()
            binding.ivBanner.setImages(imageList, loopTime * 1000L)
        } else if (videoUrl.isNotEmpty()) {
            binding.ivFixBanner.gone()
            binding.jzVideo.visible()
            playVideo()
        }
    }

    override fun showDialog() {
        // show must come first, because playVideo and playBanner do nothing while isShowing is
        // false.
        super.show()
        startPlay()
    }

    private fun showSuccess() {
        binding.clSuccess.removeCallbacks(hideSuccessRunnable)
        // Clears every panel first; if lastOrder has no value the screen stays clear and no
        // summary appears.
        hideTip()
        val lastOrder = presentationViewModel.lastOrder.value ?: return
        binding.clSuccess.visible()
        binding.tvTipOrderQty.buildSpannableString {
            addText("商品小计(数量${lastOrder.lastOrderGoodsTotalPackage})")
        }
        binding.tvTipTotalAmount.buildSpannableString {
            addText("¥") {
                setScale(0.8f)
            }
            addText(lastOrder.lastOrderTotalAmount.transform())
        }
        binding.tvTipDiscount.buildSpannableString {
            if (lastOrder.lastOrderDiscountAmount <= BigDecimal.ZERO) {
                addText("-¥") {
                    setScale(0.8f)
                }
            } else {
                addText("¥") {
                    setScale(0.8f)
                }
            }

            addText(lastOrder.lastOrderDiscountAmount.transform())
        }
        binding.tvTipShouldPay.buildSpannableString {
            addText("¥") {
                setScale(0.8f)
            }
            addText(lastOrder.lastOrderShouldPayAmount.transform())
        }
        binding.tvTipActualPay.buildSpannableString {
            addText("¥") {
                setScale(0.8f)
            }
            addText(lastOrder.lastOrderReceiveAmount.transform())
        }
        binding.tvTipChangeAmount.buildSpannableString {
            addText("¥") {
                setScale(0.8f)
            }
            addText(lastOrder.lastOrderChangeAmount.transform())
        }
        // hideTip clears the summary after 3000 ms unless SHOP_START, a failure or a loading panel
        // removes the pending runnable first.
        binding.clSuccess.postDelayed(hideSuccessRunnable, 3000L)

    }

    private fun hideTip() {
        // Cancels both spinners and hides the pay, failure, scan-loading and success panels.
        animator.cancel()
        scanAnimator.cancel()
        binding.clShopPay.gone()
        binding.clCustomerPay.gone()
        binding.clFailure.gone()
        binding.clScanLoading.gone()
        binding.clSuccess.gone()
    }

    /**
     * Created in initView with an empty URL and replaced by each playVideo call.
     */
    private lateinit var mJzDataSource: JZDataSource

    /**
     * Index of the current banner image, advanced by the banner callback and reset when playback
     * switches to video or restarts.
     */
    private var imgIndex = 0

    /**
     * Kept as one instance so removeCallbacks can cancel exactly the runnable that showSuccess
     * posts.
     */
    private val hideSuccessRunnable = Runnable { hideTip() }
}
