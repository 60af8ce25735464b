/*
 * Writes the settlement report header into a Div. Store name and title go in as h2 lines, then
 * come work date and business type paragraphs, and a split line closes the header. The store name
 * comes from CoreDataStore.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.CoreDataStore
import com.weltanix.lib_core.print.tag.Div
import com.weltanix.lib_core.print.util.h2
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_core.print.util.split

internal class SettleHeaderSection(
    private val context: CoreDataStore,
    private val oldWorkDate: String,
) : (Div) -> Unit {
    override fun invoke(div: Div) {
        with(div) {
            h2 { StoreNameLine(context)() }
            h2 { SettleTitleText() }
            p { WorkDateLine(oldWorkDate)() }
            p { BusinessTypeLine() }
            split()
        }
    }
}
