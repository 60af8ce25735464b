/*
 * Backs the main POS screen. It holds LiveData for the page, goods categories, goods, function
 * buttons, payment subjects, signal state and work date. It passes call-number, order, pick-up,
 * password, petty-cash, daily-settle and temporary-account requests to injected use cases and
 * hands each result to caller callbacks. initData loads the first data and starts a cancellable
 * loop that refreshes sold-out data and categories every few minutes, and dealMqttMsg resyncs
 * parts of the basic data and reloads what depends on them. onResume attaches collectors for
 * search text, signal, ping and work date. onGlobalCallNumber parses scanned codes into complete,
 * call or pick-up requests.
 */
package com.weltanix.pos.viewmodel

import android.app.Application
import android.content.Intent
import android.text.Editable
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.extension.addDay
import com.weltanix.lib_base.extension.deleteFirst
import com.weltanix.lib_base.extension.deleteLast
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.SingleLiveEvent
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.model.MemberCardSetting
import com.weltanix.lib_core.model.TakeOutSetting
import com.weltanix.lib_core.model.goods.GoodsCategoryModel
import com.weltanix.lib_core.model.goods.GoodsModel
import com.weltanix.lib_core.model.goods.PracticeGroupModel
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_core.usecase.call.CallNumberParams
import com.weltanix.lib_core.usecase.call.CallNumberUseCase
import com.weltanix.lib_core.usecase.call.MakeCompleteOrderUseCase
import com.weltanix.lib_core.usecase.call.PickUpFoodUseCase
import com.weltanix.lib_core.usecase.call.QueryCallDetailUseCase
import com.weltanix.lib_core.usecase.call.QueryCallListUseCase
import com.weltanix.lib_core.usecase.goods.GetCategoryAndGoodsUseCase
import com.weltanix.lib_core.usecase.goods.QuerySoldOutListUseCase
import com.weltanix.lib_core.usecase.member.GetMemberConsumeSecurityUseCase
import com.weltanix.lib_core.usecase.store.ChangePasswordUseCase
import com.weltanix.lib_core.usecase.store.DailySettleUseCase
import com.weltanix.lib_core.usecase.store.GetShopPracticeUseCase
import com.weltanix.lib_core.usecase.store.HeartDetectUseCase
import com.weltanix.lib_core.usecase.store.QueryDailySettleUseCase
import com.weltanix.lib_core.usecase.store.QueryTempAccountAuthUseCase
import com.weltanix.lib_core.usecase.store.QueryTempAccountParams
import com.weltanix.lib_core.usecase.store.SavePettyCashUseCase
import com.weltanix.lib_core.usecase.subject.GetSubjectUseCase
import com.weltanix.lib_data.remote.entity.CallOrder
import com.weltanix.lib_data.remote.entity.ChangePasswordReq
import com.weltanix.lib_data.remote.entity.FunctionItem
import com.weltanix.lib_data.remote.entity.GetMemberConsumeSecurityReq
import com.weltanix.lib_data.remote.entity.PettyCashReq
import com.weltanix.lib_data.remote.entity.QueryCallListReq
import com.weltanix.lib_data.remote.entity.QueryCallListResp
import com.weltanix.lib_data.remote.entity.QueryTempAccountAuthResp
import com.weltanix.lib_data.util.ServerTimeUtil
import com.weltanix.lib_scale.scale.ScaleSetting
import com.weltanix.pos.R
import com.weltanix.pos.base.BaseViewModel
import com.weltanix.pos.enums.NormalPage
import com.weltanix.pos.enums.SignalDbm
import com.weltanix.pos.repo.BaseRepository
import com.weltanix.pos.ui.LoginActivity
import com.weltanix.pos.util.FuncUtil
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.util.ToastUtil
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

/**
 * Each query method passes its request and a scope to one use case and folds the result: the first
 * branch is the failure and the second the success. Where the failure branch is empty, errors are
 * dropped without notice.
 */
class NormalMainViewModel @Inject constructor(
  val getCategoryAndGoodUseCase: GetCategoryAndGoodsUseCase,
  val getShopPracticeUseCase: GetShopPracticeUseCase,
  val getSubjectUseCase: GetSubjectUseCase,
  val queryCallListUseCase: QueryCallListUseCase,
  val queryCallDetailUseCase: QueryCallDetailUseCase,
  val callNumberUseCase: CallNumberUseCase,
  val makeCompleteOrderUseCase: MakeCompleteOrderUseCase,
  val pickUpFoodUseCase: PickUpFoodUseCase,
  val querySoldOutListUseCase: QuerySoldOutListUseCase,
  val getMemberConsumeSecurityUseCase: GetMemberConsumeSecurityUseCase,
  val savePettyCashUseCase: SavePettyCashUseCase,
  val queryDailySettleUseCase: QueryDailySettleUseCase,
  val dailySettleUseCase: DailySettleUseCase,
  val coreServer: CoreServer,
  val ctx: Application,
  val changePasswordUseCase: ChangePasswordUseCase,
  val queryTempAccountAuthUseCase: QueryTempAccountAuthUseCase,
  val uniqueScope: CoroutineScope,
  repository: BaseRepository,
) : BaseViewModel(repository) {
  
  /**
   * Starts on the normal page; clickPage switches it.
   */
  val pageTypeLiveData = MutableLiveData(NormalPage.NORMAL)
  val goodLargeCategoryLiveData = MutableLiveData(listOf<GoodsCategoryModel>())
  val goodSmallCategoryLiveData = MutableLiveData(listOf<GoodsCategoryModel>())
  val goodDataLiveData = MutableLiveData(listOf<GoodsModel>())
  val homeFunctions = SingleLiveEvent<List<FunctionItem>>()
  val subjectListData = MutableLiveData<List<SubjectModel>>(emptyList())
  val payFunctions = SingleLiveEvent<List<FunctionItem>>()
  val totalOrderCountData = MutableLiveData(0)
  val failureOrderCountData = MutableLiveData(0)
  val successOrderCountData = MutableLiveData(0)
  
  /**
   * Written by afterTextChanged. The onResume collector drops the first value, so the initial
   * empty key starts no search.
   */
  val searchGoodKey = MutableLiveData("")
  val workDateLiveData = MutableLiveData("")
  /**
   * Holds a server-time timestamp. A new work date or a successful re-login writes a fresh value
   * for observers to react to.
   */
  val refreshToH5 = MutableLiveData(0L)
  val signalDbmLiveData = MutableLiveData(SignalDbm.signalDbm_max.resId)
  val signalOnlineLiveData = MutableLiveData(true)
  val searchGoodsLiveData = MutableLiveData(listOf<GoodsModel>())
  val updateTakeOutSetting = MutableLiveData<TakeOutSetting>()
  /**
   * Read from MMKVUtil once, when the view model is created.
   */
  val fontModelSetting = MutableLiveData(MMKVUtil.homeGoodsFont)
  val _scaleSetting = MutableLiveData<ScaleSetting>()
  /**
   * Read-only view of _scaleSetting. The cast returns the same instance, so writes through
   * _scaleSetting reach its observers.
   */
  val scaleSetting = _scaleSetting as LiveData<ScaleSetting>
  val memberCardSetting = MutableLiveData<MemberCardSetting>()
  private val _scanResult = MutableLiveData<String>()
  /**
   * Turns the private scan LiveData into a hot flow in uniqueScope. Lazily starts it at the first
   * subscriber and keeps it running, and a replay of 0 means later subscribers only see scans made
   * after they subscribe.
   */
  val scanResultFlow = _scanResult.asFlow().shareIn(
    uniqueScope,
    SharingStarted.Lazily,
    0
  )
  
  val nfcReaderResult = MutableLiveData("")
  
  fun updateSmallCategory(goodCategoryResp: List<GoodsCategoryModel>) {
    goodSmallCategoryLiveData.value = goodCategoryResp
  }
  
  fun updateGoodsList(goodList: List<GoodsModel>) {
    // Goods outside their sale day or time are dropped here, so searchGoods, which reads this
    // LiveData, never returns them.
    goodDataLiveData.value = (filterBySaleTime(goodList))
  }
  
  internal fun updateWorkDate(workDate: String) {
    // Repeated emissions of the same date stop here, so the web page is refreshed once per change.
    if (workDate == workDateLiveData.value) {
      return
    }
    refreshToH5.value = ServerTimeUtil.currentTimeMillis
    // 如果是日结模式跟随后台时间
    if (coreServer.checkBusinessParams(OrgBusinessParamsType.DAILY_MODE)) {
      // The date is stored only in daily mode. Otherwise the stored value stays as it is, so any
      // later date that differs from it passes the check above and refreshes again.
      workDateLiveData.value = workDate.addDay(0)
    }
  }
  
  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
    // Each collector runs in viewModelScope and is handed to addStartedJob.
    addStartedJob(
      searchGoodKey.asFlow().drop(1).debounce(100).onEach {
        if (!MMKVUtil.generalSetting.isTargetSearch) {
          searchGoods(it, false, null)
        }
      }.launchIn(viewModelScope)
    )
    addStartedJob(
      repository.signalDbmFlow.onEach {
        // postValue is used because the flow may emit off the main thread; SignalDbm maps the raw
        // value to a resource id.
        signalDbmLiveData.postValue(SignalDbm.findSignalDbm(it).resId)
      }.launchIn(viewModelScope)
    )
    addStartedJob(
      repository.pingFlow.onEach {
        signalOnlineLiveData.postValue(it)
        // An empty token on any ping triggers refreshToken, which logs in again with the stored
        // user name and password.
        if (coreServer.basicData.token.isEmpty()) {
          refreshToken()
        }
      }.launchIn(viewModelScope)
    )
    addStartedJob(
      repository.workDateFlow.onEach {
        // The emitted value is ignored; the date is read again from the store data.
        updateWorkDate(coreServer.basicData.store().realWorkDate())
      }.launchIn(viewModelScope)
    )
  }
  
  fun init(lifecycle: Lifecycle) {
    observe(lifecycle)
  }
  
  
  
  /**
   * The periodic refresh loop. startPeriodicQuery cancels it before starting a new one, so only
   * the newest loop keeps querying.
   */
  var job: Job? = null
  
  internal var lastRefreshInterval = 0L
  
  /**
   * Dispatches on the exact message string; any other string is ignored.
   */
  fun dealMqttMsg(msg: String) {
    when (msg) {
      // 接收到设备信息通知
      "mqtt_device_info" -> {
        updateTakeOutSetting.value = MMKVUtil.takeoutSetting
      }
      
      // 接收到商品变更信息
      "mqtt_good" -> {
        PosLogger.log("mqtt", "收到同步商品信息,开始同步....")
        // The latch and counters go to syncCategoryBasic. Its callback reloads categories and
        // restarts the periodic loop, which resets its timer.
        val downLatch = CountDownLatch(2)
        val successCounter = AtomicInteger(0)
        val failureCounter = AtomicInteger(0)
        repository.syncBasicDataRepository.syncCategoryBasic(
          downLatch,
          successCounter,
          failureCounter
        ) { _, _ ->
          getCategoryData()
          startPeriodicQuery()
        }
      }
      
      // 接收到口味变更消息
      "mqtt_practice" -> {
        PosLogger.log("mqtt", "收到同步口味做法消息,开始同步....")
        // Practice sync is given no callback, so nothing is reloaded afterwards.
        repository.syncBasicDataRepository.syncPracticeBasic()
      }
      
      // 接收到支付方式变更消息
      "mqtt_pay_subject" -> {
        PosLogger.log("mqtt", "收到同步支付方式变更消息,开始同步....")
        // Subject sync gets a one-count latch and throwaway counters, and its callback only
        // reloads the payment subjects.
        val downLatch = CountDownLatch(1)
        repository.syncBasicDataRepository.syncSubjectBasic(
          downLatch,
          AtomicInteger(0),
          AtomicInteger(0)
        ) { _, _ ->
          getSubjectListData()
        }
      }
      
      // 接收到pos按钮变更通知
      "mqtt_setting" -> {
        PosLogger.log("mqtt", "收到同步pos按钮变更消息,开始同步....")
        repository.syncBasicDataRepository.syncControlTemplate { getDealFunction() }
      }
      
      // 接收到库存变更通知
      "mqtt_stock_info" -> {
        // Stock changes run no sync; they only reload sold-out data and categories.
        getCategoryData()
      }
      
      "mqtt_daily_settle" -> {
        PosLogger.log("mqtt", "日结消息,开始同步....")
        // Both requests start without waiting on each other.
        queryDailySettle()
        getCategoryData()
      }
    }
  }
  
  
  fun clickPage(view: View) {
    // Unknown view ids leave the page unchanged.
    when (view.id) {
      R.id.btn_normal -> {
        pageTypeLiveData.value = NormalPage.NORMAL
      }
      
      R.id.btn_order -> {
        pageTypeLiveData.value = NormalPage.ORDER
      }
      
      R.id.btn_background -> {
        pageTypeLiveData.value = NormalPage.BACKGROUND
      }
    }
  }
  
  /**
   * Categories, subjects and function buttons load at once. The loop then repeats the category
   * load after each interval.
   */
  fun initData() {
    getCategoryData()
    getSubjectListData()
    getDealFunction()
    startPeriodicQuery()
  }
  
  private fun startPeriodicQuery() {
    job?.cancel()
    job = viewModelScope.launch(Dispatchers.IO) {
      // The wait suspends, so a cancelled loop ends there and queries nothing more.
      while (isActive) {
        run {
          // Example: macConfigType "xwp" gives 3 * 60 = 180 s, so the delay is 180 000 ms; any
          // other value gives 300 000 ms. The wait comes first, so the loop's first query runs
          // only after one full interval.
          val delayInterval = if (MMKVUtil.macConfigType == "xwp") {
            3 * 60
          } else {
            5 * 60
          }
          delay(delayInterval * 1000L)
          // Unlike getCategoryData, the sold-out query is not awaited here; categories are
          // requested right after it starts.
          querySoldOutList()
          getCategoryAndGoodUseCase.invoke(
            coreServer.checkBusinessParams(
              OrgBusinessParamsType.POS_CATEGORY_DISPLAY
            ), scope
          ) { result ->
            result.fold({ }, { goodLargeCategoryLiveData.setValue(it) })
          }
        }
      }
    }
  }
  
  private fun getDealFunction() {
    // homeFunctions is set with value and so needs the main thread, while payFunctions is posted
    // and can be set from any thread.
    homeFunctions.value = FuncUtil.getHomeFunction(ctx)
    payFunctions.postValue(FuncUtil.getPayFunction(ctx))
  }
  
  private fun getSubjectListData() {
    // A failure leaves the previous subject list in place.
    getSubjectUseCase("", scope) { result ->
      result.fold({ }, { subjectListData.setValue(it) })
    }
  }
  
  internal fun getCategoryData() {
    // Categories load only after the sold-out query calls back. That callback runs on every
    // outcome, so a failed sold-out query still reloads categories.
    querySoldOutList {
      getCategoryAndGoodUseCase.invoke(
        coreServer.checkBusinessParams(
          OrgBusinessParamsType.POS_CATEGORY_DISPLAY
        ), scope
      ) { result ->
        result.fold({ }, { goodLargeCategoryLiveData.setValue(it) })
      }
    }
  }
  
  fun refreshToken() {
    // Both outcomes set showLoading back to an empty string before their toast.
    showLoading.value = "重新登录中..."
    repository.syncBasicDataRepository.checkLogin(
      coreServer.basicData.user().loginUserName,
      coreServer.basicData.user().loginPassWord,
      {
        ToastUtil.successToast("登录成功")
        showLoading.value = ""
        // After a successful login the remote client is updated, then refreshToH5 gets a fresh
        // timestamp.
        repository.updateRemoteClient()
        refreshToH5.value = ServerTimeUtil.currentTimeMillis
      },
      {
        showLoading.value = ""
        ToastUtil.errorToast("登录失败")
      }
    )
  }
  
  fun afterTextChanged(editable: Editable) {
    searchGoodKey.value = editable.toString()
  }
  
  fun searchGoods(
    isTargetSearch: Boolean = false,
    params: String,
    onSuccess: ((GoodsModel) -> Unit)? = null
  ) {
    viewModelScope.launch {
      // Case-insensitive substring match over the sale-time-filtered goods; an empty key matches
      // every item.
      val goods = goodDataLiveData.value.orEmpty().filter { it.goodsName.contains(params, true) }
      // A target search with exactly one hit hands it to onSuccess and leaves searchGoodsLiveData
      // unchanged; zero or several hits publish the list instead. With onSuccess null, a single
      // hit does nothing.
      if (isTargetSearch && goods.size == 1) {
        onSuccess?.invoke(goods.first())
      } else {
        searchGoodsLiveData.value = goods
      }
    }
  }
  
  internal fun filterBySaleTime(goodsList: List<GoodsModel>): List<GoodsModel> {
    // Both flags must be true, so a good sold today but outside its time window is removed.
    return goodsList.filter { it.isInSaleDay && it.isInSaleTime }
  }
  
  fun getShopPractice(onSuccess: (List<PracticeGroupModel>) -> Unit) {
    getShopPracticeUseCase("", scope) { result ->
      result.fold({ }, { onSuccess(it) })
    }
  }
  
  fun queryCallList(
    req: QueryCallListReq,
    onSuccess: (QueryCallListResp) -> Unit,
    onFailure: () -> Unit
  ) {
    // Group and org ids are always overwritten from the store, replacing anything the caller set.
    req.groupId = coreServer.basicData.store().groupId
    req.orgId = coreServer.basicData.store().orgId
    
    queryCallListUseCase(req, scope) { result ->
      result.fold({ onFailure() }, { onSuccess(it) })
    }
  }
  
  fun queryCallDetail(orderNo: String, onSuccess: (CallOrder) -> Unit) {
    // Only the orderVo part of the detail reaches onSuccess; a failure calls nothing.
    queryCallDetailUseCase(orderNo, scope) { result ->
      result.fold({ }, { onSuccess(it.orderVo) })
    }
  }
  
  fun makeCompleteOrder(orderNo: String, onSuccess: (BaseResp) -> Unit, onFailure: () -> Unit) {
    makeCompleteOrderUseCase(orderNo, scope) { result ->
      result.fold({ onFailure() }, { onSuccess(it) })
    }
  }
  
  fun callNumber(orderNo: String, callId: String, onSuccess: (BaseResp) -> Unit, onFailure: () -> Unit) {
    callNumberUseCase(CallNumberParams(orderNo, callId), scope) { result ->
      result.fold({ onFailure() }, { onSuccess(it) })
    }
  }
  
  fun pickUp(orderNo: String, onSuccess: (BaseResp) -> Unit, onFailure: () -> Unit) {
    pickUpFoodUseCase(orderNo, scope) { result ->
      result.fold({ onFailure() }, { onSuccess(it) })
    }
  }
  
  
  private fun querySoldOutList(onSuccess: (() -> Unit)? = null) {
    // The result is ignored: onSuccess runs whether the query succeeded or failed.
    querySoldOutListUseCase("", scope) {
      onSuccess?.invoke()
    }
  }
  
  fun alterPassword(oldPassword: String, password: String, success: () -> Unit) {
    // The loading text is cleared in the callback on both outcomes. Only success calls success, so
    // a failure gives the caller no signal.
    showLoading.value = "更新中..."
    changePasswordUseCase(
      ChangePasswordReq(
        coreServer.basicData.user().accountId,
        coreServer.basicData.store().groupId, oldPassword, password
      ),
      scope,
    ) { result ->
      showLoading.value = ""
      result.fold(
        { },
        { success() }
      )
    }
  }
  
  fun getMemberConsumeSecurity(
    customerPhone: String,
    onFailure: ((String) -> Unit),
    onSuccess: ((BaseResp) -> Unit)
  ) {
    getMemberConsumeSecurityUseCase(
      GetMemberConsumeSecurityReq(coreServer.basicData.store().groupId, customerPhone),
      scope
    ) { result ->
      result.fold({ onFailure(it.toString()) }, { onSuccess(it) })
    }
  }
  
  fun updatePettyCash(
    pettyCash: PettyCashReq,
    onSuccess: ((BaseResp) -> Unit)? = null,
    onFailure: ((Failure) -> Unit)? = null
  ) {
    savePettyCashUseCase(pettyCash, scope) { result ->
      result.fold({ onFailure?.invoke(it) ?: Unit }, { onSuccess?.invoke(it) ?: Unit })
    }
  }
  
  fun queryDailySettle(onSuccess: ((QueryDailySettleUseCase.DailySettleResp) -> Unit)? = null) {
    // The ping parameters are fixed literals; onSuccess and this view model are wrapped in
    // QueryDailySettleCallback.
    queryDailySettleUseCase(HeartDetectUseCase.PingParams("1.2.1.21", 0), scope, QueryDailySettleCallback(onSuccess, this))
  }
  
  fun dailySettle(
    toWorkDate: String,
    forceSettle: String,
    onFailure: (String) -> Unit,
    onSuccess: (String) -> Unit
  ) {
    // A failure is turned into text with toString, and a success passes only the response message.
    dailySettleUseCase(
      DailySettleUseCase.DailySettleParams(toWorkDate, forceSettle),
      scope
    ) { result ->
      result.fold({ onFailure(it.toString()) }, { onSuccess(it.message) })
    }
  }
  
  fun queryTempAccountAuth(
    queryTempAccountParams: QueryTempAccountParams,
    onFailure: (String) -> Unit,
    onSuccess: (QueryTempAccountAuthResp) -> Unit
  ) {
    queryTempAccountAuthUseCase(queryTempAccountParams, scope) { result ->
      result.fold(
        { onFailure(it.toString()) },
        { onSuccess(it) }
      )
    }
  }
  
  fun queryScanPaymentMemberType(): String {
    return coreServer.getBusinessParams(OrgBusinessParamsType.SCAN_PAY_QUERY_MEMBER, "0")
  }
  
  fun isShowCamera(): Boolean {
    // When coreServer reports scan support, the camera is never offered, whatever the setting
    // says.
    if (coreServer.supportScan()) {
      return false
    }
    return MMKVUtil.generalSetting.isOpenCameraFromScanPay
  }
  
  fun isShowNumberPad(): Boolean {
    return coreServer.checkBusinessParams(OrgBusinessParamsType.DISPLAY_QUICK_CHANGE_DIGIT, "1")
  }
  
  fun onGlobalCallNumber(qrcode: String) {
    // Exceptions thrown while parsing or starting the requests are caught and logged instead of
    // reaching the caller.
    kotlin.runCatching {
      // 去掉首尾字符后按$拆分，第5段为QC时表示取餐
      val fields = qrcode.deleteFirst().deleteLast().split("$")
      // Because runCatching is inline, this return leaves onGlobalCallNumber itself; fewer than
      // four fields do nothing.
      if (fields.size < 4) {
        return
      }
      // Example: "[A1$12$3$2]" becomes A1, 12, 3 and 2. That gives four fields with type "2", so
      // order A1 is marked complete and "12" is spoken with the platform name.
      val orderNo = fields[0]
      val callNumber = fields[1]
      val platformId = fields[2]
      val orderType = fields[3]
      if (fields.size == 4) {
        // Order type "2" marks the order complete and announces it. Any other type issues a call
        // with an empty callId and, once the call succeeds, plays the call number.
        if (orderType == "2") {
          makeCompleteOrder(
            fields.first(), {
              repository.speech(OrderModel.getPlatformName(platformId) + callNumber + "号单制作完成")
            }, {
            }
          )
        } else {
          callNumber(
            fields.first(), "",
            GlobalCallNumberPlay(callNumber),
            {
            }
          )
        }
      } else if (fields.size == 5 && fields[4] == "QC") {
        // Five fields ending in QC pick up by order number. Five fields with another tag, or more
        // than five fields, are ignored.
        pickUp(orderNo, { result ->
          if (result.code == "030070005") {
            ToastUtil.warningToast("已取餐，请勿重新扫码")
            repository.speech("已取餐，请勿重新扫码")
          } else {
            ToastUtil.successToast("取餐成功")
            repository.speech("取餐成功")
          }
        }, {
          ToastUtil.warningToast("取餐失败")
          repository.speech("取餐失败")
        })
        
      }
    }.onFailure {
      PosLogger.log("store", "全局叫号异常" + it.stackTraceToString())
    }
  }
  
  /**
   * 登录过期：回到登录页，并关掉当前任务里的页面
   */
  fun logout() {
    PosLogger.log("login", "登录过期，退出登录")
    // Starting an activity from the Application context needs FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK
    // then removes the activities already in that task.
    ctx.startActivity(
      Intent(ctx, LoginActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )
  }
}
