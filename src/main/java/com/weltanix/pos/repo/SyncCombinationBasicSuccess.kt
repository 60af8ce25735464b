package com.weltanix.pos.repo

import com.weltanix.pos.util.MMKVUtil

object SyncCombinationBasicSuccess : (String) -> String {
    override fun invoke(p1: String): String {
        // A time of "0" leaves the stored combination update time unchanged.
        if (p1 != "0") MMKVUtil.updateBasicInfo = MMKVUtil.updateBasicInfo.apply { combinationUpdateTime = p1 }
        return p1
    }
}
