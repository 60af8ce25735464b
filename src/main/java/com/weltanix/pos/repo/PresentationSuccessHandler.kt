/*
 * Persists a successful presentation response in MMKVUtil.presentationInfo and returns the same
 * response.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.PresentationResp
import com.weltanix.pos.util.MMKVUtil

internal object PresentationSuccessHandler : (PresentationResp) -> PresentationResp {
    override fun invoke(resp: PresentationResp): PresentationResp {
        MMKVUtil.presentationInfo = resp
        return resp
    }
}
