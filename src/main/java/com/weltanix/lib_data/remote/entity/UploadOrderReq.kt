package com.weltanix.lib_data.remote.entity

/**
 * 上传订单信息
 */
data class UploadOrderReq(
    var groupId: Long = 0,
    var groupName: String = "",
    var orgId: Long = 0,
    var orgName: String = "",
    var brandId: Long = 0,
    var brandName: String = "",
    var userId: String = "",
    var userName: String = "",
    var orderNo: String = "",
    var changeAmount: Double,
    var overAmount: Double,
    var orderDiscountAmount: Double,
    var payDiscountAmount: Double,
    var actualReceiptAmount: Double,
    var pointAmount: Double,
    var orderStatus: Int = 105,
    var orderType: Int = 6,
    var orderTags: Int = 1,
    var orderSource: String = "zy",
    var businessType: Int = 3,
    var platformType: String,
    var orderRemark: String = "",
    /**
     * 分组备注
     */
    var groupRemark: String = "",
    /**
     * 操作人id
     */
    var operatorId: String = "0",
    /**
     * 操作人姓名
     */
    var operatorName: String = "",
    /**
     * 创建人
     */
    var orderCreateBy: String = "",
    /**
     * 创建时间
     */
    var orderCreateTime: Long = 0,
    /**
     * 结账人
     */
    var checkoutBy: String = "",
    /**
     * 结账时间
     */
    var checkoutTime: Long = 0,
    /**
     * 选择开始时间
     */
    var chooseStartTime: Long = 0,
    /**
     * 选择结束时间
     */
    var chooseEndTime: Long = 0,
    /**
     * 终端类型
     */
    var clientType: Int = 2,
    var deviceName: String = "",
    /**
     * 设备IP
     */
    var clientIp: String = "",
    /**
     * 工作日期
     */
    var workDate: String = "0",
    /**
     * 取餐码
     */
    var pickupCode: String = "0",
    /**
     * 订单流水号
     */
    var serialNo: String = "0",
    var tableBrand: String = "",
    /**
     * 用餐人数
     */
    var dinnersNumber: Int = 0,
    /**
     * 用户手机号
     */
    var orderMobile: String = "",
    /**
     * 用户名
     */
    var memberName: String = "",
    /**
     * 用户等级
     */
    var cardLevelName: String = "",
    /**
     * 用户会员卡号
     */
    var cardNo: String = "",
    /**
     * 用户会员卡id
     */
    var cardId: String = "0",
    /**
     * 用户id
     */
    var customerId: String = "",
    val goodsTotalQty: Double,
    var goodsTotalPackage: Int = 0,
    val orderTotalAmount: Double,
    val actualPayAmount: Double,
    var detailList: List<UploadOrderGoodsReq> = arrayListOf(),
    var payList: List<UploadOrderSubjectReq> = arrayListOf(),
    val isPay: Int = 1,
    val callNumberSwitch: String = "0",
    val shiftStatus: String = "0",
)
