/*
 * Records a returned goods update time unless it is "0", then increments the shared success
 * counter, which happens in either case.
 */
package com.weltanix.pos.repo

import com.weltanix.pos.util.MMKVUtil
import java.util.concurrent.atomic.AtomicInteger

class SyncGoodAndCombinationSuccess(private val successCount: AtomicInteger) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value != "0") MMKVUtil.updateBasicInfo = MMKVUtil.updateBasicInfo.apply { goodsUpdateTime = value }
        successCount.set(successCount.get() + 1)
    }
}
