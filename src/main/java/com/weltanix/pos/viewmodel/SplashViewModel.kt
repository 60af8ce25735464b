/*
 * Runs the splash screen's startup work: the init steps for the repository, USB printers and
 * Alipay, plus the version check, APK download and OEM branding lookup. Requests go through use
 * cases on the view model's scope and return through caller callbacks. The group id and cached
 * settings are kept in MMKVUtil.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_alipay.AlipayManager
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.model.DeviceOemSetting
import com.weltanix.lib_core.usecase.baseinfo.QueryOemInfoUseCase
import com.weltanix.lib_core.usecase.store.CheckVersionUseCase
import com.weltanix.lib_core.usecase.template.DownloadFileUseCase
import com.weltanix.lib_data.config.HostConfig
import com.weltanix.lib_data.remote.entity.CheckVersionReq
import com.weltanix.lib_data.remote.entity.CheckVersionResp
import com.weltanix.lib_data.remote.entity.SyncBasicUpdateTimeReq
import com.weltanix.pos.App
import com.weltanix.pos.base.BaseViewModel
import com.weltanix.pos.repo.BaseRepository
import com.weltanix.pos.util.AppSizeUtils
import com.weltanix.pos.util.MMKVUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
	val checkVersionUseCase: CheckVersionUseCase,
	val downloadFileUseCase: DownloadFileUseCase,
	val queryOemInfoUseCase: QueryOemInfoUseCase,
	val coreServer: CoreServer,
	repository: BaseRepository,
) : BaseViewModel(repository) {
	
	/**
	 * Sends this build's fixed version literal with the stored group id, and fold routes the
	 * result to failure or success.
	 */
	fun checkVersion(
		from: Int,
		failure: (Failure) -> Unit,
		success: (resp: CheckVersionResp) -> Unit
	) {
		val groupId = MMKVUtil.groupId
		checkVersionUseCase(
			CheckVersionReq(
				versionNo = "1.2.1.21",
				groupId = groupId,
				from = from
			), scope = scope
		) {
			it.fold(failure, success)
		}
	}
	
	fun downloadApk(
		url: String?,
		path: String,
		progress: (progress: BigDecimal, done: Boolean) -> Unit
	) {
		// A null or blank url starts no download and never calls progress.
		if (url.isNullOrBlank().not())
			downloadFileUseCase(
				DownloadFileUseCase.DownloadParams(
					url = url!!,
					path = path,
					callback = progress
				),
				scope
			)
		
		
	}
	
	fun updateRemote() {
		repository.updateRemoteClient(MMKVUtil.groupId)
	}
	
	fun init() {
		repository.init()
		coreServer.printerManager.initUsbMap()
		AlipayManager.initService(
			context = App.context,
			isvID = HostConfig.ALIPAY_ISVID,
			appId = HostConfig.ALIPAY_APP_ID,
			appVersion = HostConfig.ALIPAY_APP_VERSION,
		)
		
		// If the stored posVersion differs from this build's literal, the saved basic-info update
		// request is replaced with "0" values before posVersion is updated. runCatching swallows
		// any storage error so init still finishes.
		runCatching {
			MMKVUtil.run {
				// try clear sync data
				if (posVersion != "1.2.1.21") {
					updateBasicInfo = SyncBasicUpdateTimeReq(
						groupId = "0",
						"0"
					)
				}
				posVersion = "1.2.1.21"
			}
		}
		
		// Size logging runs on the IO dispatcher, off the calling thread.
		scope.launch(Dispatchers.IO) {
			AppSizeUtils.log()
		}
		
	}
	
	// 获取OEM信息
	
	fun getOemDeviceInfo(block: (DeviceOemSetting?) -> Unit) {
		// On failure nothing is stored and block is not called. On success the first entry with
		// isDel 0 and oemStatus 2 is cached. If no entry matches, the cached setting becomes null
		// and block receives null.
		queryOemInfoUseCase.invoke(
			MMKVUtil.groupId,
			scope
		) { either ->
			either.fold(fnL = {}, fnR = {
				val model = it.list.firstOrNull { device ->
					device.isDel == 0 && device.oemStatus == 2
				}
				MMKVUtil.deviceOemSetting = model?.let { oem ->
					DeviceOemSetting(
						oem.oemSystemName,
						oem.oemSystemImage,
						oem.oemPosImage,
						oem.oemPosStartImage
					)
				}
				block(MMKVUtil.deviceOemSetting)
				it
			})
		}
	}
	
}
