/*
 * Each OkHttp event hook either stamps a start time or subtracts one, and moves stepCode forward.
 * By the end, monitorInfo holds the DNS, connect, TLS, send and response costs along with headers,
 * byte counts and the request text. One instance keeps a single set of fields and never clears
 * them, so it serves one call. callEnd and callFailed are the only hooks that log: callEnd at
 * PosLogger's default level and callFailed at ERROR.
 */
package com.weltanix.lib_data.util.net.monitor

import com.weltanix.lib_base.util.log.LogConst
import com.weltanix.lib_base.util.log.PosLogger
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

/**
 * Times the steps of one call into a MonitorInfo and logs it under "net" when the call ends or
 * fails. stepCode is the last step reached; on a failure errorCode is the code of the step that
 * was running.
 */
class MonitorHttpEventListener : EventListener() {

    /**
     * Filled in across the events of one call and never reset, so each call needs its own
     * listener.
     */
    private val monitorInfo = MonitorInfo()

    /**
     * Start stamps in epoch milliseconds; each cost is its end time minus the matching stamp, e.g.
     * dnsStart at 1000 and dnsEnd at 1035 give a dnsCost of 35.
     */
    private var callStartTime = 0L
    private var dnsStartTime = 0L
    private var connectStartTime = 0L
    private var secureConnectStartTime = 0L
    private var requestStartTime = 0L
    private var responseStartTime = 0L

    private fun now() = System.currentTimeMillis()

    override fun callStart(call: Call) {
        callStartTime = now()
        monitorInfo.stepCode = HttpEventStep.callStart
        monitorInfo.updateByCall(call)
        // No body, or a body whose content type ReqBodyConvert does not count as text, leaves
        // requestParams null.
        monitorInfo.requestParams = call.request().body?.let { body ->
            if (ReqBodyConvert.isTextType(body.contentType())) {
                ReqBodyConvert.getReqBodyBuffer(body).readString(ReqBodyConvert.getReqBodyCharset(body))
            } else {
                null
            }
        }
    }

    override fun dnsStart(call: Call, domainName: String) {
        dnsStartTime = now()
        monitorInfo.stepCode = HttpEventStep.dnsStart
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        monitorInfo.dnsCost = now() - dnsStartTime
        monitorInfo.stepCode = HttpEventStep.dnsEnd
    }

    /**
     * OkHttp can start a connection more than once when it tries other routes; the stamp is
     * overwritten, so connectCost covers only the last attempt.
     */
    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        connectStartTime = now()
        monitorInfo.stepCode = HttpEventStep.connectStart
        monitorInfo.proxy = proxy.toString()
        monitorInfo.inetSocketAddress = inetSocketAddress.toString()
    }

    /**
     * Called only for TLS connections, so a plain http call never sets tlsCost.
     */
    override fun secureConnectStart(call: Call) {
        secureConnectStartTime = now()
        monitorInfo.stepCode = HttpEventStep.secureConnectStart
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        monitorInfo.tlsCost = now() - secureConnectStartTime
        monitorInfo.stepCode = HttpEventStep.secureConnectEnd
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        // The TLS events fall between connectStart and connectEnd, so connectCost includes
        // tlsCost.
        monitorInfo.connectCost = now() - connectStartTime
        monitorInfo.protocol = protocol?.toString()
        monitorInfo.stepCode = HttpEventStep.connectEnd
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        // The route may still be retried, so a call that later succeeds can log with the errorMsg
        // recorded here.
        monitorInfo.connectCost = now() - connectStartTime
        failed(HttpEventStep.connectFailed, ioe)
    }

    override fun requestHeadersStart(call: Call) {
        requestStartTime = now()
        monitorInfo.stepCode = HttpEventStep.requestHeadersStart
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        // These are the headers sent, interceptors' ones included.
        request.headers.forEach { (name, value) -> monitorInfo.requestHeaders[name] = value }
        // Null when the sent request has no traceId header.
        monitorInfo.traceId = request.header("traceId")
        // Covers the headers only; requestBodyEnd overwrites it, so for a request with a body it
        // spans both headers and body.
        monitorInfo.sendRequestCost = now() - requestStartTime
        monitorInfo.stepCode = HttpEventStep.requestHeadersEnd
    }

    override fun requestBodyStart(call: Call) {
        monitorInfo.stepCode = HttpEventStep.requestBodyStart
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        monitorInfo.requestByteCount = byteCount
        monitorInfo.sendRequestCost = now() - requestStartTime
        monitorInfo.stepCode = HttpEventStep.requestBodyEnd
    }

    override fun requestFailed(call: Call, ioe: IOException) {
        failed(HttpEventStep.requestFailed, ioe)
    }

    override fun responseHeadersStart(call: Call) {
        responseStartTime = now()
        monitorInfo.stepCode = HttpEventStep.responseHeadersStart
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        monitorInfo.responseCode = response.code
        response.headers.forEach { (name, value) -> monitorInfo.responseHeaders[name] = value }
        monitorInfo.stepCode = HttpEventStep.responseHeadersEnd
    }

    override fun responseBodyStart(call: Call) {
        monitorInfo.stepCode = HttpEventStep.responseBodyStart
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        monitorInfo.responseByteCount = byteCount
        // Measured from responseHeadersStart, so it includes the wait for the response headers as
        // well as the body read.
        monitorInfo.responseCost = now() - responseStartTime
        monitorInfo.stepCode = HttpEventStep.responseBodyEnd
    }

    override fun responseFailed(call: Call, ioe: IOException) {
        failed(HttpEventStep.responseFailed, ioe)
    }

    /**
     * Acquiring and releasing a connection move only stepCode; nothing is timed.
     */
    override fun connectionAcquired(call: Call, connection: Connection) {
        monitorInfo.stepCode = HttpEventStep.connectionAcquired
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        monitorInfo.stepCode = HttpEventStep.connectionReleased
    }

    override fun callEnd(call: Call) {
        monitorInfo.totalCost = now() - callStartTime
        monitorInfo.stepCode = HttpEventStep.callEnd
        PosLogger.log(LogConst.NET, monitorInfo.toString())
    }

    override fun callFailed(call: Call, ioe: IOException) {
        monitorInfo.totalCost = now() - callStartTime
        // Records the failure first, so errorCode takes the step that was running before stepCode
        // becomes callFailed.
        failed(HttpEventStep.callFailed, ioe)
        PosLogger.log(LogConst.NET, monitorInfo.toString(), PosLogger.LogLevel.ERROR)
    }

    private fun failed(step: HttpEventStep, ioe: IOException) {
        // The first failure keeps its code: a call that fails after a request failure still
        // reports the step the request failed in.
        if (monitorInfo.errorMsg == null) {
            // e.g. a read failing at responseHeadersStart stores that step's code, and stepCode
            // moves to responseFailed; the callFailed that follows keeps this errorCode.
            monitorInfo.errorCode = monitorInfo.stepCode.code
            monitorInfo.errorMsg = ioe.toString()
        }
        monitorInfo.stepCode = step
    }
}
