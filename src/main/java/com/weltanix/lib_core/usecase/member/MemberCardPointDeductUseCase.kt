/*
 * Asks the shop center auth service how member card points apply to a purchase. It merges the
 * store's groupId, card fields from MemberCardInfo, and the caller's point balance and consume
 * amount into one request. It returns the service response unchanged, with no checkSuccess step.
 */
package com.weltanix.lib_core.usecase.member

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.map
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.MemberCardPointDeductReq
import com.weltanix.lib_data.remote.entity.MemberCardPointDeductResp
import javax.inject.Inject

/**
 * 会员卡积分抵扣
 */
class MemberCardPointDeductUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<MemberCardPointDeductParams, MemberCardPointDeductResp>(server) {

    override suspend fun run(params: MemberCardPointDeductParams): Either<Failure, MemberCardPointDeductResp> {
        // Arguments follow the MemberCardPointDeductReq constructor order. A null birthday is
        // replaced by an empty string, so that request field is never null.
        val req = MemberCardPointDeductReq(
            server.basicData.store().groupId,
            params.memberCardInfo.cardSchemeId,
            params.memberCardInfo.cardLevelId,
            params.memberCardInfo.birthday ?: "",
            params.memberCardInfo.birthdayType,
            params.pointBalance,
            params.consumeAmount,
            params.memberCardInfo.cardId,
        )
        // map { it } passes the response through as is, so the caller sees the same object the
        // call produced.
        return server.remoteCenterDataStore.shopCenterAuthService
            .memberPointDeduct(req).call().map { it }
    }
}
