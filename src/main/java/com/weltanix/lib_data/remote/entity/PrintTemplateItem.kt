/*
 * Maps one print template entry from JSON with Gson.
 */
package com.weltanix.lib_data.remote.entity

import com.google.gson.annotations.SerializedName

data class PrintTemplateItem(
    @SerializedName(value = "receiptCode", alternate = ["cateSubDetailId"])
    val cateSubDetailId: String = "",
    @SerializedName(value = "receiptWidth", alternate = ["temType"])
    val temType: Int = 0,
    val url: String = "",
)
