package com.weltanix.lib_core.model.user

import java.math.BigDecimal

/**
 * description: 用户实体类
 */
data class UserModel(
    //操作用户昵称
    var userName: String = "",
    var accountId: String = "0",        //登陆人的id
    var token: String = "",//token
    var groupLoginName: String = "",    //组织登录名称
    var singleMaxFreeAmount: BigDecimal = BigDecimal("-1"),// 单品最大免单金额
    var wholeOrderMaxDiscount: BigDecimal = BigDecimal("-1"), // 整单最大折扣率
    var singleItemMaxDiscount: BigDecimal = BigDecimal("-1"), // 单品最大折扣率
    var loginUserName: String = "",        //登录用户号
    var loginPassWord: String = "", //登录密码
    var loginTime: Long = 0L,
    //是否是短账号登录
    val isShortAccount: String = "0",
    var openClasses: Boolean = false,//是否开班了
    var pettyCash: String? = null//备用金
)
