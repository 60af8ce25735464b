/*
 * Connects a BridgeWebView to native code by registering a WebBridgeHandler for each name in
 * HandleNameConfig.handleNameList.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.pos.base.BaseViewModel
import com.weltanix.pos.repo.BaseRepository
import com.weltanix.pos.repo.WebRepository
import com.weltanix.pos.webview.BridgeWebView
import com.weltanix.pos.webview.HandleNameConfig
import com.weltanix.pos.webview.WebBridgeHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WebViewModel @Inject constructor(val webRepository: WebRepository, repository: BaseRepository
) : BaseViewModel(repository) {
	
	//绑定 webviewer
	fun  addHandlerLocal( bridgeWebView: BridgeWebView,
		normalMainViewModel: NormalMainViewModel
	) {
		
		// Each handler is built with its own name, but all of them share the same webRepository
		// and the caller's NormalMainViewModel.
		for (handlerName : String in HandleNameConfig.handleNameList){
			bridgeWebView.addHandlerLocal(handlerName, WebBridgeHandler(handlerName,webRepository,normalMainViewModel))
		}
		


	}
}
