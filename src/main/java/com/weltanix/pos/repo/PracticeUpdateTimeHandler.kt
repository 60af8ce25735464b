/*
 * Saves a returned practice update time into the persisted update info, skipping the value "0",
 * and passes the value through unchanged.
 */
package com.weltanix.pos.repo

import com.weltanix.pos.util.MMKVUtil

internal object PracticeUpdateTimeHandler : (String) -> String {
    override fun invoke(value: String): String {
        if (value != "0")
            MMKVUtil.updateBasicInfo = MMKVUtil.updateBasicInfo.apply {
                practiceUpdateTime = value
            }
        return value
    }
}
