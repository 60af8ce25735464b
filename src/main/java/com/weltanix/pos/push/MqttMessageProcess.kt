/*
 * Buffers incoming MQTT message strings and handles them one at a time on a background loop,
 * turning each into a local action or a business key. A coroutine started in init polls
 * messageLinkedQueue every 100 ms and hands each message to processMsg, which parses it as
 * MqttResp and branches on substrings of its type. Some branches sync print templates or customer
 * display data, update order upload status, or print a make-order ticket. Other branches only push
 * a key into businessLinkedQueue, which is public; this class only ever adds to it.
 */
package com.weltanix.pos.push

import android.util.Log
import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.enums.UploadStatus
import com.weltanix.lib_core.print.PrintOrder
import com.weltanix.lib_data.util.ServerTimeUtil
import com.weltanix.pos.push.entity.MqttResp
import com.weltanix.pos.repo.PrintRepository
import com.weltanix.pos.repo.SyncBasicDataRepository
import com.weltanix.pos.util.MMKVUtil
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@Singleton
class MqttMessageProcess @Inject constructor(
    var scope: CoroutineScope,
    var service: CoreServer,
    private val syncBasicDataRepository: SyncBasicDataRepository,
    private val printRepository: PrintRepository
) {
    /**
     * Holds raw message strings waiting to be processed; the concurrent queue lets addMessageQueue
     * run on any thread while the loop polls.
     */
    private val messageLinkedQueue = ConcurrentLinkedQueue<String>()
    /**
     * Holds business keys such as "mqtt_good", not messages. This class never removes keys, so
     * once a key is present, later messages of that kind add nothing.
     */
    val businessLinkedQueue = ConcurrentLinkedQueue<String>()

    init {
        scope.launch(Dispatchers.IO) {
            while (isActive) {
                // The thread is renamed on every pass because the IO dispatcher may resume the
                // coroutine on a different thread after each delay.
                Thread.currentThread().name = "mqtt-process:" + Thread.currentThread().id
                messageLinkedQueue.poll()?.let {
                    PosLogger.log("mqtt", "mqtt queue size:" + messageLinkedQueue.size + "  mqtt queue take msg:" + it)
                    processMsg(it)
                }
                // At most one message is taken per pass, so ten queued messages need about a
                // second. The delay also runs when the queue is empty, which keeps the loop from
                // spinning.
                delay(100)
            }
        }
    }

    /**
     * Drops a message equal to one still queued. A message that has already been polled can be
     * queued again.
     */
    fun addMessageQueue(msg: String) {
        if (messageLinkedQueue.contains(msg)) {
            return
        }
        messageLinkedQueue.add(msg)
    }

    private fun processMsg(msg: String) {
        // A parse error or an exception from a sync call is logged below, and the loop moves on.
        // runBlocking holds the loop thread until the suspending sync calls finish.
        runCatching {
            runBlocking {
                val msgResp = JsonUtil.gson.fromJson(msg, MqttResp::class.java)
                // Matching is by substring and only the first matching branch runs. "make_order"
                // contains "order", so the order branch must exclude it. A type containing both
                // "ticket" and "goods" only syncs the template.
                if (msgResp.type.contains("ticket")) {
                    //同步打印模板
                    syncBasicDataRepository.syncPrintTemplate()
                } else if (msgResp.type.contains("order") && !msgResp.type.contains("make_order")) {
                    //更新订单状态
                    if (msgResp.body != null) {
                        // The body is read as a JSON array of strings, which become the orders
                        // marked UPLOADED with the current server time.
                        val updateOrders = JsonUtil.gson.fromJson(msgResp.body, List::class.java) as List<String>
                        // The database update runs detached on the injected scope, so processMsg
                        // returns without waiting for it.
                        scope.launch {
                            withContext(Dispatchers.IO) {
                                service.localDataStore.orderDao.updateOrderUploadStatus(
                                    updateOrders,
                                    UploadStatus.UPLOADED.value,
                                    ServerTimeUtil.currentTimeMillis.transToStringTime("yyyy-MM-dd HH:mm:ss")
                                )
                            }
                        }
                    }
                } else if (msgResp.type.contains("btn_setting")) {
                    //同步开单页设置
                    addBusiness("mqtt_setting", msg)
                } else if (msgResp.type.contains("pay_subject")) {
                    addBusiness("mqtt_pay_subject", msg)
                } else if (msgResp.type.contains("screen_book")) {
                    //拉取客显信息
                    syncBasicDataRepository.syncPresentation()
                } else if (msgResp.type.contains("device_info")) {
                    //设备变更
                    scope.launch(Dispatchers.IO) {
                        // When the body names a device other than the store's deviceId, isOrderPos
                        // is cleared and the takeout setting is saved back. The key is added in
                        // either case.
                        if (msgResp.body != null && msgResp.body != service.basicData.store().deviceId) {
                            val takeout = MMKVUtil.takeoutSetting
                            takeout.isOrderPos = false
                            MMKVUtil.takeoutSetting = takeout
                        }
                        addBusiness("mqtt_device_info", msg)
                    }
                } else if (msgResp.type.contains("goods") || msgResp.type.contains("cat") || msgResp.type.contains("practice") || msgResp.type.contains("orgPractice")) {
                    // Both checks can match. For example, a type containing "goods" and "practice"
                    // adds both mqtt_practice and mqtt_good.
                    if (msgResp.type.contains("practice") || msgResp.type.contains("orgPractice")) {
                        addBusiness("mqtt_practice", msg)
                    }
                    if (msgResp.type.contains("goods") || msgResp.type.contains("cat")) {
                        addBusiness("mqtt_good", msg)
                    }
                } else if (msgResp.type.contains("stock_info")) {
                    addBusiness("mqtt_stock_info", msg)
                } else if (msgResp.type.contains("daily_settle")) {
                    addBusiness("mqtt_daily_settle", msg)
                } else if (msgResp.type.contains("make_order")) {
                    printMakeOrder(msgResp.body ?: "")
                }
            }


        }.onFailure {
            PosLogger.log("mqtt", "消息处理异常: msg:" + msg + " error:" + it, logLevel = PosLogger.LogLevel.ERROR)
        }

    }

    private fun addBusiness(businessKey: String, msg: String) {
        // Keys are deduplicated like messages, so at most one copy of each key is pending.
        if (businessLinkedQueue.contains(businessKey)){
            return
        }
        PosLogger.log("mqtt", "add business:" + businessLinkedQueue.size + ",businessKey:" + businessKey + "  msg:" + msg)
        businessLinkedQueue.add(businessKey)
    }

    private fun printMakeOrder(body: String) {
        runCatching {
            JsonUtil.gson.fromJson(
                body,
                PrintOrder::class.java
            )
        }.onSuccess {
            it.localPrintType = 4
            // Orders whose goodsList is empty are parsed but never printed.
            if (it.goodsList.isNotEmpty()) printRepository.print(it)
        }.onFailure {
            // Parse failures go to Log.e, not PosLogger, so they are not in the mqtt log.
            Log.e("mqtt", it.stackTraceToString())
        }
    }

}
