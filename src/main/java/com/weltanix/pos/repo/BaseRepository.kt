/*
 * A singleton that gathers device-facing services behind one object. It re-exposes the timer
 * repository's signal, ping and work-date flows, and it hands out queued MQTT business keys one
 * per call. It forwards speech requests to the TTS helper and reports the app version, MAC and
 * group to the core server. It also sets up the shared PosLogger from the store's group and org
 * data plus device and host details. updateConfig builds the same config again so that later
 * changes reach the logger.
 */
package com.weltanix.pos.repo

import android.app.Application
import android.speech.tts.TextToSpeech
import com.weltanix.lib_base.helper.TtsHelper
import com.weltanix.lib_base.util.IpUtil
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_data.config.HostConfig
import com.weltanix.pos.push.MqttMessageProcess
import com.weltanix.pos.util.AppUtil
import com.weltanix.pos.util.DeviceInfoUtil
import com.weltanix.pos.util.FileUtil
import com.weltanix.pos.util.MMKVUtil
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Singleton
class BaseRepository @Inject constructor(
    private val mqttMessageProcess: MqttMessageProcess,
    timerRepository: TimerRepository,
    val ctx: Application,
    val syncBasicDataRepository: SyncBasicDataRepository,
    private val ttsHelper: TtsHelper,
    val coreServer: CoreServer,
    val scope: CoroutineScope
) {
    /**已经读取到的RSSI*/
    val signalDbmFlow = timerRepository.signalFlow

    /**
     * Passed straight through from the timer repository, like the other two flows.
     */
    val pingFlow = timerRepository.pingFlow

    /**刷新账务日期*/
    val workDateFlow = timerRepository.refreshWorkDateFlow

    /**
     * Mqtt消息串行处理
     */
    fun getMqttBusiness(): String? {
        // poll removes the head or yields null on an empty queue, so each call hands out at most
        // one key and no key is handed out twice.
        val key = mqttMessageProcess.businessLinkedQueue.poll()
        // Only non-empty keys are logged; the size shown is what remains after this removal.
        if (key.isNullOrEmpty().not()) {
            PosLogger.log(
                "mqtt",
                "deal business:${mqttMessageProcess.businessLinkedQueue.size},businessKey:$key"
            )
        }
        // An empty string comes back as-is and is not turned into null.
        return key
    }

    /**
     * QUEUE_ADD appends to the pending utterances rather than cutting off the one playing; pass
     * QUEUE_FLUSH to interrupt.
     */
    fun speech(message: String,queueMode: Int = TextToSpeech.QUEUE_ADD){
        ttsHelper.speech(message,queueMode)
    }

    fun enableSpeech(isEnable: Boolean) {
        ttsHelper.enableSpeech(isEnable)
    }

    /**上报服务器版本号和绑定组号*/
    fun updateRemoteClient(groupId: String = coreServer.basicData.store().groupId) {
        // The default groupId is read from the store afresh on each call.
        coreServer.updateRemoteClient(AppUtil.getVerName(ctx), AppUtil.getMac(ctx), groupId)
    }

    fun init() {
        // Restores the persisted speech switch before logging is configured.
        ttsHelper.enableSpeech(MMKVUtil.generalSetting.isOpenSpeech)
        // Each store() field is read separately; the config carries group and org identity, log
        // directory, environment, device name, MAC, local IP, app version and log-service
        // settings.
        PosLogger.init(
            scope,
            PosLogger.LogConfig(
                coreServer.basicData.store().groupId,
                coreServer.basicData.store().groupName,
                coreServer.basicData.store().orgId,
                coreServer.basicData.store().orgName,
                FileUtil.externalFilesDir,
                HostConfig.envType.name,
                AppUtil.getMac(ctx),
                DeviceInfoUtil.getDeviceName(),
                IpUtil.getLocalIpAddress(ctx),
                AppUtil.getVerName(ctx),
                HostConfig.SLS_END_POINT,
                HostConfig.SLS_PROJECT,
                HostConfig.SLS_LOG_STORE,
                HostConfig.SLS_ACCESS_KEY_ID,
                HostConfig.SLS_ACCESS_KEY_SECRET
            )
        )
    }

    fun updateConfig(){
        // Same fields as init, but passed through update, so a changed store, IP or host value
        // reaches the existing logger.
        PosLogger.update(scope,
            PosLogger.LogConfig(
                coreServer.basicData.store().groupId,
                coreServer.basicData.store().groupName,
                coreServer.basicData.store().orgId,
                coreServer.basicData.store().orgName,
                FileUtil.externalFilesDir,
                HostConfig.envType.name,
                AppUtil.getMac(ctx),
                DeviceInfoUtil.getDeviceName(),
                IpUtil.getLocalIpAddress(ctx),
                AppUtil.getVerName(ctx),
                HostConfig.SLS_END_POINT,
                HostConfig.SLS_PROJECT,
                HostConfig.SLS_LOG_STORE,
                HostConfig.SLS_ACCESS_KEY_ID,
                HostConfig.SLS_ACCESS_KEY_SECRET
            ))
    }
}
