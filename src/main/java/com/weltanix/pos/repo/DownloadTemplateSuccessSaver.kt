/*
 * Stores downloaded template text in TemplateCache under its key and returns the same text
 * unchanged.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_core.util.TemplateCache

internal class DownloadTemplateSuccessSaver(
    private val key: String
) : (String) -> String {
    override fun invoke(value: String): String = value.also {
        TemplateCache.setTemplate(key, it)
    }
}
