/*
 * A modal dialog that lists held on-account orders, shows the goods of the selected one, and loads
 * that order into the shared OrderViewModel on confirm. Picking an order in the order list stores
 * it in orderModel and calls bindData. bindData flattens each goods line and its selected side
 * dishes into one list for the goods list. showDialog calls show first, so onCreate builds the
 * adapters before the query callback fills them, and dismiss resets everything for the next
 * showing.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_core.model.goods.PracticeGroupModel
import com.weltanix.lib_core.model.goods.PracticeModel
import com.weltanix.lib_core.model.goods.SideDishGroupModel
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.pos.adapter.ExtractGoodsAdapter
import com.weltanix.pos.adapter.ExtractOrderAdapter
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogExtractOrderBinding
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.GridItemDecoration
import com.weltanix.pos.viewmodel.OrderViewModel

class ExtractOrderDialog(activity: Activity) : BaseDialog(activity) {

    /**
     * Scoped to the hosting activity, so this dialog shares the OrderViewModel instance, and its
     * currentOrder, with other code that asks that activity's provider for it.
     */
    private val orderViewModel: OrderViewModel by lazy {
        ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory())[OrderViewModel::class.java]
    }

    /**
     * The held order now shown; null means none is selected, and bindData then empties the goods
     * list.
     */
    private var orderModel: OrderModel? = null

    lateinit var binding: DialogExtractOrderBinding

    private lateinit var extractOrderAdapter: ExtractOrderAdapter

    private lateinit var extractGoodsAdapter: ExtractGoodsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogExtractOrderBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Neither touches outside nor the back key close the dialog, so it closes only through the
        // dismiss calls made in this class.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            // Confirm is refused while the current order still has goods, and also when no held
            // order is selected.
            if (orderViewModel.currentOrder.goodsList.isNotEmpty()) {
                ToastUtil.warningToast("请先清空购物车再提单")
                return@setOnClickListener
            }
            if (orderModel == null) {
                ToastUtil.warningToast("未选择订单")
                return@setOnClickListener
            }
            // The order is loaded into the view model and then removed from the held orders; the
            // list is re-queried in the delete callback, while the dialog closes at once without
            // waiting.
            orderViewModel.setOrder(orderModel!!)
            orderViewModel.deleteOrder(orderModel!!) {
                orderViewModel.queryOnAccountOrder()
            }
            dismiss()
        }

        //挂账订单列表
        binding.orderRecycler.run {
            // Both handlers get the tapped OrderModel as their receiver: the first selects it and
            // the second deletes it.
            extractOrderAdapter = ExtractOrderAdapter({
                this@ExtractOrderDialog.orderModel = this
                bindData()
            }, {
                orderViewModel.deleteOrder(this) {
                    // Deleting the selected order clears the selection first; the reloaded list
                    // then selects its first entry, or closes the dialog when it is empty, e.g.
                    // after deleting the only held order.
                    if (orderNo == this@ExtractOrderDialog.orderModel?.orderNo) {
                        this@ExtractOrderDialog.orderModel = null
                        bindData()
                    }
                    orderViewModel.queryOnAccountOrder { list ->
                        extractOrderAdapter.list = list
                        if (list.isNotEmpty()) {
                            this@ExtractOrderDialog.orderModel = list[0]
                            bindData()
                        } else {
                            dismiss()
                        }
                    }
                }
            })
            adapter = extractOrderAdapter
            addItemDecoration(
                GridItemDecoration.Builder(this.context)
                    .horSize(12)
                    .build()
            )
        }

        binding.goodsRecycler.run {
            extractGoodsAdapter = ExtractGoodsAdapter()
            adapter = extractGoodsAdapter
            addItemDecoration(
                GridItemDecoration.Builder(this.context)
                    .horSize(16)
                    .build()
            )
        }
    }

    /**
     * For a goods line A with an assembly part P whose side dishes are s1 and s2, and A's own side
     * dish s3, the list becomes A, s1, s2, s3; P itself is not added.
     */
    fun bindData() {
        binding.order = orderModel
        binding.tvGoodsQty.text = orderModel?.goodsTotalQty?.transformZeros()
        if (orderModel == null) {
            extractGoodsAdapter.list = ArrayList()
            return
        }
        val mutableList = ArrayList<OrderGoodsModel>()
        orderModel!!.goodsList.forEach { goods ->
            val goodsList = ArrayList<OrderGoodsModel>()
            // Goods with no entry in the multi-spec map keep their existing skuGoodsList.
            orderViewModel.coreServer.basicData.goodMultipleSpec[goods.goodsId]?.let {
                goods.skuGoodsList = it.toMutableList()
            }
            goodsList.add(goods)
            if (goods.goodsAssemblyList.isNotEmpty()) {
                goods.goodsAssemblyList.forEach {
                    val goodsPractice = orderViewModel.getGoodsPractice(it.goodsId)
                    val sideDish = orderViewModel.getSideDish(it.goodsId)
                    // The freshly fetched group data is first marked with the part's saved
                    // choices, then passed to checkDish and checkPractice.
                    setChooseDefaultData(it, sideDish, goodsPractice)
                    it.checkDish(sideDish)
                    it.checkPractice(goodsPractice)
                    if (it.sideDishSelectList.isNotEmpty()) {
                        it.sideDishSelectList.forEach {
                            // Each side-dish row gets both flags set to true before it joins the
                            // flat list.
                            it.needPracticeFull = true
                            it.needSideDishFull = true
                        }
                        goodsList.addAll(it.sideDishSelectList)
                    }
                }
            }
            val goodsPractice = orderViewModel.getGoodsPractice(goods.goodsId)
            val sideDish = orderViewModel.getSideDish(goods.goodsId)
            setChooseDefaultData(goods, sideDish, goodsPractice)
            goods.checkPractice(goodsPractice)
            goods.checkDish(sideDish)
            if (goods.sideDishSelectList.isNotEmpty()) {
                goods.sideDishSelectList.forEach {
                    it.needPracticeFull = true
                    it.needSideDishFull = true
                }
                goodsList.addAll(goods.sideDishSelectList)
            }

            mutableList.addAll(goodsList)
        }

        extractGoodsAdapter.list = mutableList
    }

    /**
     * Copies saved choices onto group data. Side-dish sons match by skuId and get goodsQty equal
     * to convertRatio and goodsPackage equal to its integer part, e.g. a ratio of 2.5 gives 2.
     * Practice items must match both practiceId and practiceItemName; they then take selectNum and
     * are passed to choose(0).
     */
    private fun setChooseDefaultData(
        goods: OrderGoodsModel,
        goodSideDishData: List<SideDishGroupModel>,
        goodPracticeData: List<PracticeGroupModel>,
    ) {
        goods.sideDishSelectList.forEach { side ->
            goodSideDishData.forEach {
                it.sons.forEach {
                    if (it.skuId == side.skuId) {
                        it.goodsPackage = side.convertRatio.toInt()
                        it.goodsQty = side.convertRatio
                    }
                }
            }
        }
        goodPracticeData.forEach {
            it.practiceModelList.forEach {
                val checkPractice = goods.practiceSelectList.firstOrNull { g ->
                    g.practiceId == it.practiceId && g.practiceItemName == it.practiceItemName
                }
                if (checkPractice != null) {
                    it.selectNum = checkPractice.selectNum
                    it.choose(0)
                }
            }
        }
    }

    fun showDialog() {
        show()
        // The first order is selected only when the list is not empty; otherwise the goods list
        // stays as it was.
        orderViewModel.queryOnAccountOrder {
            this@ExtractOrderDialog.extractOrderAdapter.list = it
            if (it.isNotEmpty()) {
                orderModel = it[0]
                bindData()
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Clears the order list, the selection and the goods list, so a later showDialog starts
        // from an empty state.
        extractOrderAdapter.list = ArrayList()
        orderModel = null
        bindData()
    }
}
