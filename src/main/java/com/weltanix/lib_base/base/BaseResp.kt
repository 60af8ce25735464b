/*
 * Base for Gson-parsed server responses, with defaults for missing fields and derived status
 * flags; message is read from the message, error or errorMsg key.
 */
package com.weltanix.lib_base.base

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.weltanix.lib_base.util.BooleanTypeAdapter

open class BaseResp(
    @JsonAdapter(BooleanTypeAdapter::class)
    val success: Boolean = true,

    @SerializedName(value = "message", alternate = ["error", "errorMsg"])
    val message: String = "",

    //本地通用code
    val code: String = "000",

    //同步时间
    val syncTime: String = "0"
) {
    /**
     * Either condition is enough, so success false with code "000" still counts as success.
     */
    val isRequestSuccess: Boolean
        get() = success || code == "000"

    val invalidToken: Boolean
        get() = code == "002"
}
