/*
 * Lists shift records page by page through the activity-scoped view model, and tapping a row
 * prints that record's shift summary. initData posts a request for today into the view model's
 * LiveData. Each emission stores it in req, resets to page 1 and queries. Pull-to-refresh and
 * load-more reuse req, and pageNo advances only after a non-empty page.
 */
package com.weltanix.pos.ui.fragment.shift

import androidx.fragment.app.viewModels
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_data.remote.entity.QueryShiftRecordReq
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp
import com.weltanix.lib_data.remote.entity.ShiftRecord
import com.weltanix.lib_data.util.ServerTimeUtil
import com.weltanix.pos.adapter.ShiftRecordAdapter
import com.weltanix.pos.base.BaseDataBindingFragment
import com.weltanix.pos.databinding.FragmentShiftRecordBinding
import com.weltanix.pos.viewmodel.ShiftClassesViewModel

class ShiftRecordFragment : BaseDataBindingFragment<FragmentShiftRecordBinding>() {
    companion object{
        fun newInstance(): ShiftRecordFragment {
            return ShiftRecordFragment()
        }
    }

    /**
     * Assigned only by the shiftRecordReq observer; any query before its first emission would hit
     * an uninitialized lateinit.
     */
    private lateinit var req: QueryShiftRecordReq
    private var totalCount = 0
    /**
     * Owned by the activity, so any component using the same activity as owner shares this
     * instance and its request LiveData.
     */
    private val shiftViewModel by viewModels<ShiftClassesViewModel>(ownerProducer = { requireActivity() })

    override fun initView() {
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMoreData()
            }
        })

        binding.recyclerRecord.adapter = adapter
        // The two scroll views copy each other's offset; scrollTo to the current position reports
        // no change, so the mirroring stops.
        binding.hsTitle.setOnScrollChangeListener { _, scrollX, scrollY, _, _ ->
            binding.hsContent.scrollTo(scrollX, scrollY)
        }
        binding.hsContent.setOnScrollChangeListener { _, scrollX, scrollY, _, _ ->
            binding.hsTitle.scrollTo(scrollX, scrollY)
        }
    }

    val adapter by lazy {
        // The tapped record's ticketData JSON becomes a summary, gets the store's org name, then
        // is printed.
        ShiftRecordAdapter{
            val data= it.ticketData
            val resp = JsonUtil.gson.fromJson(data, QueryShiftSummaryResp::class.java)
            resp.sumShiftOrderVo.orgName = shiftViewModel.coreServer.basicData.store().orgName
            shiftViewModel.printShift(resp)
        }
    }
    private var pageNo=1
    private val records = mutableListOf<ShiftRecord>()
    fun refreshData() {
        pageNo = 1
        queryRecord()
    }
    fun loadMoreData() {
        queryRecord()
    }
    private fun queryRecord() {

        req.pageNo=pageNo
        req.status=1
        shiftViewModel.queryShiftRecord(req,{
            if(it.isRequestSuccess){
                // A page-1 response replaces the accumulated records, so a refresh after three
                // pages leaves only the first page.
                if (it.pageNo == 1) {
                    records.clear()
                }
                it.list?.let { list -> records.addAll(list) }
                adapter.submitList(records)
                adapter.notifyDataSetChanged()
            }
            // Runs whether or not the request succeeded.
            totalCount = it.total
            // An empty page disables load-more; otherwise a returned page 2 sets pageNo to 3 for
            // the next load.
            if (it.list.isNullOrEmpty()) {
                binding.smartRefresh.setEnableLoadMore(false)
            } else {
                pageNo++
                binding.smartRefresh.setEnableLoadMore(true)
            }
            // Both indicators are finished because either gesture may have started this query; the
            // error path does the same.
            binding.smartRefresh.finishLoadMore(0)
            binding.smartRefresh.finishRefresh(0)
        },{
            binding.smartRefresh.finishLoadMore(0)
            binding.smartRefresh.finishRefresh(0)
        })
    }
    override fun initData() {
        // Today's range by server clock: the yyyyMMdd date plus 000000 and 235959.
        shiftViewModel.shiftRecordReq.postValue(
            QueryShiftRecordReq(groupId = shiftViewModel.coreServer.basicData.store().groupId,orgId = shiftViewModel.coreServer.basicData.store().orgId,
            startTime = ServerTimeUtil.currentTimeMillis.transToStringTime("yyyyMMdd") +"000000",
            endTime = ServerTimeUtil.currentTimeMillis.transToStringTime("yyyyMMdd") +"235959",
            ))

        shiftViewModel.shiftRecordReq.observe(this){
            req=it
            pageNo=1
            queryRecord()
        }
    }

    override fun initListener() {

    }
}
