/*
 * Response with the calculated and optional promotion lists, the resulting order, and a check code
 * with its failure reason.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class PromotionResp(
    var calrResults: List<ExecutePromotion>?,
    var optionResults: List<ExecutePromotion>?,
    var order: PromotionOrderResp,
    var checkResult: Int,//促销校验结果码
    var failReason: String,//校验未通过的具体原因
) : BaseResp()
