/*
 * Failure branch for the print template sync; it only logs the failure message under the syncBasic
 * tag.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger

internal object PrintTemplateFailureHandler : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        PosLogger.log("syncBasic", "同步打印模版失败${failure.message}")
    }
}
