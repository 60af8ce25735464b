package com.weltanix.lib_core

import android.app.Application
import com.weltanix.lib_core.model.goods.asOrderGoods
import com.weltanix.lib_core.usecase.sync.SyncCategoryUseCase
import com.weltanix.lib_core.usecase.sync.SyncGoodsUseCase
import com.weltanix.lib_data.remote.entity.SyncBasicCategoryReq
import com.weltanix.lib_data.db.basic_entity.SaleTime
import com.weltanix.lib_data.remote.entity.SyncBasicGoodReq
import com.weltanix.lib_data.util.ServerTimeUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendServer
import java.util.Calendar

/** The basic-data sync: what the backend stand-in returns ends up in the database and in the cashier's goods. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class SyncUseCaseTest {

    private lateinit var backend: BackendServer
    private lateinit var server: CoreServer

    @Before
    fun start() {
        backend = BackendServer.start(0, 0)
        server = coreServer()   // after start: the client takes the stand-in's port
    }

    @After
    fun stop() {
        BackendServer.stop()
        System.clearProperty("pos.server.port")
        System.clearProperty("pos.mqtt.port")
    }

    private fun sync(): String {
        SyncCategoryUseCase(server).runOk(SyncBasicCategoryReq(groupId = 1001, orgId = 3001, updateTime = 0, deviceId = "POS-1", isSyncBasic = true))
        return SyncGoodsUseCase(server).runOk(SyncBasicGoodReq(groupID = 1001, orgId = 3001, updateTime = 0, isSyncBasic = true))
    }

    @Test
    fun goodsAreStoredAndJoinedToTheirCategories() {
        assertNotEquals("0", sync())

        val stored = io { server.localDataStore.goodsDao.getAllGoods() }
        assertEquals(8, stored.size)
        val tea = server.basicData.goods.single { it.goodsName == "柠檬茶" }
        val category = io { server.localDataStore.goodsCategoryDao.queryGoodsCategory(3) }.single { it.categoryId == tea.categoryId }
        assertEquals(category.parentName, tea.parentName)
        assertEquals(category.parentId.ifEmpty { "0" }, tea.parentID)
    }

    /** A synced goods and its copy with another image and barcode are one goods, also in a hash set; nothing or its name is not equal. */
    @Test
    fun syncedGoodsCompareByWhatTheGridShows() {
        sync()
        val tea = server.basicData.goods.single { it.goodsName == "柠檬茶" }
        val sameTea = tea.copy().apply { goodsImgUrl = "tea-2.png"; barcodes = listOf("6900000100999") }
        assertEquals(tea, sameTea)
        assertEquals(1, hashSetOf(tea, sameTea).size)
        assertFalse(tea.equals(null))
        assertNotEquals(tea, "柠檬茶")
    }

    /** Goods sold on chosen days of the month: an empty list sells on every day, a list of all the other days not today. */
    @Test
    fun goodsSoldOnChosenDaysOfTheMonth() {
        sync()
        val tea = server.basicData.goods.single { it.goodsName == "柠檬茶" }.copy().apply { dayType = "3" }
        val today = Calendar.getInstance().apply { timeInMillis = ServerTimeUtil.currentTimeMillis }.get(Calendar.DATE)
        tea.saleDay = ""
        assertTrue(tea.isInSaleDay)
        assertTrue(tea.asOrderGoods().isInSaleDay)
        tea.saleDay = (1..31).filter { it != today }.joinToString(",")
        assertFalse(tea.isInSaleDay)
        assertFalse(tea.asOrderGoods().isInSaleDay)
    }

    /** A sale slot from 23:59 over midnight to 23:58 holds every minute of the day, those after midnight too. */
    @Test
    fun goodsSoldInASlotOverMidnight() {
        sync()
        val tea = server.basicData.goods.single { it.goodsName == "柠檬茶" }.copy().apply {
            saleTime = "2"; saleTimes = listOf(SaleTime(2359, 2358, "night"))
        }
        assertTrue(tea.isInSaleTime)
    }

    @Test
    fun aFullSyncReplacesWhatWasStored() {
        sync()
        backend.change("goods", """[{"skuId":"900001","catId":"30","goodsId":"9001","goodsName":"新品奶茶","goodsCode":"G9001","skuCode":"SKU900001","salesPrice":16}]""")

        sync()

        assertEquals(listOf("新品奶茶"), io { server.localDataStore.goodsDao.getAllGoods() }.map { it.goodsName })
        assertEquals(listOf("新品奶茶"), server.basicData.goods.map { it.goodsName })
    }
}
