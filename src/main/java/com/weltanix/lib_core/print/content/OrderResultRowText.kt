/*
 * Renders a template row's own content through convertString, as a shared function object with no
 * state of its own.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.print.TemplateRow
import com.weltanix.lib_core.print.util.convertString

internal object OrderResultRowText : (TemplateRow) -> CharSequence {

    override fun invoke(row: TemplateRow): CharSequence {
        return convertString(row, row.content)
    }
}
