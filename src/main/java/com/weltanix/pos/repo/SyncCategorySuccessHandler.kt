/*
 * Records a successful category sync. A returned update time other than "0" is saved as
 * catUpdateTime in the stored update info, and the success counter is raised by one in every case.
 */
package com.weltanix.pos.repo

import com.weltanix.pos.util.MMKVUtil
import java.util.concurrent.atomic.AtomicInteger

internal class SyncCategorySuccessHandler(
    private val successCount: AtomicInteger
) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value != "0") {
            MMKVUtil.updateBasicInfo = 
                MMKVUtil.updateBasicInfo.apply {
                    catUpdateTime = value
                }
            
        }
        successCount.set(successCount.get() + 1)
    }
}
