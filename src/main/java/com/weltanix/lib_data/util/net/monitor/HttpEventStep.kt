/*
 * Lists the steps of a network call's lifecycle, each pairing a name string equal to its constant
 * name with an integer code.
 */
package com.weltanix.lib_data.util.net.monitor

enum class HttpEventStep(val value: String, val code: Int) {
    /**
     * Codes are not unique: begin alone is -1 and many steps share 0, so a code cannot be mapped
     * back to a single step.
     */
    begin("begin", -1),
    dnsStart("dnsStart", 0),
    dnsEnd("dnsEnd", 0),
    connectStart("connectStart", 1),
    connectEnd("connectEnd", 1),
    secureConnectStart("secureConnectStart", 2),
    secureConnectEnd("secureConnectEnd", 9),
    connectionAcquired("connectionAcquired", 3),
    connectionReleased("connectionReleased", 0),
    connectFailed("connectFailed", 0),
    requestHeadersStart("requestHeadersStart", 4),
    requestHeadersEnd("requestHeadersEnd", 0),
    responseHeadersStart("responseHeadersStart", 5),
    responseHeadersEnd("responseHeadersEnd", 0),
    requestBodyStart("requestBodyStart", 6),
    requestBodyEnd("requestBodyEnd", 0),
    responseBodyStart("responseBodyStart", 7),
    responseBodyEnd("responseBodyEnd", 0),
    callStart("callStart", 8),
    callFailed("callFailed", 0),
    callEnd("callEnd", 0),
    requestFailed("requestFailed", 0),
    responseFailed("responseFailed", 0);
}
