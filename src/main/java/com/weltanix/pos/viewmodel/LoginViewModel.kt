/*
 * Runs the POS device-registration and login screen state: keypad input for account and password,
 * the authorization code, the shop name and the OEM branding setting. Registration, through either
 * queryRegisterDevice or registerDevice, ends in handleRegisterSuccess. That method saves the
 * group id and takeout flag, refreshes the remote client, then chains the server-time sync into
 * the basic-data sync, which sets syncFinish. login waits, polling syncFinish, before calling
 * checkLogin, and falls back to offline login when the failure is not a business failure.
 * showLoading carries the progress text, and an empty string means no loading.
 */
package com.weltanix.pos.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.text.Editable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weltanix.lib_base.extension.addString
import com.weltanix.lib_base.extension.deleteLast
import com.weltanix.lib_base.extension.transToTimeStamp
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.IpUtil
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.model.DeviceOemSetting
import com.weltanix.lib_core.usecase.baseinfo.QueryOemInfoUseCase
import com.weltanix.lib_core.usecase.order.DeleteOrderByDayUseCase
import com.weltanix.lib_core.usecase.store.HeartDetectUseCase
import com.weltanix.lib_core.usecase.store.OfflineLoginPosUseCase
import com.weltanix.lib_core.usecase.store.QueryDeviceAndRegisterDeviceUseCase
import com.weltanix.lib_core.usecase.store.QueryPettyCashUseCase
import com.weltanix.lib_data.remote.entity.OfflineLoginPosReq
import com.weltanix.lib_data.remote.entity.QueryDeviceAndRegisterDeviceReq
import com.weltanix.lib_data.remote.entity.QueryDeviceRegisterReq
import com.weltanix.lib_data.remote.entity.RegisterDeviceReq
import com.weltanix.lib_data.remote.entity.StoreModel
import com.weltanix.lib_data.remote.entity.SyncBasicUpdateTimeReq
import com.weltanix.lib_data.util.ServerTimeUtil
import com.weltanix.pos.base.BaseViewModel
import com.weltanix.pos.repo.BaseRepository
import com.weltanix.pos.util.AppUtil
import com.weltanix.pos.util.DeviceInfoUtil
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.util.ToastUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
class LoginViewModel @Inject constructor(
    val ctx: Application,
    private val coreServer: CoreServer,
    val queryDeviceRegisterUseCase: QueryDeviceAndRegisterDeviceUseCase,
    val deleteOrderByDayUseCase: DeleteOrderByDayUseCase,
    val queryPettyCashUseCase: QueryPettyCashUseCase,
    val heartDetectUseCase: HeartDetectUseCase,
    val offlineLoginPosUseCase: OfflineLoginPosUseCase,
    val queryOemInfoUseCase: QueryOemInfoUseCase,
    repository: BaseRepository
) : BaseViewModel(repository) {
    /**
     * Set to the store on a successful registration with a non-empty deviceId. Set to null when
     * the query fails or deviceId is empty; a failed registerDevice leaves it unchanged.
     */
    val registerLiveData = MutableLiveData<StoreModel>()

    /**
     * Starts from the stored user's login name, so the last account is shown already filled in.
     */
    private val loginAccountLiveData = MutableLiveData(coreServer.basicData.user().loginUserName)
    /**
     * The stored password is filled in only in debug builds; release builds start with an empty
     * string.
     */
    private val loginPassWordLiveData =  if (AppUtil.isDebug) MutableLiveData(coreServer.basicData.user().loginPassWord) else MutableLiveData("")

    val shopName = MutableLiveData<String>()

    //测试用
    private var debugAccountDou = false
    /**
     * While debugAccountDou is true, each call builds a new LiveData, so a value set through one
     * call is not seen by observers of another.
     */
    fun getLoginAccountLiveData(): MutableLiveData<String> {
        return if (debugAccountDou) {
            MutableLiveData("123")
        } else {
            loginAccountLiveData
        }
    }
    fun getLoginPassWordLiveData() : MutableLiveData<String> {
        return if (debugAccountDou) {
            MutableLiveData("PASSWORD_PLACEHOLDER")
        } else {
            loginPassWordLiveData
        }
    }


    val registerCodeData = MutableLiveData<String>("")

    val oemSettingLiveData = MutableLiveData<DeviceOemSetting>()

    /**
     * Mirrors the authorization-code field into registerCodeData, which registerDevice reads and
     * requires to be non-empty.
     */
    fun afterTextChanged(editable: Editable) {
        registerCodeData.value = editable.toString()
    }


    /**
     * With back true the last character is removed, otherwise input is appended. Because of the
     * safe call, a null value stays null.
     */
    fun onInputAccount(back: Boolean, input: String) {
        if (back) {
            getLoginAccountLiveData().value = getLoginAccountLiveData().value?.deleteLast()
        } else {
            getLoginAccountLiveData().value = getLoginAccountLiveData().value?.addString(input)
        }
    }

    fun onInputPassWord(back: Boolean, input: String) {
        if (back) {
            getLoginPassWordLiveData().value = getLoginPassWordLiveData().value?.deleteLast()
        } else {
            getLoginPassWordLiveData().value = getLoginPassWordLiveData().value?.addString(input)
        }
    }

    fun clearAccount() {
        getLoginAccountLiveData().value = ""
    }

    fun clearPassWord() {
        getLoginPassWordLiveData().value = ""
    }

    /**
     * No request and no loading text when both the stored group id and the store's group id are
     * "0". Otherwise it sends request type 0 with the group id parsed as a Long and the MAC, so a
     * non-numeric stored group id throws here.
     */
    fun queryRegisterDevice() {
        if (MMKVUtil.groupId == "0" && coreServer.basicData.store().groupId == "0") {
            return
        }
        showLoading.value = "查询注册中..."
        queryDeviceRegisterUseCase.invoke(
            QueryDeviceAndRegisterDeviceReq(
                0, QueryDeviceRegisterReq(
                    MMKVUtil.groupId.toLong(),
                    AppUtil.getMac(ctx)
                )
            ), scope
        ) {
            showLoading.value = ""
            it.fold({
                it.message?.let { it1 -> ToastUtil.warningToast(it1, ctx) }
                // Only this exact code and message pair resets the remote client to "0" and wipes
                // local data; any other failure only shows the toast.
                if ("001" == it.code && "门店不存在" == it.message) {
                    PosLogger.log("login","查询设备信息，门店不存在，清除本地数据")
                    repository.updateRemoteClient("0")
                    clearData()
                }
                registerLiveData.value = null
            }, { data ->
                handleRegisterSuccess(data)
            })
        }
    }

    /**
     * Runs on IO. updateBasicInfo is written last, so ("0","0") is the value in place once the
     * stored data has been cleared.
     */
    private fun clearData() {
        viewModelScope.launch(Dispatchers.IO) {
            MMKVUtil.clear()
            coreServer.localDataStore.clear()
            MMKVUtil.updateBasicInfo = SyncBasicUpdateTimeReq("0","0")
        }

    }

    /**
     * Sends request type 1 with the MAC, code, device name, IP, version and group id "0". The
     * remote client is reset to "0" before the call is made.
     */
    fun registerDevice() {
        if (registerCodeData.value.isNullOrEmpty()) {
            ToastUtil.warningToast("授权码不能为空")
            return
        }
        showLoading.value = "注册中..."
        repository.updateRemoteClient("0")
        queryDeviceRegisterUseCase.invoke(
            QueryDeviceAndRegisterDeviceReq(
                1, registerDeviceReq = RegisterDeviceReq(
                    AppUtil.getMac(ctx),
                    registerCodeData.value!!,
                    deviceName = DeviceInfoUtil.getDeviceName(),
                    ipAddress = IpUtil.getLocalIpAddress(ctx),
                    version = AppUtil.getVerName(ctx),
                    groupId = "0"
                )
            ), scope
        ) {
            showLoading.value = ""
            it.fold({
                it.message?.let { it1 -> ToastUtil.warningToast(it1, ctx) }
                if ("001" == it.code && "门店不存在" == it.message) {
                    PosLogger.log("login","门店注册，门店不存在，清除本地数据")
                    repository.updateRemoteClient("0")
                    clearData()
                }
            }, { data ->
                handleRegisterSuccess(data)
            })
        }
    }

    /**
     * Volatile because it is written from the basic-data sync callback and read by login's polling
     * loop. Once true, nothing in this class sets it back.
     */
    @Volatile
    private var syncFinish = false

    /**
     * An empty deviceId counts as unregistered. The group id is compared before MMKVUtil.groupId
     * is overwritten, so the OEM setting is fetched only when the group changed, for example from
     * "0" to "12". Time sync runs before the basic-data sync, and order deletion (argument 2)
     * starts at once without waiting.
     */
    private fun handleRegisterSuccess(data: StoreModel) {
        if (data.deviceId.isNotEmpty()) {
            registerLiveData.value = data
            if (MMKVUtil.groupId != data.groupId) {
                getOemDeviceInfo(data.groupId) {
                    oemSettingLiveData.value = it
                }
            }
            MMKVUtil.groupId = data.groupId
            shopName.value = data.orgName + "-" + data.orgCode
            MMKVUtil.takeoutSetting = MMKVUtil.takeoutSetting.apply {
                // isOrderPos is true only when takeOutState equals 1; any other value turns it
                // off.
                isOrderPos = data.takeOutState == 1
            }
            repository.updateRemoteClient()
            syncServerTime {
                syncBasicData { _, _ ->
                    PosLogger.log("syncBasic","基础数据同步完成...")
                    syncFinish = true
                }
            }
            deleteOrderByDayUseCase.invoke(2, scope)
        } else {
            registerLiveData.value = null
        }
    }

    /**
     * Takes the first entry with isDel 0 and oemStatus 2, saves it, or null when none matches,
     * then passes the saved value to block. On failure block is never called.
     */
    private fun getOemDeviceInfo(groupId: String, block:(DeviceOemSetting?) -> Unit) {
        queryOemInfoUseCase.invoke(groupId, scope) {
            it.fold({}, { set ->
                val model = set.list.firstOrNull { it.isDel == 0 && it.oemStatus == 2 }
                MMKVUtil.deviceOemSetting = model?.let { m ->
                    DeviceOemSetting(
                        m.oemSystemName,
                        m.oemSystemImage,
                        m.oemPosImage,
                        m.oemPosStartImage
                    )
                }
                block(MMKVUtil.deviceOemSetting)
            })
        }
    }

    /**
     * onSuccess runs even when the heartbeat fails, so the basic-data sync is never skipped. Only
     * on success are the local server-time offset and the store work date updated.
     */
    private fun syncServerTime(onSuccess: () -> Unit) {
        heartDetectUseCase.invoke(HeartDetectUseCase.PingParams("1.2.1.21", 0), scope) { either ->
            either.fold({
                onSuccess()
            }, {
                ServerTimeUtil.synServerTime(it.systemTime.transToTimeStamp())
                coreServer.basicData.store().updateWorkDate(it.workDate)
                onSuccess()
            })
        }
    }

    /**
     * Empty account or password stops with a toast. The loop checks syncFinish every 5 ms and
     * posts "同步数据中..." only while no other loading text is shown.
     */
    fun login(account: String, password: String, success: () -> Unit) {
        if (account.isEmpty()) {
            ToastUtil.warningToast("请输入登录账号")
            return
        }
        if (password.isEmpty()) {
            ToastUtil.warningToast("请输入登录密码")
            return
        }

        viewModelScope.launch {
            while (!syncFinish) {
                if (showLoading.value?.isEmpty() == true) {
                    showLoading.postValue("同步数据中...")
                }
                delay(5)
            }
        }.invokeOnCompletion {
            showLoading.value = "登录中..."
            repository.syncBasicDataRepository.checkLogin(account, password, {
                repository.updateRemoteClient()
                repository.updateConfig()
                queryPettyCashUseCase.invoke("",scope)
                showLoading.value = ""
                ToastUtil.successToast("登录成功")
                PosLogger.log("login", "登录成功:${it.toJson()}")
                success()
            }, {
                showLoading.value = ""
                // A business failure only shows its message. Any other failure type tries offline
                // login with the same credentials.
                if (it is Failure.BusinessFailure) {
                    it.message?.let { it1 -> ToastUtil.warningToast(it1) }
                } else {
                    loginOffline(account, password, success)
                }
            })
        }
    }

    /**
     * Offline login shows its own loading text. A failure without a message clears the loading and
     * shows no toast.
     */
    private fun loginOffline(account: String, password: String, success: () -> Unit) {
        showLoading.value = "离线登录中..."
        offlineLoginPosUseCase.invoke(OfflineLoginPosReq(account, password), scope) {
            showLoading.value = ""
            it.fold({ error ->
                error.message?.let { it1 ->
                    PosLogger.log("login","离线登录中失败:${it1}")
                    ToastUtil.warningToast(it1)
                } ?: Unit
            }, {
                ToastUtil.successToast("离线登录成功")
                PosLogger.log("login","离线登录成功:${it.toJson()}")
                success()
            })
        }
    }
}
