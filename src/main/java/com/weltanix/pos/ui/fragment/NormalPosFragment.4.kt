package com.weltanix.pos.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_core.enums.AllFunction
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_data.remote.entity.FunctionItem
import com.weltanix.pos.R
import com.weltanix.pos.adapter.HomeFunctionAdapter
import com.weltanix.pos.base.BaseDataBindingFragment
import com.weltanix.pos.databinding.FragmentNormalPosBinding
import com.weltanix.pos.databinding.LayoutNormalMainLeftShopBinding

// Wires up the left-hand shop panel: function buttons, quantity and more buttons,
// member login, table selection, takeout switch and scale controls.
class NormalPosFragment : BaseDataBindingFragment<FragmentNormalPosBinding>() {

    private lateinit var controlAdapter: HomeFunctionAdapter

    private fun initLeftContent(contentShop: LayoutNormalMainLeftShopBinding) {
        contentShop.orderViewModel = getOrderViewModel()

        // 初始化左侧
        initLeftShopContent(contentShop.layoutShop)

        // 初始化功能按键
        controlAdapter = HomeFunctionAdapter { dealFunction(this) }
        contentShop.recyclerFunction.adapter = controlAdapter

        // 改量
        contentShop.ivFunctionAdd.clicksFlow(lifecycleScope, 200L) {
            // The final argument (1, 2 or 3) tells the add, subtract and quantity-text sources
            // apart for the same change-quantity function.
            dealFunction(FunctionItem(0, AllFunction.FUNCTION_GOODS_CHANGE_NUM.value, "加量", null, 0, 0, true, 1))
        }
        contentShop.ivFunctionSub.clicksFlow(lifecycleScope, 200L) {
            dealFunction(FunctionItem(0, AllFunction.FUNCTION_GOODS_CHANGE_NUM.value, "改量", null, 0, 0, true, 2))
        }
        contentShop.tvFunctionQty.clicksFlow(lifecycleScope) {
            dealFunction(FunctionItem(0, AllFunction.FUNCTION_GOODS_CHANGE_NUM.value, "改量", null, 0, 0, true, 3))
        }

        contentShop.tvMore.clicksFlow(lifecycleScope) {
            getMoreFunctionDialog().showDialog()
        }

        // 监听功能按键变化
        getNormalMainViewModel().homeFunctions.observe(this) {

            // 动态更改暂存按键名称
            it?.let { functions ->
                functions.firstOrNull { function -> function.btnKey == AllFunction.FUNCTION_STASH_ORDER.value }
                    ?.let { function ->
                        if (getOrderViewModel().hasGoods()) {
                            // With goods in the cart, the stash button shows its primary name and
                            // no count. With an empty cart, it shows the suspended-order count
                            // (null becomes 0) and its second name.
                            function.count = 0
                            function.displayName = function.btnName
                        } else {
                            function.count = getOrderViewModel().suspendOrder.value ?: 0
                            function.displayName = function.btnSecondName
                        }
                    }
            }

            // 赠菜
            it?.let { functions ->
                functions.firstOrNull { function -> function.btnKey == AllFunction.FUNCTION_GIVE_GOODS.value }
                    ?.let { function ->
                        val goods = getOrderViewModel().currentGoods
                        // isGift() returns an Int, and only 1 counts as a gift. A null current
                        // goods keeps the primary name.
                        if (goods != null && 1 == goods.isGift()) {
                            function.displayName = function.btnSecondName
                        } else {
                            function.displayName = function.btnName
                        }
                    }
            }

            // Counts and current goods are pushed to the adapter before submitList, so items bound
            // from the new list see up-to-date state.
            controlAdapter.update(getOrderViewModel().suspendOrder.value ?: 0, !getOrderViewModel().hasGoods())
            controlAdapter.update(getOrderViewModel().currentGoods)
            controlAdapter.submitList(it)

        }

        // 执行称重
        getScaleViewModel().scaleSnapShot.observe(this, ReadingSnapShotObserver(contentShop))

        getNormalMainViewModel().scaleSetting.observe(this) {
            // Every scaleSetting emission either connects or disconnects the scale, depending on
            // isEnable.
            if (it.isEnable) {
                // 尝试连接秤
                getScaleViewModel().initScale()
            } else {
                getScaleViewModel().disconnect()
            }
        }

        // 暂存单数量变化
        getOrderViewModel().suspendOrder.observe(this) {
            // Refreshes only the stash count and the empty-cart flag when the suspended-order
            // total changes, without resubmitting the function list.
            controlAdapter.update(it ?: 0, !getOrderViewModel().hasGoods())
        }

        contentShop.tvContinueAddGood.setOnClickListener {
            continueAddGoods()
        }

        val contentTitle = contentShop.layoutTitle

        // 重置会员卡信息
        getOrderViewModel().updateSelectMemberCardInfo(null)
        // 会员登录
        contentTitle.tvMemberLogin.clicksFlow(lifecycleScope) {
            getMemberLoginDialog().showDialog(getOrderViewModel().memberCardInfo)
        }

        contentTitle.tvLoginMember.clicksFlow(lifecycleScope) {
            getMemberLoginDialog().showDialog(getOrderViewModel().memberCardInfo)
        }

        // 点击选择桌号
        contentTitle.tvPickCode.clicksFlow(lifecycleScope) {
            // A missing TABLE_NO_ENTER_RULE defaults to "0", which opens the standard table
            // dialog.
            if ("0" == getNormalMainViewModel().coreServer.getBusinessParams(
                    OrgBusinessParamsType.TABLE_NO_ENTER_RULE,
                    "0"
                )
            ) {
                getInputTableBrandDialog().showDialog()
            } else {
                getCustomInputTableBrandDialog().showDialog()
            }
        }


        // 外卖开关设置
        // 默认开关
        if (getOrderViewModel().coreServer.checkBusinessParams(
                OrgBusinessParamsType.POS_DEFAULT_DISPLAY_VALUE,
                "1"
            ) &&
            getOrderViewModel().coreServer.checkBusinessParams(
                OrgBusinessParamsType.DISPLAY_DINEIN_AND_TAKEOUT,
                "1"
            )
        ) {
            // The radio button is checked before the change listener is attached below, so the
            // business type must be set explicitly here. Takeout maps to 4 and dine-in to 3, the
            // same as in the listener.
            getOrderViewModel().updateBusinessType(4)
            contentShop.layoutTitle.rbTakeout.isChecked = true
        } else {
            contentShop.layoutTitle.rbDineIn.isChecked = true
            // Dine-in is the fallback unless both business params are "1".
            getOrderViewModel().updateBusinessType(3)
        }
        contentTitle.rgTakeoutSwitch.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_dine_in -> getOrderViewModel().updateBusinessType(3)
                R.id.rb_takeout -> getOrderViewModel().updateBusinessType(4)
            }
        }

        // 点击退出会员
        contentTitle.tvLogoutMember.clicksFlow(lifecycleScope) {
            // While a payment exists, logout waits for confirmation in the dialog. The return
            // stops the unconfirmed logout below.
            if (getOrderViewModel().currentOrder.hasPaying()) {
                getCommonHintDialog().showDialog(
                    0,
                    title = "确定退出会员吗？退出会员不再享受会员权益，如已产生支付将一并撤销"
                ) {
                    getOrderViewModel().updateSelectMemberCardInfo(null)
                }
                return@clicksFlow
            }
            getOrderViewModel().updateSelectMemberCardInfo(null)
        }

        // 去皮
        contentTitle.tvScalePeel.clicksFlow(lifecycleScope) {
            getScaleViewModel().tare()
        }
        // 置零
        contentTitle.tvScaleZero.clicksFlow(lifecycleScope) {
            getScaleViewModel().resetZero()
        }

    }

}
