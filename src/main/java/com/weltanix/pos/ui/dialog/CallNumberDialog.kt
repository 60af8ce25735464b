/*
 * Shows pickup-call orders in two tabs, waiting (type 1) and history (type 2), searchable by a
 * number entered on an on-screen pad and paged through pull-to-refresh and load-more. showDialog
 * reads the call-count, voice and pickup business params and checks whether the stored voice file
 * exists, then runs the first query. queryCallList fills the shared orders list, hands it to the
 * adapter and advances pageNo. Adapter actions open the detail dialog, call a number or mark an
 * order picked up, and each success reloads from page 1. dismiss resets tab, page and search so
 * the next show starts fresh.
 */
package com.weltanix.pos.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.value
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_data.remote.entity.CallOrder
import com.weltanix.lib_data.remote.entity.QueryCallListReq
import com.weltanix.lib_voice.constant.VoiceConstants
import com.weltanix.pos.R
import com.weltanix.pos.adapter.CallNumberAdapter
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogCallNumberBinding
import com.weltanix.pos.util.PlayVoiceManager
import com.weltanix.pos.util.SoftInputUtil
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.NumberPadView
import com.weltanix.pos.viewmodel.NormalMainViewModel
import java.io.File
import java.util.Calendar

/**
 * 取餐叫号弹框
 */
class CallNumberDialog(context: Context) : BaseDialog(context) {

    /**
     * Inflated when the dialog is constructed, so the views exist before onCreate attaches them
     * with setContentView.
     */
    val binding = DialogCallNumberBinding.inflate(LayoutInflater.from(context))
    /**
     * Set in showDialog from whether the stored voice path exists. It is passed negated to
     * playCallNumber and passed unchanged to the detail dialog.
     */
    private var isStorage = false
    private var soundCallNumberSwitch = false
    private var pickupSwitch = false

    // 1：待取餐，2：历史记录
    var type = 1

    //分页参数
    var pageNo = 1

    //总数
    var totalCount = 0

    //请求参数
    private val req = QueryCallListReq()

    /**
     * Assigned only at the end of initView, which runs from onCreate on the first show(). It must
     * not be touched before that.
     */
    private lateinit var callNumberAdapter: CallNumberAdapter
    /**
     * Accumulates pages of results and is cleared when a response reports page 1. The adapter is
     * given this same list instance.
     */
    private val orders = mutableListOf<CallOrder>()

    /**
     * Scoped to the host activity found through asActivity, so the view model is shared with other
     * users of that activity.
     */
    private val normalMainViewModel =
        ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory())[NormalMainViewModel::class.java]

    /**
     * Created on first use. Its callback reloads this list from page 1.
     */
    private val callNumberDetailDialog: CallNumberDetailDialog by lazy {
        CallNumberDetailDialog(context) {
            refreshData()
        }
    }

    //呼叫次数
    private var playCount = 1

    /**
     * The search text is kept per tab, so switching tabs restores what was typed for that tab.
     */
    var callingSearch = ""
    var historySearch = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // 初始化视图
        initView()
    }

    private fun initView() {
        //查询前两日至今日的数据
        req.beginWorkDate = getWorkDate(-2)
        req.endWorkDate = getWorkDate(0)
        // The pad accepts at most 4 digits and starts empty.
        binding.npv.maxLength = 4
        binding.npv.defaultInput = ""
        SoftInputUtil.hideSoftInput(context, binding.etSearch)
        //关闭
        binding.ivClose.clicksFlow(lifecycleScope) { dismiss() }
        //取消
        binding.tvCancel.setOnClickListener { dismiss() }
        //查询
        binding.tvSearch.setOnClickListener {
            pageNo = 1
            queryCallList()
        }
        //点击输入框显示数字键盘
        binding.etSearch.setOnClickListener {
            if (binding.clInput.visibility != View.VISIBLE) {
                binding.clInput.visible()
            }
        }
        //键盘
        binding.npv.onInputListener = object : NumberPadView.OnInputListener {
            override fun onChanged(input: String) {
                // Writing the pad input into the field fires afterTextChanged, which stores it as
                // the current tab's search text.
                binding.etSearch.setText(input)
            }
        }
        //点击清空
        binding.ivSearchClear.setOnClickListener {
            binding.etSearch.setText("")
            if (type == 1) {
                callingSearch = ""
            } else {
                historySearch = ""
            }
            // The pad keeps its own input, so it is cleared here too; otherwise the next key press
            // would bring the old digits back.
            binding.npv.input = ""
            binding.ivSearchClear.gone()
        }
        //输入框焦点
        binding.etSearch.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.clInput.visible()
                } else {
                    binding.clInput.gone()
                }
            }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Keeps the clear icon in step with the field and saves the text under whichever tab
            // type is current at that moment.
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()) {
                    binding.ivSearchClear.gone()
                } else {
                    binding.ivSearchClear.visible()
                }
                if (type == 1) {
                    callingSearch = binding.etSearch.value()
                } else {
                    historySearch = binding.etSearch.value()
                }
            }
        })
        //待取餐，历史记录
        binding.rgGroup.setOnCheckedChangeListener { group, checkedId ->
            binding.etSearch.clearFocus()
            // The rest of the handler runs only when the button for checkedId is currently
            // checked.
            if (!group.findViewById<RadioButton>(checkedId)!!.isChecked) {
                return@setOnCheckedChangeListener
            }
            if (checkedId == R.id.rb_call) {
                type = 1
                binding.rbCall.typeface = Typeface.DEFAULT_BOLD
                binding.rbHistory.typeface = Typeface.DEFAULT
            } else {
                type = 2
                binding.rbHistory.typeface = Typeface.DEFAULT_BOLD
                binding.rbCall.typeface = Typeface.DEFAULT
            }
            // The order of steps matters: type changes first, so the restored text below is saved
            // by the watcher under the new tab. The pad is then synced and the list reloads from
            // page 1.
            callNumberAdapter.queryType = type
            if (type == 1) {
                binding.etSearch.setText(callingSearch)
            } else {
                binding.etSearch.setText(historySearch)
            }
            binding.npv.input = binding.etSearch.value()
            refreshData()
        }
        //刷新
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMoreData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }
        })
        //列表
        callNumberAdapter = CallNumberAdapter { order: CallOrder, option: Int ->
            when (option) {
                //查看详情
                0 -> callNumberDetailDialog.showDialog(
                    type,
                    order,
                    isStorage,
                    playCount,
                    soundCallNumberSwitch,
                    pickupSwitch
                )
                //叫号
                1, 3 -> call(order)
                //取餐
                2 -> pick(order)
            }
        }
        // This is still false here; showDialog sets it again after reading the pickup param.
        callNumberAdapter.switch = pickupSwitch
        binding.recyclerOrder.adapter = callNumberAdapter
    }

    private fun call(order: CallOrder) {
        PosLogger.log(
            "voice",
            "叫号，" + order.orderNo + "," + order.pickupCode + ",soundCallNumberSwitch:" + soundCallNumberSwitch + ",playCount:" + playCount + ",isStorage:" + isStorage
        )
        // Voice plays only when the switch is on, but the server call is made in every case. On
        // success the list reloads; failures are ignored.
        if (soundCallNumberSwitch) {
            PlayVoiceManager.playCallNumber(!isStorage, playCount, order.pickupCode)
        }
        normalMainViewModel.callNumber(order.orderNo, order.callId, { refreshData() }) { }
    }

    private fun pick(order: CallOrder) {
        normalMainViewModel.pickUp(order.orderNo, { refreshData() }) {
        }
    }

    /**
     * Builds a yyyyMMdd string from today shifted by offset days. Calendar.MONTH is zero-based, so
     * month index 2 becomes "03", and a day of 7 becomes "07".
     */
    private fun getWorkDate(offset: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, offset)

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        return String.format(
            "%s%s%s",
            String.format("%04d", year),
            String.format("%02d", month),
            String.format("%02d", day)
        )
    }

    //刷新数据，重置请求参数
    fun refreshData() {
        // Resetting to page 1 makes the response clear orders before the new rows are added.
        pageNo = 1
        queryCallList()
    }

    //加载更多数据
    fun loadMoreData() {
        queryCallList()
    }

    /**
     * Every request takes type, page and search key from the current state, reading the key from
     * the text box rather than the stored per-tab strings.
     */
    private fun queryCallList() {
        req.queryType = type
        req.pageNo = pageNo
        req.searchKey = binding.etSearch.value()
        normalMainViewModel.queryCallList(req, { response ->
            if (response.isRequestSuccess) {
                // The page number from the response, not the local pageNo, decides whether the old
                // rows are discarded.
                if (response.pageNo == 1) {
                    orders.clear()
                }
                response.list?.let { orders.addAll(it) }
                callNumberAdapter.list = orders
                if (orders.isEmpty()) {
                    if (binding.etSearch.value().length > 0) {
                        ToastUtil.warningToast("搜索此流水号无结果")
                    }
                    binding.ivEmpty.visible()
                } else {
                    binding.ivEmpty.gone()
                }
            }
            // From here on, the code runs whether or not isRequestSuccess is true.
            totalCount = response.total
            if (!response.list.isNullOrEmpty()) {
                binding.etSearch.clearFocus()
                // For example, if page 1 returns rows, pageNo becomes 2 and the next load-more
                // asks for page 2. An empty page leaves pageNo unchanged and turns load-more off.
                pageNo++
                binding.smartRefresh.setEnableLoadMore(true)
            } else {
                binding.smartRefresh.setEnableLoadMore(false)
            }
            // A total of zero clears the count text. Otherwise the count uses a waiting-tab or
            // history-tab string and color.
            if (totalCount != 0) {
                if (type == 1) {
                    binding.tvOrderCount.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_00B221
                        )
                    )
                    binding.tvOrderCount.text =
                        context.getString(R.string.call_number_total, totalCount)
                } else {
                    binding.tvOrderCount.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_333333
                        )
                    )
                    binding.tvOrderCount.text =
                        context.getString(R.string.call_number_history_total, totalCount)
                }
            } else {
                binding.tvOrderCount.text = ""
            }
            // Both indicators are finished with no delay in both callbacks, so the spinner stops
            // whether the request succeeds or fails.
            binding.smartRefresh.finishLoadMore(0)
            binding.smartRefresh.finishRefresh(0)

        }, {
            binding.smartRefresh.finishLoadMore(0)
            binding.smartRefresh.finishRefresh(0)

        })
    }

    /**
     * 显示弹框
     */
    fun showDialog() {
        // show() comes first because on the first call it runs onCreate, and onCreate builds
        // callNumberAdapter, which is used below.
        show()
        // Stops any voice that is still playing before the params are read again.
        PlayVoiceManager.stop()
        isStorage = File(VoiceConstants.STORAGE_VOICE_PATH).exists()
        // The param value "2" gives 3 plays, "1" gives 2, and any other value or a missing one
        // gives 1.
        playCount = when (normalMainViewModel.coreServer.getBusinessParams(OrgBusinessParamsType.CALL_NUMBER_TIMES)) {
            "2" -> 3
            "1" -> 2
            else -> 1
        }
        soundCallNumberSwitch = normalMainViewModel.coreServer.checkBusinessParams(OrgBusinessParamsType.SOUND_CALL_NUMBER_SWITCH,"1")
        pickupSwitch = normalMainViewModel.coreServer.checkBusinessParams(OrgBusinessParamsType.PICK_UP_SWITCH,"1")
        callNumberAdapter.switch = pickupSwitch
        queryCallList()
    }

    /**
     * The fields are reset after the dialog is hidden. If the history tab was selected, checking
     * rbCall fires the tab listener, which sets type 1 and runs refreshData.
     */
    override fun dismiss() {
        super.dismiss()
        pageNo = 1
        type = 1
        binding.etSearch.setText("")
        binding.rbCall.isChecked = true
        callNumberAdapter.list = mutableListOf()
    }

    /**
     * On finger-up, the number pad hides only if the touch lands outside both the pad and the
     * search field. The event is always passed on afterwards.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (isShouldHideKeyboard(binding.clInput, event)
                && isShouldHideKeyboard(binding.etSearch, event)
            ) {
                binding.clInput.gone()
            }
        }
        return super.dispatchTouchEvent(event)
    }

    // 触点落在 v 之外时返回 true；v 为空时返回 false
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // The bounds use strict comparisons, so a touch exactly on an edge counts as outside.
        var shouldHide = false
        v?.let {
            val location = intArrayOf(0, 0)
            it.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val right = left + it.width
            val bottom = top + it.height
            shouldHide = !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return shouldHide
    }
}
