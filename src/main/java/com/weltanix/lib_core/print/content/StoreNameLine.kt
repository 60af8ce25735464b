/*
 * Reads the store's orgName from the CoreDataStore basic data each time it is invoked.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.CoreDataStore

internal class StoreNameLine(private val context: CoreDataStore) : () -> String {
    override fun invoke(): String = context.basicData.store().orgName
}
