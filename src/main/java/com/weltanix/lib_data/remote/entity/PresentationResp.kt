/*
 * Presentation response whose fields all have defaults, with resList null unless provided.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class PresentationResp(
    val playInterval: Int = 3,
    val resList: List<PresentationRes>? = null,
    val showContentType: String = "1,2",
    val usingShowContentType: String = "1,2,3",
    val showStyle: Int = 2
) : BaseResp()
