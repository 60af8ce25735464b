/*
 * Runs the shift handover screen: it loads a shift summary for the current operator, shows the
 * totals, lets the user count cash and edit petty cash on an on-screen number pad, and submits the
 * handover. The flow is initData building record, then query fetching the summary, then bindData
 * filling subjects, cashSubject and the views, and finally shiftClasses posting the request. The
 * number pad and both submit buttons first check that summaryResp shows an opened shift, so
 * nothing works until a query has succeeded. Petty cash edits flow through inputPettyCash into
 * record and are then sent to the server.
 */
package com.weltanix.pos.ui.fragment.shift

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.buildSpannableString
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.transTimePattern
import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_base.extension.value
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_data.remote.entity.PettyCashReq
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryReq
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp
import com.weltanix.lib_data.remote.entity.ShiftClassesReq
import com.weltanix.lib_data.remote.entity.ShiftRecord
import com.weltanix.lib_data.remote.entity.ShiftSubject
import com.weltanix.lib_data.util.ServerTimeUtil
import com.weltanix.pos.R
import com.weltanix.pos.adapter.ShiftSubjectAdapter
import com.weltanix.pos.base.BaseDataBindingFragment
import com.weltanix.pos.databinding.FragmentShiftClassesBinding
import com.weltanix.pos.ui.dialog.CashCountDialog
import com.weltanix.pos.ui.dialog.PettyCashDialog
import com.weltanix.pos.util.SoftInputUtil
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.NumberPadView
import com.weltanix.pos.viewmodel.NormalMainViewModel
import com.weltanix.pos.viewmodel.ShiftClassesViewModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * @Description 交班
 */
class ShiftClassesFragment : BaseDataBindingFragment<FragmentShiftClassesBinding>() {

    /**
     * The cash row among subjects, shared by reference with that list. It is found or created in
     * bindData, and the number pad and shiftClasses update it in place.
     */
    var cashSubject: ShiftSubject? = null
    /**
     * The last successful summary from query. It stays null until the first response arrives, and
     * the open-shift checks treat null as not opened.
     */
    private var summaryResp: QueryShiftSummaryResp? = null

    /**
     * Scoped to the activity, so other screens of the same activity share this instance and its
     * shiftRecord LiveData.
     */
    internal val shiftClassesViewModel: ShiftClassesViewModel by viewModels({ requireActivity() })

    private val normalMainViewModel: NormalMainViewModel by viewModels({ requireActivity() })
    /**
     * Petty cash typed on the pad or returned by the dialog. The init block debounces it before it
     * reaches record and the server.
     */
    val inputPettyCash: MutableLiveData<String> = MutableLiveData("")

    /**
     * Created on first use, because requireActivity() only works once the fragment is attached.
     */
    private val pettyDialog: PettyCashDialog by lazy { PettyCashDialog(requireActivity()) }
    internal val cashCountDialog: CashCountDialog by lazy {
        // Writes the edited subject back at the row the adapter last reported through position,
        // then redraws only that row.
        CashCountDialog(requireActivity()) { subject ->
            subjects[position] = subject
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * A row click stores the row index in position before opening the count dialog, so the dialog
     * callback knows which row to replace.
     */
    val adapter: ShiftSubjectAdapter by lazy {
        ShiftSubjectAdapter { index, subject ->
            position = index
            cashCountDialog.showDialog(subject)
        }
    }

    companion object {

        fun newInstance() = ShiftClassesFragment()
    }

    init {
        // Runs at construction. Values are only collected within lifecycleScope, so nothing
        // reaches record before the fragment is alive.
        inputPettyCash.asFlow()
            .debounce(500)
            .distinctUntilChanged()
            .onEach { input ->
                if (input.isNotEmpty()) {
                    // An input equal to the stored value is skipped, so bindData or the dialog
                    // setting the same amount sends no update. For example, typing 2, 20, 200
                    // within 500 ms sends a single update for "200". Empty input is ignored, so
                    // clearing the field never sends an update.
                    if (input != record.pettyCash) {
                        record.pettyCash = input
                        updatePettyCash()
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Binds the view model, turns off the system keyboard for both amount fields, and routes all
     * amount entry through the custom number pad.
     */
    override fun initView() {
        binding.viewModel = shiftClassesViewModel
        SoftInputUtil.hideSoftInput(requireActivity(), binding.etPettyCash)
        SoftInputUtil.hideSoftInput(requireActivity(), binding.etCashCount)
        binding.recyclerRecord.adapter = adapter
        //输入框获取焦点监听
        binding.etPettyCash.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            shiftClassesViewModel.visibleInput.postValue(hasFocus)
            // Loads the field's current text into the pad, so typing continues from the existing
            // value instead of starting empty.
            if (hasFocus) binding.npvInput.input = binding.etPettyCash.value()
        }
        binding.etCashCount.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            shiftClassesViewModel.visibleInput.postValue(hasFocus)
            if (hasFocus) binding.npvInput.input = binding.etCashCount.value()
        }
        // Caps what the pad accepts, so amounts stay within six integer digits and two decimals.
        binding.npvInput.maxInput = "999999.99"
        binding.npvInput.onInputListener = object : NumberPadView.OnInputListener {
            // Each keypress delivers the whole current string, not a single digit, so the focused
            // field is replaced outright.
            override fun onChanged(input: String) {
                //是否开班
                if (summaryResp?.sumShiftOrderVo?.checkoutTime == null || "0" == summaryResp?.sumShiftOrderVo?.checkoutTime) {
                    // Before a shift is open, the pad is cleared on every keypress, so nothing can
                    // be entered.
                    binding.npvInput.input = ""
                } else {
                    when {
                        binding.etPettyCash.isFocused -> {
                            binding.etPettyCash.setText(input)
                            // Petty cash goes through the debounced LiveData and is saved to the
                            // server.
                            inputPettyCash.postValue(input)
                        }
                        binding.etCashCount.isFocused -> {
                            binding.etCashCount.setText(input)
                            // The counted cash is only stored on cashSubject locally. It is used
                            // when the shift is submitted.
                            cashSubject?.cashRealCheckAmt = input
                        }
                    }
                }
            }
        }
        //打开钱箱
        binding.tvOpenCash.clicksFlow(lifecycleScope) {
            shiftClassesViewModel.coreServer.openCash()
        }
        //交班提交
        binding.tvShift.clicksFlow(lifecycleScope) {
            // Submits without printing. The other button passes true.
            shiftClasses(false)
        }
        //交班提交
        binding.tvShiftPrint.clicksFlow(lifecycleScope) {
            shiftClasses(true)
        }
        binding.ivPettyCashEdit.clicksFlow(lifecycleScope) {
            // The dialog returns the confirmed amount, which takes the same path as pad input, so
            // the debounce and dedup rules apply.
            pettyDialog.showDialog(record) { pettyCash ->
                binding.etPettyCash.setText(pettyCash)
                inputPettyCash.postValue(pettyCash)
            }
        }
    }

    /**
     * Sends record.pettyCash together with store identity from basic data. The operator is the
     * incoming user held in record.
     */
    internal fun updatePettyCash() {
        normalMainViewModel.updatePettyCash(
            PettyCashReq(
                groupId = normalMainViewModel.coreServer.basicData.store().groupId,
                groupName = normalMainViewModel.coreServer.basicData.store().groupName,
                orgId = normalMainViewModel.coreServer.basicData.store().orgId,
                orgName = normalMainViewModel.coreServer.basicData.store().orgName,
                deviceId = normalMainViewModel.coreServer.basicData.store().deviceId,
                pettyCash = record.pettyCash,
                operatorId = record.oncomeId,
                operatorName = record.oncomeName
            )
        )
    }

    /**
     * Checks that a shift is open and cash has been counted, computes the cash difference, and
     * fills summaryResp for the printed ticket. It then sends the handover with a callback that
     * handles printing and logout.
     */
    private fun shiftClasses(isPrint: Boolean) {
        //是否开班
        if (summaryResp?.sumShiftOrderVo?.checkoutTime == null || "0" == summaryResp?.sumShiftOrderVo?.checkoutTime) {
            ToastUtil.warningToast("尚未开班，无需交班")
            return
        }
        //现金
        if (cashSubject?.cashRealCheckAmt?.isEmpty() == true) {
            ToastUtil.warningToast("请先清点现金")
            return
        }
        // Nothing is sent while no summary has loaded, which cannot happen after the guard above.
        summaryResp?.let {
            //其他
            it.sumShiftOrderVo.list = subjects
            //现金
            cashSubject?.let { subject ->
                val d = BigDecimal(subject.cashRealCheckAmt) - BigDecimal(subject.totalAmt)
                // Difference = counted cash − expected total − petty cash. For example, 1200 −
                // 1000 − 200 = 0, while counting 1150 gives −50.
                subject.differenceAmt = (d - BigDecimal(record.pettyCash)).toPlainString()
                it.sumShiftOrderVo.differenceAmt = subject.differenceAmt?.transform() ?: ""
            }
            // These assignments mutate the summary before it is serialized into ticketData below,
            // so the printed ticket shows the counted amount, the formatted times, the store and
            // the operator.
            it.sumShiftOrderVo.cashRealCheckAmt = cashSubject?.cashRealCheckAmt
            it.sumShiftOrderVo.startTime =
                it.sumShiftOrderVo.checkoutTime?.transTimePattern(newPattern = "yyyy.MM.dd HH:mm") ?: ""
            it.sumShiftOrderVo.endTime =
                it.sumShiftOrderVo.checkoutEndTime?.transTimePattern(newPattern = "yyyy.MM.dd HH:mm") ?: ""
            it.sumShiftOrderVo.orgName =
                shiftClassesViewModel.coreServer.basicData.store().orgName
            it.sumShiftOrderVo.pettyCash = record.pettyCash
            it.sumShiftOrderVo.shiftName = record.oncomeName
            // A missing cashSubject field is sent as "0". The end time comes from the
            // server-synchronized clock, not the summary's checkoutEndTime.
            shiftClassesViewModel.shiftClasses(
                ShiftClassesReq(
                    cashTotalAmt = cashSubject?.totalAmt ?: "0",
                    cashRealCheckAmt = cashSubject?.cashRealCheckAmt ?: "0",
                    cardDepositAmt = cashSubject?.cardDepositAmt ?: "0",
                    cardCostAmt = cashSubject?.cardCostAmt ?: "0",
                    differenceAmt = cashSubject?.differenceAmt ?: "0",
                    totalAmt = cashSubject?.totalAmt ?: "0",
                    storedAmt = cashSubject?.storedAmt ?: "0",
                    openCardAmt = cashSubject?.openCardAmt ?: "0",
                    saleAmt = cashSubject?.saleAmt ?: "0",
                    memberRefundAmt = cashSubject?.memberRefundAmt ?: "0",
                    startTime = it.sumShiftOrderVo.checkoutTime ?: "",
                    endTime = ServerTimeUtil.currentTimeMillis.transToStringTime(),
                    orderNum = it.sumShiftOrderVo.orderNum,
                    groupId = record.groupId,
                    groupName = record.groupName,
                    orgId = record.orgId,
                    orgName = record.orgName,
                    deviceId = record.deviceId,
                    workDate = record.workDate,
                    offgoId = record.oncomeId,
                    offgoName = record.oncomeName,
                    pettyCash = record.pettyCash,
                    ticketData = it.toJson()
                ), ShiftPrintLogoutCallback(isPrint, this, it), { error -> ToastUtil.warningToast(error.toString()) }
            )
        }
    }

    /**
     * Every new value in the shared shiftRecord triggers a fresh query. The initial record is
     * built from the logged-in user and store and queried at once.
     */
    override fun initData() {
        shiftClassesViewModel.shiftRecord.observe(this) {
            query(it)
        }
        // Petty cash falls back to "0" when the user has none stored.
        record = ShiftRecord(
            deviceId = shiftClassesViewModel.coreServer.basicData.store().deviceId,
            groupId = shiftClassesViewModel.coreServer.basicData.store().groupId,
            groupName = shiftClassesViewModel.coreServer.basicData.store().groupName,
            orgId = shiftClassesViewModel.coreServer.basicData.store().orgId,
            oncomeId = shiftClassesViewModel.coreServer.basicData.user().accountId,
            oncomeName = shiftClassesViewModel.coreServer.basicData.user().userName,
            pettyCash = shiftClassesViewModel.coreServer.basicData.user().pettyCash?.transform()
                ?: "0",
            workDate = shiftClassesViewModel.coreServer.basicData.store().realWorkDate(),
            orgName = shiftClassesViewModel.coreServer.basicData.store().orgName
        )
        query(record)
    }

    /**
     * Set in initData, and read by the debounce collector, the submit path and the dialog. It must
     * be initialized before any of these run.
     */
    internal lateinit var record: ShiftRecord

    /**
     * Row index of the subject being counted, written by the adapter click and read by the count
     * dialog callback.
     */
    internal var position: Int = 0

    /**
     * Backing list for the adapter, rebuilt in place by bindData. The cash row is always present
     * after a successful bind.
     */
    val subjects: MutableList<ShiftSubject> = mutableListOf()

    /**
     * Queries the summary for the record's work date, group, org and operator. On success it
     * stores the response and redraws the screen, and on failure it shows the error as a toast.
     */
    private fun query(record: ShiftRecord) {
        shiftClassesViewModel.queryShiftSummary(
            QueryShiftSummaryReq(
                workDate = record.workDate,
                groupId = record.groupId,
                orgId = record.orgId,
                operatorId = record.oncomeId
            ), { value ->
                summaryResp = value
                bindData()
            }, { error -> ToastUtil.warningToast(error.toString()) }
        )
    }

    /**
     * Stops with a warning when no shift is open. Otherwise it rebuilds subjects and fills every
     * summary view.
     */
    private fun bindData() {
        //开班时间为空或0未开班
        if (summaryResp?.sumShiftOrderVo?.checkoutTime == null || "0" == summaryResp?.sumShiftOrderVo?.checkoutTime) {
            ToastUtil.warningToast("尚未开班，无需交班")
            return
        }
        summaryResp?.let { summaryResponse ->
            if (BigDecimal("-1") >= BigDecimal(summaryResponse.pettyCash)) summaryResponse.pettyCash = "0"
            cashSubject = summaryResponse.sumShiftOrderVo.list?.firstOrNull {
                //现金
                SubjectType.CASH.subjectCode == it.paySubjectCode
            }
            // The list is cleared and refilled rather than replaced, so the adapter and
            // cashSubject keep pointing at the same objects.
            subjects.clear()
            summaryResponse.sumShiftOrderVo.list?.let { subjectList ->
                subjects.addAll(subjectList)
            }
            // When the response has no cash row, a blank one is created and put first, so cash
            // counting is always available.
            if (cashSubject == null) {
                cashSubject =
                    ShiftSubject(paySubjectCode = SubjectType.CASH.subjectCode, paySubjectName = SubjectType.CASH.subjectName)
                subjects.add(0, cashSubject!!)
            }
            // Clears any earlier count, so shiftClasses rejects submission until cash is counted
            // again.
            cashSubject?.cashRealCheckAmt = ""
            //找零备用金
            binding.tvPettyCashSummary.buildSpannableString {
                addText(summaryResponse.pettyCash ?: "0") {}
            }
            //汇总
            binding.tvSummary.buildSpannableString {
                addText("营业收款汇总") {}
                addText(
                    getString(
                        R.string.shift_summary_1,
                        summaryResponse.sumShiftOrderVo.checkoutTime?.transTimePattern(newPattern = "yyyy.MM.dd HH:mm"),
                        summaryResponse.sumShiftOrderVo.checkoutEndTime?.transTimePattern(newPattern = "yyyy.MM.dd HH:mm")
                    )
                ) {}
            }
            //销售总额
            binding.tvSaleAmount.buildSpannableString {
                addText(summaryResponse.sumShiftOrderVo.saleAmt ?: "0") {}
            }
            binding.tvTotalAmount.buildSpannableString {
                addText(summaryResponse.sumShiftOrderVo.totalAmt ?: "0") {}
            }
            binding.tvStoreAmount.buildSpannableString {
                addText(summaryResponse.sumShiftOrderVo.storedAmt ?: "0") {}
            }
            binding.tvCardSale.buildSpannableString {
                addText(summaryResponse.sumShiftOrderVo.openCardAmt ?: "0") {}
            }
            binding.tvSaleCount.text = summaryResponse.sumShiftOrderVo.orderNum
            binding.tvOpenShiftTime.text =
                summaryResponse.sumShiftOrderVo.checkoutTime?.transTimePattern(newPattern = "HH:mm:ss")
            binding.tvOpenShiftDate.text = getString(
                R.string.date_with_wrap,
                summaryResponse.sumShiftOrderVo.checkoutTime?.transTimePattern(newPattern = "yyyy.MM.dd")
            )
            binding.tvCloseShiftTime.text =
                summaryResponse.sumShiftOrderVo.checkoutEndTime?.transTimePattern(newPattern = "HH:mm:ss")
            binding.tvCloseShiftDate.text = getString(
                R.string.date_with_wrap,
                summaryResponse.sumShiftOrderVo.checkoutEndTime?.transTimePattern(newPattern = "yyyy.MM.dd")
            )
            binding.tvOffgoSaleCount.text = summaryResponse.sumShiftOrderVo.orderNum
            binding.tvOffgo.text = record.oncomeName

            // Shows petty cash through transformZeros, which formats the amount rather than
            // showing the raw string.
            binding.etPettyCash.setText(BigDecimal(summaryResponse.pettyCash ?: "0").transformZeros())
            adapter.submitList(subjects)
        }
    }

    /**
     * A tap that ends outside both amount fields removes focus from them. The focus listeners then
     * hide the number pad through visibleInput.
     */
    override fun initListener() {
        binding.root.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    if (isShouldHideKeyboard(
                            binding.etPettyCash, event
                        ) && isShouldHideKeyboard(
                            binding.etCashCount, event
                        )
                    ) {
                        if (binding.etCashCount.hasFocus()) binding.etCashCount.clearFocus()
                        if (binding.etPettyCash.hasFocus()) binding.etPettyCash.clearFocus()
                    }
                }
            }
            // Returning true consumes every touch on the root view.
            true
        }
    }

    /**
     * 判断是否应该隐藏键盘
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Returns true when the event lies outside the view's window bounds, and false for a null
        // view. The bounds are strict, so a view with left 100 and width 200 treats x = 300 as
        // outside.
        return if (v != null) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        } else false
    }

}
