/*
 * Saves a side dish update time into tagUpdateTime of the persisted update info unless it is "0",
 * returning it unchanged.
 */
package com.weltanix.pos.repo

import com.weltanix.pos.util.MMKVUtil

internal object SideDishUpdateTimeHandler : (String) -> String {
    override fun invoke(value: String): String {
        if (value != "0")
            MMKVUtil.updateBasicInfo = MMKVUtil.updateBasicInfo.apply {
                tagUpdateTime = value
            }
        return value
    }
}
