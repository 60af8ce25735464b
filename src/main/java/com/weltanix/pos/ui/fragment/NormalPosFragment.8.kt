package com.weltanix.pos.ui.fragment

import com.weltanix.lib_base.extension.addDay
import com.weltanix.lib_base.extension.daysBetween
import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_core.enums.AllFunction
import com.weltanix.lib_core.enums.AllFunction.*
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_data.remote.entity.FunctionItem
import com.weltanix.pos.base.BaseDataBindingFragment
import com.weltanix.pos.databinding.FragmentNormalPosBinding
import com.weltanix.pos.enums.NormalPage
import com.weltanix.pos.util.HomeFunctionUtil
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.util.ToastUtil
import java.math.BigDecimal
import java.util.Date

class NormalPosFragment : BaseDataBindingFragment<FragmentNormalPosBinding>() {

    companion object {
        fun newInstance() = NormalPosFragment()
    }

    //forceVerifyPermission:是否校验功能权限
    private fun dealFunction(item: FunctionItem, payCode: String, forceVerifyPermission: Boolean = true) {
        // Without the button permission, a temporary authorization dialog opens; on success it
        // calls back in with forceVerifyPermission = false, so only this check is skipped and
        // every check below still runs.
        if (forceVerifyPermission && !normalMainViewModel.coreServer.checkBtnPermission(item.btnKey)) {
            tempAuthAccountDialog.showDialog(
                normalMainViewModel.coreServer.getBtnPermission(item.btnKey),
                item.btnName
            ) {
                dealFunction(item, payCode, false)
            }
            return
        }
        // Fixed buttons only change the goods quantity, and they return before the cart, coupon
        // and subject checks.
        if (item.fixBtn) {
            changeGoodsNum(item.fixType)
            return
        }
        //必须加入购物车才可进行这些操作
        if (item.type == 1
            && item.btnKey != AllFunction.FUNCTION_ADD_GOODS_VOUCHER.value
            && !orderViewModel.hasGoods()
        ) {
            ToastUtil.warningToast("购物车为空")
            return
        }

        //不可使用平台券支付的功能
        if (orderViewModel.currentOrder.subjectList.any { subject -> subject.paySubjectCode == SubjectType.ORDERMARKET.subjectCode }) {
            if (item.btnKey == FUNCTION_PAY_COUPON.value) {
                ToastUtil.errorToast("订单已执行促销活动，不能使用平台券")
                return
            }
        }

        //校验科目是否启用
        if (item.type == 1 && item.btnName != "结账") {
            if (!orderViewModel.checkSubject(
                    groupCode = (AllFunction.functionMap[item.btnKey] as SubjectGroupType?)?.groupCode
                )
            ) {
                commonHintDialog.showDialog(
                    subTitle = "${
                        (AllFunction.functionMap[item.btnKey] as SubjectGroupType?)?.groupName
                    }科目未启用"
                )
                return
            }
        }

        // The shared helper receives the item first; the lambda then branches on the btnKey of the
        // item it hands back.
        HomeFunctionUtil.dealFunction(
            item,
            orderViewModel,
            normalMainViewModel,
            printerViewModel,
            this@NormalPosFragment
        ) { functionItem ->
            when (functionItem.btnKey) {
                //数量、称重
                FUNCTION_GOODS_CHANGE_NUM.value -> {
                    orderViewModel.getCurrentGoods()?.apply {
                        // The dialog's starting value is goodsQty × unitPer. The BigDecimal is
                        // built from the string so the double adds no binary noise; e.g. qty 2 ×
                        // "0.5" shows 1.0. With the scale disabled, unitPer is 1.0 and the
                        // quantity shows unchanged.
                        val unitPer = if (MMKVUtil.getScaleSetting().isEnable) weighUnitPer else 1.0
                        if (isWeight == 1) {
                            //称重模块：磅秤/电子秤
                            if (MMKVUtil.getScaleSetting().isEnable && MMKVUtil.getScaleSetting().mode == 0) {
                                showWeightDialog.showDialog(
                                    goodsQty.multiply(BigDecimal(unitPer.toString())),
                                    this,
                                    true,
                                )
                            } else {
                                normalWeightDialog.showDialog(
                                    goodsQty.multiply(BigDecimal(unitPer.toString())),
                                    this,
                                    true,
                                )
                            }
                        } else {
                            changeQtyDialog.showDialog()
                        }
                    }
                }
                //单品优惠/改价
                FUNCTION_GOODS_DISCOUNT.value -> {
                    if (!orderViewModel.checkSubject(SubjectType.ORDERGOOD.subjectCode)) {
                        commonHintDialog.showDialog(
                            subTitle = "单品优惠科目未启用"
                        )
                        return@dealFunction
                    }
                    goodsDiscountDialog.showDialog()
                }
                //整单优惠
                FUNCTION_ORDER_DISCOUNT.value -> {
                    // 口味未选
                    var practiceTips = ""
                    // Goods missing either the side dish or the practice selection are listed, one
                    // name per line.
                    orderViewModel.currentOrder.goodsList.filter { goods -> !(goods.needSideDishFull && goods.needPracticeFull) }
                        .forEachIndexed { _, orderGoodsModel ->
                            practiceTips += "${orderGoodsModel.goodsName}\r\n"
                        }
                    if (practiceTips.isNotEmpty())
                        commonHintDialog.showDialog(
                            mainTitle = "以下商品口味做法加料未选",
                            subTitle = practiceTips
                        )

                    // The untouched-options hint above does not return, so the subject check and
                    // the discount dialog still follow it.
                    if (!orderViewModel.checkSubject(SubjectType.ORDERDISCOUNT.subjectCode)) {
                        commonHintDialog.showDialog(
                            subTitle = "整单优惠科目未启用"
                        )
                        return@dealFunction
                    }
                    orderDiscountDialog.showDialog()
                }
                //挂单
                FUNCTION_STASH_ORDER.value -> {
                    extractOrderDialog.showDialog()
                }
                //做法
                FUNCTION_REQUIREMENT.value -> {
                    choosePractice()
                }
                //商品备注
                FUNCTION_GOODS_REMARK.value -> {
                    goodsRemarkDialog.showDialog()
                }
                //订单备注
                FUNCTION_ORDER_REMARK.value -> {
                    orderRemarkDialog.showDialog()
                }
                //商品赠送
                FUNCTION_GIVE_GOODS.value -> {
                    orderViewModel.getCurrentGoods()?.apply {
                        // Gifting needs both side dish and practice filled. If there is no current
                        // goods, this check and the decimal check below are both skipped.
                        if (!needSideDishFull || !needPracticeFull) {
                            commonHintDialog.showDialog(
                                mainTitle = "当前商品口味做法加料未选",
                                subTitle = "${this.goodsName}需设置口味做法和加料"
                            )
                            return@dealFunction
                        }
                    }
                    if (!orderViewModel.checkSubject(SubjectType.GIVEGOODS.subjectCode)) {
                        commonHintDialog.showDialog(
                            subTitle = "商品赠送科目未启用"
                        )
                        return@dealFunction
                    }
                    orderViewModel.getCurrentGoods()?.apply {
                        // Goods whose quantity can be a decimal cannot be given away.
                        if (isCanDecimal == 1) {
                            ToastUtil.errorToast("商品数量可以为小数时不能赠送")
                            return@dealFunction
                        }
                    }
                    goodsGiveDialog.showDialog()
                }
                //同步数据
                FUNCTION_SYNC_DATA.value -> {
                    loadingDialog.showDialog("开始同步中...", false, false)
                    MMKVUtil.setUpdateTime(0L)
                    //同步本地数据
                    printerViewModel.getPrinterList()
                    // initCoreData runs after both success and failure, before the loading dialog
                    // closes.
                    orderViewModel.syncBasicData(true) { isSuccess, message ->
                        orderViewModel.initCoreData()
                        loadingDialog.cancel()
                        if (isSuccess) {
                            ToastUtil.successToast("同步完成")
                        } else {
                            commonHintDialog.showDialog(
                                mainTitle = "同步失败",
                                subTitle = message
                            )
                        }
                    }

                }
                //日结
                FUNCTION_DAILY_MODE.value -> {
                    // Dates are compared as yyyyMMdd strings; the next business date is the
                    // store's real work date plus one day.
                    val today = Date().time.transToStringTime("yyyyMMdd")
                    val store = normalMainViewModel.coreServer.getBasicData().store()
                    val workDate = store.realWorkDate()
                    val tomorrow = workDate.addDay(1, outPattern = "yyyyMMdd")
                    // When daysBetween from the next work date to today is above 1, day-end is
                    // refused as already current.
                    if (tomorrow.daysBetween(today) > 1) {
                        ToastUtil.warningToast("已是最新的营业日期")
                        return@dealFunction
                    }
                    // Confirming passes both the new date and the current work date.
                    commonHintDialog.showDialog(
                        0,
                        subTitle = "日结后营业日期将变成${tomorrow.addDay(0, outPattern = "yyyy-MM-dd")},确定日结吗?",
                        leftText = "确定",
                        leftClick = {
                            normalMainViewModel.doAdvanceDailyPrintNeedChangeDta(
                                tomorrow,
                                workDate
                            )
                        }
                    )
                }
                //支付方式处理代码块***************start
                //结算
                FUNCTION_PAY_SETTLE.value -> {
                    settle()
                }
                //现金
                FUNCTION_PAY_CASH.value -> {
                    checkInputTableBrand {
                        cashPayDialog.showDialog()
                    }
                }
                //扫码购
                FUNCTION_PAY_SCAN.value -> {
                    checkInputTableBrand {
                        //默认聚合支付OR支付宝支付
                        val code = payCode.ifEmpty {
                            "${MMKVUtil.getPaySetting().paymentRouting}"
                        }
                        //判断是否收银
                        scanPayJumpDialog.showDialog(code)
                    }
                }
                //会员
                FUNCTION_PAY_MEMBER.value -> {
                    checkInputTableBrand {
                        memberPayJumpDialog.showDialog()
                    }
                }
                //平台券
                FUNCTION_PAY_COUPON.value -> {
                    checkInputTableBrand {
                        couponPayJumpDialog.show()
                    }
                }
                //挂账
                FUNCTION_PAY_SUPPLEMENT.value -> {
                    checkInputTableBrand {
                        supplementJumpDialog.showDialog()
                    }
                }
                //加菜（第三方券）输入券码
                FUNCTION_ADD_GOODS_VOUCHER.value -> {
                    addGoodsByThirdCouponDialog.showDialog {
                        // 2 pays the third-party code directly under the ALLINPAY subject; 1 opens
                        // the coupon dialog for "allinpay". Any other value does nothing.
                        when (it) {
                            2 -> {
                                checkInputTableBrand {
                                    orderViewModel.doThirdCodePay(
                                        ThirdCouponPayBean(
                                            "",
                                            getLifeDate(),
                                            SubjectType.ALLINPAY.subjectCode,
                                            orderViewModel.orderForm.value?.orderId
                                        ),
                                        object : CallbackListener<Pair<Int, String?>> {
                                            override fun onResult(result: Pair<Int, String?>) {
                                                // A positive first value counts as success and is
                                                // also handed to the bill print; zero or below only
                                                // shows the message.
                                                if (result.first > 0) {
                                                    ToastUtil.successToast(result.second)
                                                    checkFastOrder()
                                                    checkOrderOperator()
                                                    playAudioVoice(result.second)
                                                    //支付完打印
                                                    printBillAgainPrint(result.first)
                                                } else {
                                                    commonHintDialog.showDialog(
                                                        subTitle = result.second
                                                    )
                                                }
                                            }
                                        }
                                    )
                                }
                            }
                            1 -> {
                                checkInputTableBrand {
                                    couponPayJumpDialog.show("allinpay")
                                }
                            }
                        }
                    }
                }
                //************************支付方式处理代码块***************end
                //POS快速结账
                FUNCTION_QUICK_PAY.value -> {
                    normalMainViewModel.pageTypeLiveData.value = NormalPage.QUICK_PAY
                }
                //备用金
                FUNCTION_PETTY_CASH.value -> {
                    pettyCashDialog.showDialog()
                }
                //换班
                FUNCTION_SHIFT_CLASSES.value -> {
                    // Shift change is allowed only when the CHANGE_SHIFTS business parameter is
                    // on.
                    if (!normalMainViewModel.coreServer.checkBusinessParams(
                            OrgBusinessParamsType.CHANGE_SHIFTS
                        )
                    ) {
                        ToastUtil.warningToast("暂未开启交班，请联系系统管理员！")
                        return@dealFunction
                    }
                    normalMainViewModel.pageTypeLiveData.value = NormalPage.SHIFT_CLASSES
                }
                //取消订单--重置堂食单单中
                FUNCTION_ORDER_CANCEL.value -> {
                    // Cancelling resets the order type to dine-in.
                    binding.layoutLeftShop.layoutTitle.rbDineIn.isChecked = true
                }
                //改价：设置销售价
                FUNCTION_CHANGE_PRICE.value -> {
                    // With no current goods the price dialog is not opened.
                    orderViewModel.getCurrentGoods()?.let {
                        changePriceDialog.showDialog()
                    }
                }
                FUNCTION_PRINT_BILL.value -> {
                    // The order is saved before the bill is printed.
                    orderViewModel.saveOrder {
                        printBillAgainPrint(isPrint = true)
                    }
                }
                //挂单打印
                FUNCTION_HANG_ORDER_PRINT.value -> {
                    //检查是否有未打印的
                    val mCurrentOrder = orderViewModel.currentOrder
                    // Only goods with isPrinted == 0 are stock-checked and printed. The order
                    // reference is captured before the async stock check, so the callback uses the
                    // order from the tap.
                    val printList =
                        mCurrentOrder.goodsList.filter { goods -> goods.isPrinted == 0 }
                            .toMutableList()
                    orderViewModel.checkOrderStock(
                        true,
                        printList
                    ) { result ->
                        //0 成功 1 失败 2 数量不足
                        if (result.first != 0) {
                            commonHintDialog.showDialog(
                                subTitle = "${result.second?.goodsName}库存不足，当前库存${result.second?.goodsStock}",
                                rightText = "取消销售"
                            )
                            return@checkOrderStock
                        }
                        loadingDialog.showDialog("打印中...")
                        // The hang print sends to all printer types; the kitchen print below
                        // repeats this flow with the queue printer type only.
                        orderViewModel.hangAndReturnOrder(
                            listOf(mCurrentOrder.orderId),
                            printList,
                            printer = PrintModel.rePrint,
                            NormalPrintWrapper.reprintExecutorService,
                            EPrinterType.ALL_PRINT_TYPE,
                            callback = object : CallbackListener<Pair<Boolean, String?>> {
                                override fun onResult(result: Pair<Boolean, String?>) {
                                    // The loading dialog closes on both outcomes; a failure shows
                                    // its message as a warning.
                                    loadingDialog.cancel()
                                    if (result.first) {
                                        ToastUtil.successToast("打印成功")
                                    } else ToastUtil.warningToast(result.second)
                                }
                            }
                        )
                    }
                }
                //厨打
                FUNCTION_PRODUCTION_ORDER_PRINT.value -> {
                    val mCurrentOrder = orderViewModel.currentOrder
                    // Same unprinted-goods filter as the hang print, so already printed goods are
                    // not sent again.
                    val ctList = mCurrentOrder.goodsList.filter { goods -> goods.isPrinted == 0 }
                        .toMutableList()
                    orderViewModel.checkOrderStock(
                        true,
                        ctList
                    ) { result ->
                        //0 成功 1 失败 2 数量不足
                        if (result.first != 0) {
                            commonHintDialog.showDialog(
                                subTitle = "${result.second?.goodsName}库存不足，当前库存${result.second?.goodsStock}",
                                rightText = "取消销售"
                            )
                            return@checkOrderStock
                        }
                        loadingDialog.showDialog("打印中...")
                        orderViewModel.hangAndReturnOrder(
                            listOf(mCurrentOrder.orderId),
                            ctList,
                            PrintModel.rePrint,
                            NormalPrintWrapper.reprintExecutorService,
                            EPrinterType.QUEUE_PRINT_TYPE,
                            callback = object : CallbackListener<Pair<Boolean, String?>> {
                                override fun onResult(result: Pair<Boolean, String?>) {
                                    loadingDialog.cancel()
                                    if (result.first) {
                                        ToastUtil.successToast("打印成功")
                                    } else ToastUtil.warningToast(result.second)
                                }
                            }
                        )
                    }
                }
                //预结单打印
                FUNCTION_PRINT_BILL.value -> {
                    checkInputTableBrand {
                        loadingDialog.showDialog("打印中...")
                        orderViewModel.advancePrint(object :CallbackListener<Pair<Boolean, String>>{
                            override fun onResult(result: Pair<Boolean, String>) {
                                loadingDialog.cancel()
                                if (result.first) ToastUtil.successToast(result.second)
                                else commonHintDialog.showDialog(subTitle = result.second)
                            }
                        })
                    }
                }
                else -> {
                    // Any btnKey not matched above only shows the "not supported" toast.
                    ToastUtil.warningToast("功能尚未支持")
                }
            }
        }
    }

}
