/*
 * Response callback that ignores the BaseResp it receives and has PlayVoiceManager announce the
 * serial number it was built with.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_voice.constant.VoiceConstants
import com.weltanix.pos.util.PlayVoiceManager
import java.io.File

class GlobalCallNumberPlay(
    val serialNo: String
) : (BaseResp) -> Unit {

    override fun invoke(resp: BaseResp) {
        // The first argument is true when the voice storage path does not exist.
        PlayVoiceManager.playCallNumber(
            !File(VoiceConstants.STORAGE_VOICE_PATH).exists(),
            1,
            serialNo
        )
    }
}
