/*
 * Backs the shift-handover screens by wrapping four use cases: listing clerks, querying shift
 * records, querying a shift summary and submitting a shift change. Each call runs on the base view
 * model's scope and hands the folded result to caller-supplied success and failure callbacks
 * rather than writing to LiveData. The record, summary and shift-change calls cancel their use
 * case before invoking it again. The LiveData fields hold screen state, and a summary response can
 * be sent to printing.
 */
package com.weltanix.pos.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.usecase.store.QueryShiftRecordUseCase
import com.weltanix.lib_core.usecase.store.QueryShiftSummaryUseCase
import com.weltanix.lib_core.usecase.store.QueryShopClerkUseCase
import com.weltanix.lib_core.usecase.store.ShiftClassesUseCase
import com.weltanix.lib_data.remote.entity.QueryShiftRecordReq
import com.weltanix.lib_data.remote.entity.QueryShiftRecordResp
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryReq
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp
import com.weltanix.lib_data.remote.entity.ShiftClassesReq
import com.weltanix.lib_data.remote.entity.ShiftRecord
import com.weltanix.lib_data.remote.entity.ShopClerk
import com.weltanix.pos.base.BaseViewModel
import com.weltanix.pos.repo.BaseRepository
import com.weltanix.pos.repo.PrintRepository
import javax.inject.Inject

class ShiftClassesViewModel @Inject constructor(
    val queryShiftRecordUseCase: QueryShiftRecordUseCase,
    val queryShiftSummaryUseCase: QueryShiftSummaryUseCase,
    val shiftClassesUseCase: ShiftClassesUseCase,
    val queryShopClerkUseCase: QueryShopClerkUseCase,
    val coreServer:CoreServer,
    val ctx:Application,
    val printRepository: PrintRepository,
    repository: BaseRepository
) : BaseViewModel(repository) {

    val shiftRecord = MutableLiveData<ShiftRecord>()

    val shiftTab = MutableLiveData<Int>()

    /**
     * Starts at -1 rather than empty, so observers receive a value as soon as they attach.
     */
    val shiftType = MutableLiveData<Int>(-1)

    val notShiftRecordReq = MutableLiveData<QueryShiftRecordReq>()
    val shiftRecordReq = MutableLiveData<QueryShiftRecordReq>()

    val visibleInput = MutableLiveData<Boolean>(false)

    fun queryShopClerk(
        onSuccess: (clerks:List<ShopClerk>) -> Unit,
        onFailure: ((failure: Failure) -> Unit)? = null
    ){
        // The failure callback is optional here; the left branch of the fold returns the Failure
        // unchanged whether or not a callback was given.
        queryShopClerkUseCase.invoke("",scope){it.fold({
            onFailure?.invoke(it)
            it
        }){
            // A null list in the response becomes an empty list, so onSuccess never receives null.
            onSuccess.invoke(it.list?: emptyList())
        }}
    }

    fun queryShiftRecord(
        req: QueryShiftRecordReq,
        onSuccess: (clerks:QueryShiftRecordResp) -> Unit,
        onFailure: (failure: Failure) -> Unit
    ){
        // Cancelling first keeps a second query, such as one from a quick tab switch, from running
        // alongside an earlier one.
        queryShiftRecordUseCase.cancel()
        // Failures go straight to onFailure; only a success reaches onSuccess.
        queryShiftRecordUseCase.invoke(req,scope){it.fold(onFailure){
            onSuccess.invoke(it)
        }}
    }

    fun queryShiftSummary(
        req: QueryShiftSummaryReq,
        onSuccess: (clerks:QueryShiftSummaryResp) -> Unit,
        onFailure: (failure: Failure) -> Unit
    ){
        queryShiftSummaryUseCase.cancel()
        queryShiftSummaryUseCase.invoke(req,scope){it.fold(onFailure){
            onSuccess.invoke(it)
        }}
    }

    fun shiftClasses(
        req: ShiftClassesReq,
        onSuccess: (clerks:BaseResp) -> Unit,
        onFailure: (failure: Failure) -> Unit
    ){
        // As with the queries, any earlier submission still held by this use case is cancelled
        // before the new one starts.
        shiftClassesUseCase.cancel()
        shiftClassesUseCase.invoke(req,scope){it.fold(onFailure){
            onSuccess.invoke(it)
        }}
    }


    /**
     * Passes the summary response to the print repository without changing it.
     */
    fun printShift(resp: QueryShiftSummaryResp){
        printRepository.printShiftReport(resp)
    }
}
