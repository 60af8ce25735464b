/*
 * Coordinates a point-of-sale login and basic-data sync against the core server. Each remote
 * request is started through an injected use case on the shared coroutine scope, and its result is
 * handled in a callback. syncBasicData fans out the category, subject, org-business-param, table,
 * practice, print-template, presentation, voice and member-template syncs. Goods waits for the
 * category and meal-time-slot callbacks, and combination and side-dish wait for goods. Category,
 * goods, subject and org params share one CountDownLatch and two AtomicInteger counters, and
 * checkSyncProgress reports the totals once the latch reaches zero. Store ids are read from
 * coreServer.basicData.store() on every call.
 */
package com.weltanix.pos.repo

import android.app.Application
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.FileUtils
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.usecase.baseinfo.QueryOrgBusinessParamUseCase
import com.weltanix.lib_core.usecase.baseinfo.QueryPresentationUseCase
import com.weltanix.lib_core.usecase.baseinfo.QueryTableNoListUseCase
import com.weltanix.lib_core.usecase.call.SyncVoiceUseCase
import com.weltanix.lib_core.usecase.member.QueryMemberTemplateInfoUseCase
import com.weltanix.lib_core.usecase.store.LoginPosUseCase
import com.weltanix.lib_core.usecase.sync.SyncBasicUpdateInfoUseCase
import com.weltanix.lib_core.usecase.sync.SyncCategoryUseCase
import com.weltanix.lib_core.usecase.sync.SyncGoodsCombinationUseCase
import com.weltanix.lib_core.usecase.sync.SyncGoodsUseCase
import com.weltanix.lib_core.usecase.sync.SyncMealTimeSlotUseCase
import com.weltanix.lib_core.usecase.sync.SyncPracticeUseCase
import com.weltanix.lib_core.usecase.sync.SyncPrintTemplateUseCase
import com.weltanix.lib_core.usecase.sync.SyncShopPracticeUseCase
import com.weltanix.lib_core.usecase.sync.SyncSideDishUseCase
import com.weltanix.lib_core.usecase.sync.SyncSubjectUseCase
import com.weltanix.lib_core.usecase.template.DownloadFileUseCase
import com.weltanix.lib_core.usecase.template.SyncControlTemplateUseCase
import com.weltanix.lib_core.util.TemplateCache
import com.weltanix.lib_data.remote.entity.PosLoginReq
import com.weltanix.lib_data.remote.entity.PosLoginResp
import com.weltanix.lib_data.remote.entity.SyncBasicCategoryReq
import com.weltanix.lib_data.remote.entity.SyncBasicGoodReq
import com.weltanix.lib_data.remote.entity.SyncBasicUpdateTimeResp
import com.weltanix.lib_voice.constant.VoiceConstants
import com.weltanix.pos.util.AppUtil
import com.weltanix.pos.util.MMKVUtil
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * There is a single injected instance, so syncPracticeIng is shared by every caller. coreServer,
 * syncBasicUpdateInfoUseCase and syncPracticeIng are internal, so other module code, including
 * handlers given this instance, can reach them.
 */
@Singleton
class SyncBasicDataRepository @Inject constructor(
        val ctx: Application,
        @Suppress("MemberVisibilityCanBePrivate") internal val coreServer: CoreServer,
        private val syncGoodsUseCase: SyncGoodsUseCase,
        private val syncCategoryUseCase: SyncCategoryUseCase,
        private val syncSubjectUseCase: SyncSubjectUseCase,
        private val syncPracticeUseCase: SyncPracticeUseCase,
        private val syncShopPracticeUseCase: SyncShopPracticeUseCase,
        private val syncSideDishUseCase: SyncSideDishUseCase,
        private val syncGoodCombinationUseCase: SyncGoodsCombinationUseCase,
        private val syncControlTemplateUseCase: SyncControlTemplateUseCase,
        private val syncPrintTemplateUseCase: SyncPrintTemplateUseCase,
        private val downloadFileUseCase: DownloadFileUseCase,
        private val loginPosUseCase: LoginPosUseCase,
        private val queryPresentationUseCase: QueryPresentationUseCase,
        private val queryOrgBusinessParamUseCase: QueryOrgBusinessParamUseCase,
        private val syncVoiceUseCase: SyncVoiceUseCase,
        private val syncMealTimeSlotUseCase: SyncMealTimeSlotUseCase,
        private val queryTableNoListUseCase: QueryTableNoListUseCase,
        internal val syncBasicUpdateInfoUseCase: SyncBasicUpdateInfoUseCase,
        private val queryMemberTemplateInfoUseCase: QueryMemberTemplateInfoUseCase,
        val scope: CoroutineScope
) {

    // Guards against starting a second practice sync while one is running
    @Volatile
    internal var syncPracticeIng: Boolean = false

    /**
     * 登录验证
     */
    fun checkLogin(
            account: String,
            password: String,
            onSuccess: (PosLoginResp) -> Unit,
            onFailure: (Failure) -> Unit
    ) {
        // The group, org and device ids are read from the current store when the request is built,
        // and the app version name is sent with the credentials. Folding the Either result runs
        // exactly one of onFailure or onSuccess.
        loginPosUseCase(
                PosLoginReq(
                        coreServer.basicData.store().groupId,
                        account,
                        password,
                        coreServer.basicData.store().orgId,
                        coreServer.basicData.store().deviceId,
                        AppUtil.getVerName(ctx)
                ),
                scope,
                { it.fold(onFailure, onSuccess) }
        )
    }

    /**
     * 初始同步数据
     */
    fun syncBasicUpdateData(
            isForce: Boolean = false,
            countDownLatch: CountDownLatch = CountDownLatch(4),
            successCountAtomicInteger: AtomicInteger = AtomicInteger(0),
            failureCountAtomicInteger: AtomicInteger = AtomicInteger(0),
            onResult: ((inSuccess: Int, inFailure: Int) -> Unit)?
    ) {
        // Runs on the Default dispatcher. SyncBasicUpdateAction gets this repository plus the
        // caller's latch and counters. The nullable onResult is wrapped so that a null callback is
        // simply skipped. The defaults match syncBasicData's: a latch of 4 and both counters at
        // zero.
        scope.launch(Dispatchers.Default) {
            SyncBasicUpdateAction(isForce, this@SyncBasicDataRepository, countDownLatch, successCountAtomicInteger,
                    failureCountAtomicInteger) { success, failure -> onResult?.invoke(success, failure) }.run()
        }
    }

    /**
     * 初始同步基础数据
     */
    internal fun syncBasicData(
            countDownLatch: CountDownLatch = CountDownLatch(4),
            successCountAtomicInteger: AtomicInteger = AtomicInteger(0),
            failureCountAtomicInteger: AtomicInteger = AtomicInteger(0),
            onResult: ((inSuccess: Int, inFailure: Int) -> Unit)?,
            syncBasicUpdateTimeResp: SyncBasicUpdateTimeResp? = null

    ) {
        scope.launch(Dispatchers.Default) {
            // Renames the Default-pool thread running this block; for example, thread id 42
            // becomes sync-basic:42.
            Thread.currentThread().name = "sync-basic:${Thread.currentThread().id}"
            // Each flag falls back to true, so with no update-time response, or a null field,
            // every section is fully synced. Only an explicit false change flag passes isSyncBasic
            // = false down.
            val isSyncCatBasic: Boolean = syncBasicUpdateTimeResp?.catChange ?: true
            val isSyncGoodBasic: Boolean = syncBasicUpdateTimeResp?.goodsChange ?: true
            val isSyncCombinationBasic: Boolean = syncBasicUpdateTimeResp?.combinationChange ?: true
            val isSyncSideDishBasic: Boolean = syncBasicUpdateTimeResp?.tagChange ?: true

            /// 菜品分类和菜品
            syncCategoryBasic(countDownLatch,
                    successCountAtomicInteger,
                    failureCountAtomicInteger,
                    isSyncCatBasic,
                    isSyncGoodBasic,
                    isSyncCombinationBasic,
                    isSyncSideDishBasic,
                    onResult)

            //菜品主体
            syncSubjectBasic(countDownLatch, successCountAtomicInteger, failureCountAtomicInteger, onResult = onResult)

            // Category, goods (reached through the category callback), subject and org params are
            // the four syncs that count the latch down. The calls below it are fire-and-forget and
            // never affect onResult.
            syncOrgBusinessParams(countDownLatch, successCountAtomicInteger, failureCountAtomicInteger, onResult)

            syncTableNoList()


            // The practice sync is skipped entirely if an earlier one is still marked as running.
            syncPracticeBasic(syncBasicUpdateTimeResp?.practiceChange ?: true)

            /// 打印模板
            syncPrintTemplate(syncBasicUpdateTimeResp?.ticketChange ?: true)


            // 广告副屏
            syncPresentation()

            // 语音
            syncVoice()

            //会员模板信息
            syncMemberTemplateInfo()

        }
    }


    /**
     * Table numbers and member template info are requested with an empty string argument, and
     * their results go to handler objects; neither touches the latch.
     */
    private fun syncTableNoList() {
        queryTableNoListUseCase("", scope, TableNoListEitherHandler)
    }

    /**
     * 同步会员模板信息
     */
    private fun syncMemberTemplateInfo() {
        queryMemberTemplateInfoUseCase("", scope, SyncMemberTemplateResult)
    }

    /**
     * Starts the chain category, then meal-time slots, then goods. This path counts the latch down
     * once here and once more through goods, so a caller passing its own latch must count both.
     */
    fun syncCategoryBasic(countDownLatch: CountDownLatch,
                          successCountAtomicInteger: AtomicInteger,
                          failureCountAtomicInteger: AtomicInteger,
                          isSyncCatBasic: Boolean = true,
                          isSyncGoodBasic: Boolean = true,
                          isSyncCombinationBasic: Boolean = true,
                          isSyncSideDishBasic: Boolean = true,
                          onResult: ((inSuccess: Int, inFailure: Int) -> Unit)?
    ) {
        syncCategoryUseCase(
                SyncBasicCategoryReq(
                        coreServer.basicData.store().groupId.toLong(),
                        coreServer.basicData.store().orgId.toLong(),
                        MMKVUtil.updateTime,
                        deviceId = coreServer.basicData.store().deviceId,
                        isSyncBasic = isSyncCatBasic
                ),
                scope,
                {
                    // The category result is tallied first, whatever its outcome.
                    it.fold(SyncCategoryFailureHandler(failureCountAtomicInteger), SyncCategorySuccessHandler(successCountAtomicInteger))
                    // Meal-time slots are requested even when the category sync failed. The goods
                    // sync starts from this callback without looking at the meal-time result, so
                    // goods always waits for the meal-time response.
                    syncMealTimeSlotUseCase(
                            "",
                            scope,
                            {
                                syncGoodAndCombinationBasic(
                                        countDownLatch,
                                        successCountAtomicInteger,
                                        failureCountAtomicInteger,
                                        onResult,
                                        isSyncGoodBasic,
                                        isSyncCombinationBasic,
                                        isSyncSideDishBasic
                                )
                            }
                    )
                    // Counts the category step down right after the meal-time request is issued,
                    // not after that request or goods finishes.
                    checkSyncProgress(countDownLatch, successCountAtomicInteger, failureCountAtomicInteger, onResult)
                }
        )
    }

    /**
     * Goods results count toward the latch. Combinations and side dishes start only from the goods
     * callback, whichever way it went, and are never counted.
     */
    internal fun syncGoodAndCombinationBasic(countDownLatch: CountDownLatch,
                                             successCountAtomicInteger: AtomicInteger,
                                             failureCountAtomicInteger: AtomicInteger,
                                             onResult: ((inSuccess: Int, inFailure: Int) -> Unit)?,
                                             isSyncGoodBasic: Boolean = true,
                                             isSyncCombinationBasic: Boolean = true,
                                             isSyncSideDishBasic: Boolean = true
    ) {
        syncGoodsUseCase(
                SyncBasicGoodReq(
                        coreServer.basicData.store().groupId.toLong(),
                        coreServer.basicData.store().orgId.toLong(),
                        MMKVUtil.updateTime,
                        pageSize = 0,
                        isSyncBasic = isSyncGoodBasic
                ),
                scope,
                {
                    it.fold(SyncGoodAndCombinationFailure(failureCountAtomicInteger), SyncGoodAndCombinationSuccess(successCountAtomicInteger))
                    // The counter is updated before the count-down, so onResult includes this
                    // result when goods is the last of the four to report.
                    checkSyncProgress(countDownLatch, successCountAtomicInteger, failureCountAtomicInteger, onResult)
                    syncCombinationBasic(isSyncCombinationBasic)
                    syncSideDish(isSyncSideDishBasic)
                }
        )
    }

    private fun syncCombinationBasic(isSyncBasic: Boolean = true) {
        syncGoodCombinationUseCase(isSyncBasic, scope, SyncCombinationBasicResult)
    }

    fun syncSubjectBasic(countDownLatch: CountDownLatch,
                         successCountAtomicInteger: AtomicInteger,
                         failureCountAtomicInteger: AtomicInteger,
                         isSyncSubjectBasic: Boolean = true,
                         onResult: ((inSuccess: Int, inFailure: Int) -> Unit)?
    ) {
        // The subject result is tallied inline. invokeOnCompletion on the returned job starts the
        // control-template sync once that job completes, including on failure or cancellation. If
        // the use case returns null, no control-template sync is started.
        syncSubjectUseCase(isSyncSubjectBasic, scope, {
            it.fold({ failureCountAtomicInteger.incrementAndGet() }, { successCountAtomicInteger.incrementAndGet() })
            checkSyncProgress(countDownLatch, successCountAtomicInteger, failureCountAtomicInteger, onResult)
        })?.invokeOnCompletion { syncControlTemplate() }
    }

    private fun checkSyncProgress(countDownLatch: CountDownLatch,
                                  successCountAtomicInteger: AtomicInteger,
                                  failureCountAtomicInteger: AtomicInteger,
                                  onResult: ((inSuccess: Int, inFailure: Int) -> Unit)?) {
        // The latch must start at exactly as many counts as there are countDown calls: category,
        // goods, subject and org business params give the default of 4. A larger count means
        // onResult never fires, and a smaller one fires it before every counted sync has reported.
        countDownLatch.countDown()
        // CountDownLatch never goes below zero, so the check passes once the last counted sync
        // reports. For example, with the default latch of 4 and results success, failure, success,
        // success, the fourth call sees 0 and onResult receives (3, 1) on the main dispatcher. The
        // counters are read at that moment.
        if (countDownLatch.count.toInt() == 0) {
            scope.launch(Dispatchers.Main) { onResult?.invoke(successCountAtomicInteger.get(), failureCountAtomicInteger.get()) }
        }
    }

    fun syncPracticeBasic(isSyncBasic: Boolean = true) {
        // The check and the set happen under this instance's monitor, so of two concurrent callers
        // only one gets past. This method never clears syncPracticeIng, so a later call does
        // nothing until something resets it. PracticeBasicEitherHandler receives this instance.
        synchronized(this) {
            if (syncPracticeIng) return
            syncPracticeIng = true
        }
        // Shop practices are fetched first, and the general practice sync begins from that
        // callback regardless of its result.
        syncShopPracticeUseCase(isSyncBasic, scope, {
            syncPracticeUseCase(isSyncBasic, scope, PracticeBasicEitherHandler(this))
        })
    }

    private fun syncSideDish(isSyncBasic: Boolean = true) {
        syncSideDishUseCase(isSyncBasic, scope, SideDishEitherHandler)
    }

    /**
     * 同步广告副屏数据
     */
    fun syncPresentation() {
        // Presentation data is requested with an empty string and handled by
        // PresentationEitherHandler; nothing waits on it or counts it.
        queryPresentationUseCase("", scope, PresentationEitherHandler)
    }

    private fun syncVoice() {
        // The voice directory is emptied before every sync, so earlier voice files are removed
        // before the new download starts. If createDir returns false, no voice sync is started and
        // nothing reports it.
        FileUtils.deleteFiles(File(VoiceConstants.STORAGE_VOICE_PATH))
        if (FileUtils.createDir(VoiceConstants.STORAGE_VOICE_PATH)) {
            syncVoiceUseCase(VoiceConstants.STORAGE_VOICE_PATH, scope)
        }
    }

    /**
     *  同步商家业务参数
     */
    private fun syncOrgBusinessParams(
            countDownLatch: CountDownLatch,
            successCountAtomicInteger: AtomicInteger,
            failureCountAtomicInteger: AtomicInteger,
            onResult: ((inSuccess: Int, inFailure: Int) -> Unit)?
    ) {
        queryOrgBusinessParamUseCase("", scope) {
            // Both handlers receive this repository along with the counter they update. The latch
            // is counted down after either one runs.
            it.fold(OrgBusinessParamsFailure(failureCountAtomicInteger, this), OrgBusinessParamsSuccessHandler(successCountAtomicInteger, this))
            checkSyncProgress(countDownLatch, successCountAtomicInteger, failureCountAtomicInteger, onResult)
        }
    }

    fun syncControlTemplate(onResult: (() -> Unit)? = null) {
        // The optional onResult goes to SyncControlTemplateResult together with this instance. The
        // automatic call after the subject sync passes no callback.
        syncControlTemplateUseCase("", scope, SyncControlTemplateResult(onResult, this))
    }

    fun syncPrintTemplate(isSyncPrintTemplateBasic: Boolean = true) {
        // The template cache is cleared before the request is sent, whatever the request's
        // outcome.
        TemplateCache.clear()

        syncPrintTemplateUseCase(isSyncPrintTemplateBasic, scope, {
            it.fold(PrintTemplateFailureHandler, PrintTemplateSuccessHandler(this))
        })
    }

    /**
     * 下载模板
     */
    internal fun downloadTemplate(key: String, url: String) {
        // Templates are saved under the app's files directory with the key appended as is; for
        // example, key receipt gives <filesDir>/template/receipt.
        val filePath = coreServer.coreContext.filesDir.path + "/template/" + key
        downloadFileUseCase(
                DownloadFileUseCase.DownloadParams(1, url, filePath),
                scope,
                DownloadTemplateResultHandler(key, url)
        )
    }

}
