/*
 * Wraps a single order upload request under the posOrderAddDto property.
 */
package com.weltanix.lib_data.remote.entity

data class UploadOrderParams(val posOrderAddDto:UploadOrderReq)
