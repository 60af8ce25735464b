/*
 * Holds a verify token, certificate number and paid quantity for one consumption.
 */
package com.weltanix.lib_data.remote.entity

data class ConsumeDetail(val verifyToken: String, val payQuantity: Int, val certificateNo: String)
