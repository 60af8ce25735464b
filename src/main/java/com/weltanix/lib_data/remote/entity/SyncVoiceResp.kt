/*
 * Base response whose only payload is a nullable download URL.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class SyncVoiceResp(
    val downloadUrl: String?
) : BaseResp()
