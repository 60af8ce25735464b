/*
 * Answers calls from the web page over the JS bridge: the name fixed at construction picks one
 * branch, and that branch either reads local state or forwards the raw data string to
 * WebRepository. Query branches reply through the callback, either right away or from the
 * repository's own callback. Print, modify and speech branches never reply, and an unknown name is
 * only logged.
 */
package com.weltanix.pos.webview

import android.content.Context
import com.smallbuer.jsbridge.core.BridgeHandler
import com.smallbuer.jsbridge.core.CallBackFunction
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_data.remote.entity.SyncPrinterReq
import com.weltanix.pos.enums.NormalPage
import com.weltanix.pos.repo.WebRepository
import com.weltanix.pos.viewmodel.NormalMainViewModel

/**
 * handleName, not the incoming data, decides the action, so each instance serves exactly one
 * bridge name.
 */
class WebBridgeHandler(
    private val handleName: String,
    private val webRepository: WebRepository,
    val normalMainViewModel: NormalMainViewModel
) :
    BridgeHandler() {

    override fun handler(
        context: Context,
        data: String,
        callback: CallBackFunction
    ) {
        // Runs before dispatch, so calls with unmatched names still leave a log line.
        PosLogger.log("web", "调用桥接口：$handleName,参数：$data")
        when (handleName) {
            "getPrinterList" -> {

                //获取本地打印机列表
                runCatching<SyncPrinterReq> {
                    // A malformed payload throws inside runCatching; with no onFailure branch, the
                    // callback is then never called.
                    JsonUtil.gson.fromJson(data, SyncPrinterReq::class.java)
                }.onSuccess {
                    // The inner it is the repository's printer list, which shadows the parsed
                    // request; it is sent back as JSON.
                    webRepository.getPrintList(it) {
                        callback.onCallBack(it.toJson())
                    }
                }
            }
            //获取登录信息
            "getLoginInfo" -> {
                //获取平台用户信息
                val info = webRepository.getUserInfo()
                PosLogger.log("web", "$handleName,参数：$data,回调：$info")
                // The repository value goes back unchanged, with no toJson call here.
                callback.onCallBack(info)
            }
            //获取外卖设置
            "getTakeoutSettings" -> {
                val info = webRepository.getTakeoutSetting()
                PosLogger.log("web", "$handleName,参数：$data,回调：$info")
                callback.onCallBack(info)
            }
            "printOrder" -> {
                // Nothing is sent back through the callback for this or the following print,
                // modify and speech calls.
                webRepository.printOrder(data)
            }
            "printDailyReport" -> {
                webRepository.printDailyReport(data)
            }
            "memberRecharge" -> {
                webRepository.printMember(data)
            }


            "modifyPrinter" -> {
                webRepository.modifyPrinter(data)
            }

            "speech" -> {
                webRepository.speech(data)
            }
            "getAccountAuthInfo" -> {
                // The reply is sent only when the repository invokes this lambda, which may be
                // after handler has returned.
                webRepository.getAccountAuth {
                    callback.onCallBack(it.toJson())
                }
            }
            //拿沽清商品列表
            "getSoldOutList" -> {
                //获取沽清列表
                webRepository.querySoldOutList {
                    callback.onCallBack(it.toJson())
                }
            }

            //获取当前所有的大类以及对应的沽清状态
            "getCategoryList" -> {
                webRepository.queryGoodsCategory {
                    callback.onCallBack(it.toJson())
                }
            }
            //获取某个大类下商品以及每个商品旁边的沽清状态
            "getSoldOutGoods" -> {
                // The data string is passed on as is, not parsed here.
                webRepository.queryGoodsByCategory(data) {
                    callback.onCallBack(it.toJson())
                }
            }

            //搜索本地某个商品的沽清状态
            "searchSoldOutGoods" -> {
                webRepository.queryGoodsBySearch(data) {
                    callback.onCallBack(it.toJson())
                }
            }
            //获取usb串口列表
            "getUSBList" -> {
                val result = webRepository.getUsbDevice()
                callback.onCallBack(result)
            }
            "getCurrentPage" -> {
                // The LiveData value can be null before any page is set.
                val pageType = normalMainViewModel.pageTypeLiveData.value
                // Null and any page other than BACKGROUND fall back to "order"; for example,
                // BACKGROUND replies "manager".
                val result = when (pageType) {
                    NormalPage.ORDER -> {
                        "order"
                    }
                    NormalPage.BACKGROUND -> {
                        "manager"
                    }
                    else -> {
                        "order"
                    }
                }
                callback.onCallBack(result)
            }
            else -> {
            }
        }
    }
}
