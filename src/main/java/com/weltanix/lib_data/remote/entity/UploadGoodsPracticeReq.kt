package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

//做法属性
data class UploadGoodsPracticeReq(
    var practiceItemId: String,
    var practiceItemName: String,
    var increaseAmount: BigDecimal,
    var practiceId: String,
    var practiceName: String

)
