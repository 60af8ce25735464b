/*
 * Stores a returned combination update time in the cached update info, skipping the value "0".
 */
package com.weltanix.pos.repo

import com.weltanix.pos.util.MMKVUtil

object SyncCombinationBasicSuccess : (String) -> String {
    override fun invoke(value: String): String {
        // The mutated object is assigned back, so the MMKVUtil setter gets the change.
        if (value != "0") MMKVUtil.updateBasicInfo = MMKVUtil.updateBasicInfo.apply { combinationUpdateTime = value }
        return value
    }
}
