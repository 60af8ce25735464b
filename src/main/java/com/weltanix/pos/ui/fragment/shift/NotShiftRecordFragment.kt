/*
 * Shows a paged list of shift records with status 0 for the store's current work date, using a
 * ShiftClassesViewModel shared with the host activity. initData posts a request carrying the
 * store's groupId and orgId, and the observer stores it and queries page 1. Pull-to-refresh
 * restarts at page 1, load-more requests the current pageNo, and each successful response either
 * replaces or extends records before it is submitted to the adapter. Tapping an item posts tab 0
 * and that record to the shared view model.
 */
package com.weltanix.pos.ui.fragment.shift

import androidx.fragment.app.viewModels
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.weltanix.lib_data.remote.entity.QueryShiftRecordReq
import com.weltanix.lib_data.remote.entity.ShiftRecord
import com.weltanix.pos.adapter.NotShiftRecordAdapter
import com.weltanix.pos.base.BaseDataBindingFragment
import com.weltanix.pos.databinding.FragmentNotShiftRecordBinding
import com.weltanix.pos.viewmodel.ShiftClassesViewModel

class NotShiftRecordFragment : BaseDataBindingFragment<FragmentNotShiftRecordBinding>() {
    /**
     * Set only by the notShiftRecordReq observer, so a refresh or load-more before the first
     * emission would throw UninitializedPropertyAccessException.
     */
    private lateinit var req: QueryShiftRecordReq
    var totalCount: Int = 0
    // 与宿主Activity共享的ViewModel
    private val shiftViewModel: ShiftClassesViewModel by viewModels({ requireActivity() })
    val adapter by lazy {
        NotShiftRecordAdapter {
            shiftViewModel.shiftTab.postValue(0)
            shiftViewModel.shiftRecord.postValue(it)
        }
    }

    // 当前页码
    var pageNo = 1
    private val records = mutableListOf<ShiftRecord>()
    override fun initView() {
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                //刷新列表
                refreshData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //加载更多
                loadMoreData()
            }
        })
        binding.recyclerRecord.adapter = adapter
    }

    /**
     * 刷新
     */
    fun refreshData() {
        pageNo = 1
        queryRecord()
    }

    /**
     * 加载更多
     */
    fun loadMoreData() {
        queryRecord()
    }

    /**
     * 查询交班列表
     */
    private fun queryRecord() {
        // The stored request object is changed in place, so page, status and work date are
        // overwritten on every query.
        req.pageNo = pageNo
        req.status = 0
        req.workDate =
            shiftViewModel.coreServer.basicData.store().realWorkDate()
        shiftViewModel.queryShiftRecord(req, {
            if (it.isRequestSuccess) {
                //如果是第一页那么 就先清空全部数据
                if (it.pageNo == 1) {
                    records.clear()
                }
                it.list?.also {
                    records.addAll(it)
                }
                //刷新
                adapter.submitList(records)
            }
            //设置总数量
            totalCount = it.total
            //判断是否可以加载更多
            if (!it.list.isNullOrEmpty()) {
                pageNo++
                binding.smartRefresh.setEnableLoadMore(true)
            } else {
                binding.smartRefresh.setEnableLoadMore(false)
            }
            // Both indicators are finished with no delay, because this callback serves refresh and
            // load-more alike.
            binding.smartRefresh.finishLoadMore(0)
            binding.smartRefresh.finishRefresh(0)
        }, {
            // On failure pageNo and records stay unchanged, so the next load-more asks for the
            // same page again.
            binding.smartRefresh.finishLoadMore(0)
            binding.smartRefresh.finishRefresh(0)
        })
    }

    override fun initData() {
        shiftViewModel.notShiftRecordReq.postValue(
            QueryShiftRecordReq(
                groupId = shiftViewModel.coreServer.basicData.store().groupId,
                orgId = shiftViewModel.coreServer.basicData.store().orgId
            )
        )
        //进入fragment先查询一次列表
        shiftViewModel.notShiftRecordReq.observe(this) {
            // Each new request emission restarts paging from the first page.
            this.req = it
            //查询交班记录
            pageNo = 1
            queryRecord()
        }

    }

    override fun initListener() {
    }

    companion object {

        fun newInstance() = NotShiftRecordFragment()
    }
}
