package com.weltanix.pos.repo

import com.weltanix.pos.util.MMKVUtil
import java.util.concurrent.atomic.AtomicInteger

class SyncGoodAndCombinationSuccess(private val successCount: AtomicInteger) : (String) -> Unit {
    override fun invoke(p1: String) {
        // A time of "0" leaves goodsUpdateTime unchanged but still counts as success.
        if (p1 != "0") MMKVUtil.updateBasicInfo = MMKVUtil.updateBasicInfo.apply { goodsUpdateTime = p1 }
        successCount.set(successCount.get() + 1)
    }
}
