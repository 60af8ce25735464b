package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

//会员交易流水接口返回的表格数据
data class MemberTradeDataVo (
         val transTypeStr : String?,
         val transOrderNo : String?,
         val transTime : String?,
         val createBy : String?,
         val cardNo : String?,
         val customerName : String?,
         val customerPhone : String?,
         val transAmount : BigDecimal?,
         val transMoneyAmount : BigDecimal?,
         val transGiveAmount : BigDecimal?,
         val transAfterTotalBalance : BigDecimal?,
         val transAfterPoint : String?,
         val transRemark : String?
        )
