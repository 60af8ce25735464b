package com.weltanix.pos.jobs.sync

import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.usecase.template.DownloadFileUseCase
import com.weltanix.lib_core.util.TemplateCache
import com.weltanix.lib_data.remote.entity.RowPrinter
import com.weltanix.lib_core.model.DeviceSetting
import com.weltanix.lib_voice.constant.VoiceConstants
import com.weltanix.pos.AppTestSupport
import com.weltanix.pos.jobs.sync.SyncJobsSupport.db
import com.weltanix.pos.jobs.sync.SyncJobsSupport.offMain
import com.weltanix.pos.jobs.sync.SyncJobsSupport.seed
import com.weltanix.pos.util.MMKVUtil
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.backend.BackendServer

/** The basic-data sync after registration, on the next start, and from the 同步数据 button. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class BasicDataSyncTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = AppTestSupport.setUp()
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    private fun goodsNames() = offMain { db.goodsDao().getAllGoods().map { it.goodsName } }

    /** The seed's goods with the first one renamed, as the back office would change it. */
    private fun renamedGoods(name: String): String {
        val goods = seed("goods")
        goods[0].asJsonObject.addProperty("goodsName", name)
        return goods.toString()
    }

    /** Registering the device stores the store's catalogue, subjects, buttons, params, tables, templates, ads and member card. */
    @Test
    fun registrationSyncsTheStoresBasicData() {
        val login = AppTestSupport.launchToLogin().get()
        AppTestSupport.registerDevice(login)
        val templates = File(RuntimeEnvironment.getApplication().filesDir, "template")
        runCatching {
            AppTestSupport.waitUntil(30_000, "the whole sync") {
                MMKVUtil.updateBasicInfo.run { listOf(tagUpdateTime, practiceUpdateTime, combinationUpdateTime).none { it == "0" } } &&
                    MMKVUtil.payFunction.isNotEmpty() && MMKVUtil.memberTemplateInfo.templateId.isNotEmpty() &&
                    MMKVUtil.reservedTableNoList.isNotEmpty() && MMKVUtil.presentationInfo.resList != null &&
                    templates.list()?.size == 3
            }
        }

        // 12: catalogue, 13: practices, 14: subjects
        assertEquals(seed("categories").size(), offMain { db.goodsCategoryDao().queryGoodsCategory(1).size + db.goodsCategoryDao().queryGoodsCategory(2).size + db.goodsCategoryDao().queryGoodsCategory(3).size })
        assertEquals(seed("goods").size(), goodsNames().size)
        assertEquals(seed("combinations").size(), offMain { db.goodsCombinationDao().queryAllGoodsCombinations().size })
        assertEquals(seed("sideDishes").size(), offMain { db.sideDishDao().getAllSideDishes().size })
        assertEquals(seed("shopPractices").size(), offMain { db.shopPracticeDao().getAllPractices().size })
        assertEquals(seed("practices").size(), offMain { db.practiceDao().getAllPractices().size })
        assertEquals(seed("subjectGroups").sumOf { it.asJsonObject.getAsJsonArray("subjectList").size() }, offMain { db.subjectDao().getActiveSubjectList().size })
        // 14: the button template, home / more / pay
        assertTrue(MMKVUtil.homeFunction, MMKVUtil.homeFunction.contains("changequantity"))
        assertTrue(MMKVUtil.moreFunction, MMKVUtil.moreFunction.contains("syncdata"))
        assertTrue(MMKVUtil.payFunction, MMKVUtil.payFunction.contains("scanPay"))
        // 15: business params, 16: tables
        assertEquals(seed("businessParams").size(), MMKVUtil.orgBusinessParams.size)
        assertEquals(listOf("A1", "A2"), MMKVUtil.reservedTableNoList.map { it.tableNo }.take(2))
        // 17: print templates downloaded and readable
        assertEquals(setOf("bill_80.json", "kitchen_80.json", "member_80.json"), templates.list()?.toSet())
        assertNotNull(TemplateCache.getBill(2, RuntimeEnvironment.getApplication()))
        // 18: display ads, 19: voice folder, 20: member-card template
        assertTrue(MMKVUtil.presentationInfo.resList!!.single().url.endsWith("/ad/welcome.png"))
        assertTrue(File(VoiceConstants.STORAGE_VOICE_PATH).isDirectory)
        assertEquals("CS01", MMKVUtil.memberTemplateInfo.cardSchemeId)
        // 11: the sync times the next change query sends
        with(MMKVUtil.updateBasicInfo) {
            listOf(catUpdateTime, goodsUpdateTime, combinationUpdateTime, ticketUpdateTime).forEach { assertNotEquals("0", it) }
        }
    }

    /** 17: a template download that cannot reach its server is a failure, not an empty template. */
    @Test
    fun unreachableTemplateDownloadIsAFailure() {
        val download = DownloadFileUseCase(SyncJobsSupport.singleton<CoreServer>("providerCoreServerProvider"))
        val path = File(RuntimeEnvironment.getApplication().filesDir, "bill_80.json").path
        val result = runBlocking { download.run(DownloadFileUseCase.DownloadParams(1, "http://127.0.0.1:1/template/bill_80.json", path)) }
        assertTrue(result.toString(), result.isLeft)
    }

    /** On the next start only the section the back office changed is fetched again. */
    @Test
    fun nextSyncAsksOnlyForWhatChanged() {
        AppTestSupport.registerDevice(AppTestSupport.launchToLogin().get())
        AppTestSupport.waitUntil(30_000, "the first sync") {
            MMKVUtil.updateBasicInfo.run { listOf(catUpdateTime, goodsUpdateTime, combinationUpdateTime, ticketUpdateTime, tagUpdateTime).none { it == "0" } }
        }
        val first = MMKVUtil.updateBasicInfo
        backend.change("goods", renamedGoods("珍珠奶茶(新)"))

        AppTestSupport.launchToLogin()   // the app opened again: the login screen looks the device up and syncs
        AppTestSupport.waitUntil(30_000, "the goods synced again") { MMKVUtil.updateBasicInfo.goodsUpdateTime != first.goodsUpdateTime }

        assertTrue(goodsNames().contains("珍珠奶茶(新)"))
        val next = MMKVUtil.updateBasicInfo
        assertEquals(first.catUpdateTime, next.catUpdateTime)
        assertEquals(first.ticketUpdateTime, next.ticketUpdateTime)
        assertEquals(first.combinationUpdateTime, next.combinationUpdateTime)
    }

    /** [btn:syncdata] fetches everything again, and the main screen refreshes the printer list. */
    @Test
    fun syncDataButtonFetchesEverythingAndPrintersFollowTheServer() {
        // The kitchen printer the user picked earlier, under the name it had then.
        MMKVUtil.printSetting = DeviceSetting(kitchenPrinters = listOf(RowPrinter(printerId = "PR2", printerName = "旧名", buzzerTime = 0, buzzerGrade = 0)))
        val login = AppTestSupport.launchToLogin().get()
        AppTestSupport.registerDevice(login)
        val main = AppTestSupport.loginToMain(login).get()
        AppTestSupport.waitUntil(20_000, "the printer list") { MMKVUtil.printSetting.kitchenPrinters?.singleOrNull()?.printerName == "后厨制作单" }
        val first = MMKVUtil.updateBasicInfo

        backend.change("goods", renamedGoods("珍珠奶茶(新)"))   // no push service runs: only the button brings it
        SyncJobsSupport.clickMoreFunction(main, "同步数据")
        AppTestSupport.waitUntil(30_000, "the sync result") { SyncJobsSupport.toastText() == "同步成功" }

        assertTrue(goodsNames().contains("珍珠奶茶(新)"))
        AppTestSupport.waitUntil(10_000, "the category times") { MMKVUtil.updateBasicInfo.catUpdateTime != first.catUpdateTime }
    }
}
