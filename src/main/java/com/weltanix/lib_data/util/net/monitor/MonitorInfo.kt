/*
 * Holds one HTTP call's monitoring record in mutable fields: where the call went, the cost of each
 * phase, byte counts, status and error codes, and both header maps. updateByCall fills the address
 * fields from an OkHttp Call's request. The other fields start as null, zero or
 * HttpEventStep.begin and are set from outside. equals and hashCode cover the same 24 properties,
 * so equal records hash alike. Every field is a var, so changing one after the record is used as a
 * hash key changes its hash. copy() is shallow, so a copy shares both header HashMaps with its
 * source.
 */
package com.weltanix.lib_data.util.net.monitor

import java.util.HashMap

import okhttp3.Call

/**
 * @describe: 网络请求监控的请求信息对象
 */
data class MonitorInfo(
    var proxy: String? = null, var inetSocketAddress: String? = null,
    var protocol: String? = null, var scheme: String? = null,
    var domain: String? = null, var method: String? = null,
    var methodName: String? = null, var url: String? = null, //耗时时长
    var dnsCost: Long? = null,
    var tlsCost: Long? = null,
    var sendRequestCost: Long? = null,
    var connectCost: Long? = null, var responseCost: Long = 0,
    var totalCost: Long = 0,
    var traceId: String? = null,
    var requestParams: String? = null,
    var errorMsg: String? = null,
    var stepCode: HttpEventStep = HttpEventStep.begin,
    var responseCode: Int? = null,
    var errorCode: Int = 0,
    var requestByteCount: Long = 0,
    var responseByteCount: Long = 0,
    var requestHeaders: HashMap<String, String> = HashMap(),
    var responseHeaders: HashMap<String, String> = HashMap()
) {

    /**
     * Overwrites only scheme, domain, method, methodName and url from the call's current request
     * and leaves every other field as it was, so calling it again refreshes just these five.
     */
    fun updateByCall(call: Call) {
        this.scheme = call.request().url.scheme
        this.domain = call.request().url.host
        this.method = call.request().method
        // encodedPath is the path alone, still percent-encoded and without the query: a path "a b"
        // with query ?x=1 gives /a%20b.
        this.methodName = call.request().url.encodedPath
        // Unlike methodName, this keeps the scheme, host and query string.
        this.url = call.request().url.toString()
    }

    override fun toString(): String {
        // Lists every property except tlsCost and sendRequestCost, and prints scheme under the
        // label schema.
        return "MonitorInfo(proxy=$proxy, inetSocketAddress=$inetSocketAddress, protocol=$protocol, schema=$scheme, domain=$domain, method=$method, methodName=$methodName, url=$url, dnsCost=$dnsCost, connectCost=$connectCost, responseCost=$responseCost, totalCost=$totalCost, traceId=$traceId, requestParams=$requestParams, errorMsg=$errorMsg, stepCode=$stepCode, responseCode=$responseCode, errorCode=$errorCode, requestByteCount=$requestByteCount, responseByteCount=$responseByteCount, requestHeaders=$requestHeaders, responseHeaders=$responseHeaders)"
    }

    /**
     * Compares all 24 properties one by one and returns false at the first difference; the two
     * header maps are compared by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonitorInfo) return false

        val that = other

        if (proxy != that.proxy) return false
        if (inetSocketAddress != that.inetSocketAddress) return false
        if (protocol != that.protocol) return false
        if (scheme != that.scheme) return false
        if (domain != that.domain) return false
        if (method != that.method) return false
        if (methodName != that.methodName) return false
        if (url != that.url) return false
        if (dnsCost != that.dnsCost) return false
        if (tlsCost != that.tlsCost) return false
        if (sendRequestCost != that.sendRequestCost) return false
        if (connectCost != that.connectCost) return false
        if (responseCost != that.responseCost) return false
        if (totalCost != that.totalCost) return false
        if (traceId != that.traceId) return false
        if (requestParams != that.requestParams) return false
        if (errorMsg != that.errorMsg) return false
        if (stepCode != that.stepCode) return false
        if (responseCode != that.responseCode) return false
        if (errorCode != that.errorCode) return false
        if (requestByteCount != that.requestByteCount) return false
        if (responseByteCount != that.responseByteCount) return false
        if (requestHeaders != that.requestHeaders) return false
        if (responseHeaders != that.responseHeaders) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same 24 properties as equals, in constructor order, multiplying by 31 before
        // each add; a null field adds 0, and Int overflow simply wraps.
        var result = proxy?.hashCode() ?: 0
        result = 31 * result + (inetSocketAddress?.hashCode() ?: 0)
        result = 31 * result + (protocol?.hashCode() ?: 0)
        result = 31 * result + (scheme?.hashCode() ?: 0)
        result = 31 * result + (domain?.hashCode() ?: 0)
        result = 31 * result + (method?.hashCode() ?: 0)
        result = 31 * result + (methodName?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (dnsCost?.hashCode() ?: 0)
        result = 31 * result + (tlsCost?.hashCode() ?: 0)
        result = 31 * result + (sendRequestCost?.hashCode() ?: 0)
        result = 31 * result + (connectCost?.hashCode() ?: 0)
        result = 31 * result + responseCost.hashCode()
        result = 31 * result + totalCost.hashCode()
        result = 31 * result + (traceId?.hashCode() ?: 0)
        result = 31 * result + (requestParams?.hashCode() ?: 0)
        result = 31 * result + (errorMsg?.hashCode() ?: 0)
        result = 31 * result + stepCode.hashCode()
        result = 31 * result + (responseCode?.hashCode() ?: 0)
        // errorCode is already an Int, so it is added as is.
        result = 31 * result + errorCode
        result = 31 * result + requestByteCount.hashCode()
        result = 31 * result + responseByteCount.hashCode()
        result = 31 * result + requestHeaders.hashCode()
        result = 31 * result + responseHeaders.hashCode()
        return result
    }
}
