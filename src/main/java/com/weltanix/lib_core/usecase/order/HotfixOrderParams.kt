/*
 * Wraps an upload request with an isHotfix flag defaulting to false.
 */
package com.weltanix.lib_core.usecase.order

import com.weltanix.lib_data.remote.entity.UploadOrderParams

data class HotfixOrderParams(
    var req: UploadOrderParams,
    var isHotfix: Boolean = false
)
