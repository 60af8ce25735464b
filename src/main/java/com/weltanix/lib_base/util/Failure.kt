/*
 * Models failures as one sealed exception hierarchy: fixed singleton failures carry preset
 * messages and codes, while business and server failures are built per case under FeatureFailure
 * and can carry a response and a mutable type.
 */
package com.weltanix.lib_base.util

sealed class Failure(
    message: String = "",
    val code: String,
    val resp: Any? = Unit,
    var type: String = ""
) : RuntimeException(message) {

    abstract class FeatureFailure(
        message: String = "",
        code: String,
        resp: Any? = Unit,
        type: String = ""
    ) : Failure(message, code, resp = resp, type = type)

    object NetworkConnection : Failure(message = "网络不可用，请检查网络！", code = "999")

    object NotDataError : Failure(message = "数据为空", code = "998")

    object SubjectNotExistError : Failure(message = "支付科目不存在", code = "1000")

    object SocketTimeoutError : Failure(message = "请求超时，请检查网络！", code = "1002")

    class BusinessFailure(
        message: String = "",
        code: String,
        resp: Any? = Unit,
        type: String = ""
    ) : FeatureFailure(message, code, resp, type)

    class ServerError(message: String = "", code: String) : FeatureFailure(message, code = code)

    /**
     * Only code and message appear in this text; resp and type are left out.
     */
    override fun toString(): String {
        return "Failure{code=$code,message=$message}"
    }
}
