/*
 * Applies a print template sync. It records the sync time unless that is "0", clears and recreates
 * the template directory, then requests a download for every template, keyed by
 * TemplateCache.getKey.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.FileUtils
import com.weltanix.lib_core.util.TemplateCache
import com.weltanix.lib_data.remote.entity.SyncPrintTemplateResp
import com.weltanix.pos.util.MMKVUtil
import java.io.File

internal class PrintTemplateSuccessHandler(
    private val repository: SyncBasicDataRepository
) : (SyncPrintTemplateResp) -> Unit {
    override fun invoke(resp: SyncPrintTemplateResp) {
        if (resp.syncTime != "0")
            MMKVUtil.updateBasicInfo = MMKVUtil.updateBasicInfo.apply {
                ticketUpdateTime = resp.syncTime
            }

        // 删除原模版
        FileUtils.deleteFiles(File(repository.coreServer.coreContext.filesDir.path + "/template/"))
        // When the directory cannot be created, no template downloads, yet the sync time above has
        // already been saved.
        if (!FileUtils.createDir(repository.coreServer.coreContext.filesDir.path + "/template/")) return

        resp.list.forEach { template ->
            repository.downloadTemplate(
                TemplateCache.getKey(
                    template.cateSubDetailId,
                    template.temType
                ), template.url
            )
        }
    }
}
