package com.weltanix.lib_data.db.local_eneity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 订单实体
 * @property orderNo 订单编号
 * @property groupId 集团id
 * @property groupName 集团名称
 * @property orgId 门店id
 * @property orgName 门店名称
 * @property brandId 品牌Id
 * @property brandName 品牌名称
 * @property goodsTotalQty 商品总数量
 * @property goodsTotalPackage 商品总扎数
 * @property orderTotalAmount 订单总金额
 * @property actualPayAmount 实付金额
 * @property changeAmount 找零金额
 * @property overAmount 溢收金额
 * @property orderDiscountAmount 订单优惠金额
 * @property payDiscountAmount 支付优惠金额
 * @property actualReceiptAmount 实收金额
 * @property pointAmount 返点金额
 * @property orderStatus 订单状态 1待支付 2已支付  3已取消 4 已退款
 * @property orderType 订单类型 1堂食 2外带 3外卖 4预定 5扫码点餐
 * @property orderSource 订单来源(为空是扫码点餐)
 * @property orderTags 行业属性
 * @property businessType 业务类型(0 传统零售 1中餐 2快餐 3美食广场 4烘焙 5咖啡奶茶)
 * @property orderRemark 订单备注
 * @property groupRemark 组合备注
 * @property operatorId 操作员id
 * @property operatorName 操作员名称
 * @property orderCreateBy 订单创建人名称
 * @property orderCreateTime 订单创建时间
 * @property checkoutBy 收银人名称
 * @property checkoutTime 收银时间
 * @property clientType 设备类型(0未知 1 安卓 2 mac 3 win)
 * @property deviceName 设备名称
 * @property clientIp 设备唯一标识
 * @property workdate 排班日期
 * @property pickupCode 取餐号
 * @property tableBrand 餐桌名称
 * @property dinnersNumber 就餐人数
 * @property orderMobile 外卖收货手机号
 * @property memberName 会员名称
 * @property cardNo 实体会员卡号或者二维码会员卡号
 * @property uploadState 上传状态(0 未上传 1 上传成功 2 上传失败)
 * @property uploadTime 上传时间
 * @property hangUpTime 挂单时间
 * @property platformType 第三方外卖对接(饿了么 eleme 美团 meituan)
 * @property userId 运营账号userId
 * @property userName 运营账号名称
 * @property serialNo 流水号
 * @property localType 单据来源 1扫码点餐 2美团 3大众点评 4扫码点餐 5扫码点餐 6百度外卖 7点我吧 8扫码点餐 9抖音 10饿了么  12美团闪购 13京东秒送
 */

@Entity(tableName = "Order")
@Keep
data class Order (
    /**
     * 订单编号
     */
    @PrimaryKey(autoGenerate = false)
    var orderNo: String,
    /**
     * 集团id
     */
    var groupId: Long,
    /**
     * 集团名称
     */
    var groupName: String,
    /**
     * 门店id
     */
    var orgId: Long,
    /**
     * 门店名称
     */
    var orgName: String,
    /**
     * 品牌Id
     */
    var brandId: Long,
    /**
     * 品牌名称
     */
    var brandName: String,
    /**
     * 商品总数量
     */
    var goodsTotalQty: Double,
    /**
     * 商品总扎数
     */
    var goodsTotalPackage: Int,
    /**
     * 订单总金额
     */
    var orderTotalAmount: Double,
    /**
     * 实付金额
     */
    var actualPayAmount: Double,
    /**
     * 找零金额
     */
    var changeAmount: Double,
    /**
     * 溢收金额
     */
    var overAmount: Double,
    /**
     * 订单优惠金额
     */
    var orderDiscountAmount: Double,
    /**
     * 支付优惠金额
     */
    var payDiscountAmount: Double,
    /**
     * 实收金额
     */
    var actualReceiptAmount: Double,
    /**
     * 返点金额
     */
    var pointAmount: Double,
    /**
     * 订单状态 1待支付 2已支付  3已取消 4 已退款
     */
    var orderStatus: Int,
    /**
     * 订单类型 1堂食 2外带 3外卖 4预定 5扫码点餐
     */
    var orderType: Int,
    /**
     * 订单来源(为空是扫码点餐)
     */
    var orderSource: String,
    /**
     * 行业属性
     */
    var orderTags: Int,
    /**
     * 业务类型(0 传统零售 1中餐 2快餐 3美食广场 4烘焙 5咖啡奶茶)
     */
    var businessType: Int,
    /**
     * 订单备注
     */
    var orderRemark: String,
    /**
     * 组合备注
     */
    var groupRemark: String,
    /**
     * 操作员id
     */
    var operatorId: String,
    /**
     * 操作员名称
     */
    var operatorName: String,
    /**
     * 订单创建人名称
     */
    var orderCreateBy: String,
    /**
     * 订单创建时间
     */
    var orderCreateTime: Long,
    /**
     * 收银人名称
     */
    var checkoutBy: String,
    /**
     * 收银时间
     */
    var checkoutTime: Long,
    /**
     * 选号开始时间
     */
    var chooseStartTime: Long,
    /**
     * 选号结束时间
     */
    var chooseEndTime: Long,
    /**
     * 设备类型(0未知 1 安卓 2 mac 3 win)
     */
    var clientType: Int,
    /**
     * 设备名称
     */
    var deviceName: String,
    /**
     * 设备唯一标识
     */
    var clientIp: String,
    /**
     * 排班日期
     */
    var workdate: String,
    /**
     * 取餐号
     */
    var pickupCode: String,
    /**
     * 餐桌名称
     */
    var tableBrand: String,
    /**
     * 就餐人数
     */
    var dinnersNumber: Int,
    /**
     * 外卖收货手机号
     */
    var orderMobile: String,
    /**
     * 会员名称
     */
    var memberName: String,
    /**
     * 实体会员卡号或者二维码会员卡号
     */
    var cardNo: String,
    /**
     * 虚拟会员卡id
     */
    var cardId: String,
    /**
     * 会员id
     */
    var customerId: String,
    /**
     * 会员卡等级
     */
    var cardLevelName: String = "",

    /**
     * 上传状态(0 未上传 1 上传成功 2 上传失败)
     */
    var uploadState: Int,
    /**
     *  上传时间
     */
    var uploadTime: String,
    /**
     * 挂单时间
     */
    var hangUpTime: Long,

    /**
     * 第三方外卖对接
     */
    var platformType: String,

    /**
     * 运营账号userId
     */
    var userId: String,

    /**
     * 运营账号名称
     */
    var userName: String,
    /**
     * 流水号
     */
    var serialNo: Int,
    /**
     * 整单抹零
     */
    var wipeZeroAmount: Double,

    /**
     * 清台是否自动叫号(1 开 )
     */
    val callNumberSwitch: String,

    /**
     * 当班状态，0表示白班，1表示夜班
     */
    val shiftStatus: String,

    /**
     * 单据来源 1=扫码点餐 2=美团 3=大众点评 4=扫码点餐  5=扫码点餐  6=百度外卖 7=点我吧 8=扫码点餐 9=抖音  10=饿了么  12=美团闪购 13=京东秒送
     */
    var localType: Int,

    var  deliveryNumber:String,  //  闪购订单用

    var isRepair: Boolean,// 是否补单操作进来的

)
