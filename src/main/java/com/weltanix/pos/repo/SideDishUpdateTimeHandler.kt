package com.weltanix.pos.repo

import com.weltanix.pos.util.MMKVUtil

internal object SideDishUpdateTimeHandler : (String) -> String {
    override fun invoke(it: String): String {
        // A "0" value is skipped so the previous tag update time remains.
        if (it != "0")
            MMKVUtil.updateBasicInfo = MMKVUtil.updateBasicInfo.apply {
                tagUpdateTime = it
            }
        return it
    }
}
