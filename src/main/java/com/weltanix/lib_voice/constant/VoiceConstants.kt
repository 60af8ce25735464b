/*
 * Holds the asset path pattern for voice clips and a mutable storage path.
 */
package com.weltanix.lib_voice.constant

object VoiceConstants {

    ///assets下语音模板路径
    const val ASSET_VOICE_PATTER = "voice/%s.mp3"

    ///语音存储路径
    var STORAGE_VOICE_PATH = ""
}
