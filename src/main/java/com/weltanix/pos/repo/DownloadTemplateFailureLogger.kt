/*
 * Logs a failed print-template download under the syncBasic tag, with the template's key, its URL
 * and the failure message.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger

internal class DownloadTemplateFailureLogger(
    private val key: String,
    private val url: String
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        PosLogger.log(
            "syncBasic",
            "下载打印模版失败 key:$key url:$url${failure.message} "
        )
    }
}
