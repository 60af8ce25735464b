/*
 * Response wrapping a list of PrintTemplateItem entries, empty by default.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class SyncPrintTemplateResp(
    val list: List<PrintTemplateItem> = listOf()
) : BaseResp()
