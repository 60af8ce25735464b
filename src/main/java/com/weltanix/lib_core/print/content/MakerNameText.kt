/*
 * Prefixes a fixed label to the user name held in the CoreDataStore basic data.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_core.CoreDataStore

internal class MakerNameText(private val context: CoreDataStore) : () -> String {
    override fun invoke(): String = "制单人：" + context.basicData.user().userName
}
