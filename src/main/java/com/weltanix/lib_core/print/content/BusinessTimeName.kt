/*
 * Gives one period's name for the first cell, or empty text when null.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_data.remote.entity.BusinessTime

internal class BusinessTimeName(private val business: BusinessTime): () -> String {
    override fun invoke(): String = business.timeName.orEmpty()
}
