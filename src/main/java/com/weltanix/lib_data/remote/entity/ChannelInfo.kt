/*
 * Pairs a bill source with a status that defaults to 1 when omitted.
 */
package com.weltanix.lib_data.remote.entity

data class ChannelInfo(val billSource: String, val status: Int = 1)
