package com.weltanix.lib_data.remote.entity

//预验券传参
data class CouponPreVerifyReq(
    val groupId:String,//商户id	string
    val orgId:String,//机构id	string
    val voucherCode:String,//券码
    val deviceInfo:String,//设备唯一ID
    val clientType:Int = 2,//客户端类型 1-POS 2-APP
    val deviceName:String,//设备名称
    val operatorId:String,//操作员id
    val operatorName:String,//操作员姓名
    val orderDetails:List<CouponVerifyGoods>,
    val isPreVerification:Int = 1,//表示是验券操作。传1
    val isRelated: String = "1",//无论选择商品与否都需要传1
)
