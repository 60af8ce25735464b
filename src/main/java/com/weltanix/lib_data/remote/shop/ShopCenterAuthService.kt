/*
 * Declares the HTTP API the POS client uses to reach its back-end: device registration and
 * heartbeat, login, syncing of goods, printers and templates, orders and pickup calls, shift
 * handover and daily settlement, and payment by bank code, member card, gift card and third-party
 * coupon. Every method is a POST whose single @Body argument is serialized by the Retrofit
 * converter. Each method returns an unstarted Call that the caller must execute or enqueue. The
 * interface keeps no state and enforces no call order. Flows such as pay, then query the result,
 * then cancel for scan payments, member-card consumption and coupons are kept by the callers and
 * the server.
 */
package com.weltanix.lib_data.remote.shop

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_data.remote.entity.BackOutCouponVerifyReq
import com.weltanix.lib_data.remote.entity.BusinessDictReq
import com.weltanix.lib_data.remote.entity.BusinessDictResp
import com.weltanix.lib_data.remote.entity.CancelMemberCardConsumeReq
import com.weltanix.lib_data.remote.entity.CancelScanPaymentReq
import com.weltanix.lib_data.remote.entity.ChangePasswordReq
import com.weltanix.lib_data.remote.entity.CheckVersionReq
import com.weltanix.lib_data.remote.entity.CheckVersionResp
import com.weltanix.lib_data.remote.entity.CloudPrintReq
import com.weltanix.lib_data.remote.entity.CouponPreVerifyReq
import com.weltanix.lib_data.remote.entity.CouponPreVerifyResp
import com.weltanix.lib_data.remote.entity.CouponVerifyReq
import com.weltanix.lib_data.remote.entity.CouponVerifyResp
import com.weltanix.lib_data.remote.entity.CustomerScanPaymentResp
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_data.remote.entity.GetAccountAuthResp
import com.weltanix.lib_data.remote.entity.GetMemberConsumeSecurityReq
import com.weltanix.lib_data.remote.entity.GetShopPickUpCodeReq
import com.weltanix.lib_data.remote.entity.GetShopPickUpCodeResp
import com.weltanix.lib_data.remote.entity.GiftCardPayReq
import com.weltanix.lib_data.remote.entity.GiftCardPayResp
import com.weltanix.lib_data.remote.entity.HeartDetectResp
import com.weltanix.lib_data.remote.entity.MemberCardConsumeQueryReq
import com.weltanix.lib_data.remote.entity.MemberCardConsumeReq
import com.weltanix.lib_data.remote.entity.MemberCardConsumeResp
import com.weltanix.lib_data.remote.entity.MemberCardPointDeductReq
import com.weltanix.lib_data.remote.entity.MemberCardPointDeductResp
import com.weltanix.lib_data.remote.entity.OrgBusinessParamReq
import com.weltanix.lib_data.remote.entity.OrgBusinessParamsResp
import com.weltanix.lib_data.remote.entity.PettyCashReq
import com.weltanix.lib_data.remote.entity.PosLoginReq
import com.weltanix.lib_data.remote.entity.PosLoginResp
import com.weltanix.lib_data.remote.entity.PresentationResp
import com.weltanix.lib_data.remote.entity.PromotionReq
import com.weltanix.lib_data.remote.entity.PromotionResp
import com.weltanix.lib_data.remote.entity.QueryCallListReq
import com.weltanix.lib_data.remote.entity.QueryCallListResp
import com.weltanix.lib_data.remote.entity.QueryCouponVerifyResultReq
import com.weltanix.lib_data.remote.entity.QueryDailySettleResp
import com.weltanix.lib_data.remote.entity.QueryDeviceRegisterReq
import com.weltanix.lib_data.remote.entity.QueryGiftCardReq
import com.weltanix.lib_data.remote.entity.QueryGiftCardResp
import com.weltanix.lib_data.remote.entity.QueryMealTimeSlotResp
import com.weltanix.lib_data.remote.entity.QueryMemberCardReq
import com.weltanix.lib_data.remote.entity.QueryMemberCardResp
import com.weltanix.lib_data.remote.entity.QueryOemResp
import com.weltanix.lib_data.remote.entity.QueryOrderDetailResp
import com.weltanix.lib_data.remote.entity.QueryPettyCashResp
import com.weltanix.lib_data.remote.entity.QueryShiftRecordReq
import com.weltanix.lib_data.remote.entity.QueryShiftRecordResp
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryReq
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp
import com.weltanix.lib_data.remote.entity.QueryShopClerkResp
import com.weltanix.lib_data.remote.entity.QuerySoldOutListResp
import com.weltanix.lib_data.remote.entity.QueryTableNoListResp
import com.weltanix.lib_data.remote.entity.QueryTempAccountAuthResp
import com.weltanix.lib_data.remote.entity.QueryTemplateInfoResp
import com.weltanix.lib_data.remote.entity.RegisterDeviceReq
import com.weltanix.lib_data.remote.entity.ScanPaymentQueryReq
import com.weltanix.lib_data.remote.entity.ScanPaymentReq
import com.weltanix.lib_data.remote.entity.ScanPaymentResp
import com.weltanix.lib_data.remote.entity.ShiftClassesReq
import com.weltanix.lib_data.remote.entity.SoldOutOccupyReq
import com.weltanix.lib_data.remote.entity.SoldOutOccupyResp
import com.weltanix.lib_data.remote.entity.StoreModel
import com.weltanix.lib_data.remote.entity.SyncBasicCategoryReq
import com.weltanix.lib_data.remote.entity.SyncBasicCombinationReq
import com.weltanix.lib_data.remote.entity.SyncBasicGoodReq
import com.weltanix.lib_data.remote.entity.SyncBasicPracticeReq
import com.weltanix.lib_data.remote.entity.SyncBasicUpdateTimeReq
import com.weltanix.lib_data.remote.entity.SyncBasicUpdateTimeResp
import com.weltanix.lib_data.remote.entity.SyncCombinationResp
import com.weltanix.lib_data.remote.entity.SyncControlTemplateReq
import com.weltanix.lib_data.remote.entity.SyncControlTemplateResp
import com.weltanix.lib_data.remote.entity.SyncGoodCategoryResp
import com.weltanix.lib_data.remote.entity.SyncGoodResp
import com.weltanix.lib_data.remote.entity.SyncPracticeResp
import com.weltanix.lib_data.remote.entity.SyncPrintTemplateResp
import com.weltanix.lib_data.remote.entity.SyncPrinterResp
import com.weltanix.lib_data.remote.entity.SyncShopPracticeResp
import com.weltanix.lib_data.remote.entity.SyncSideDishResp
import com.weltanix.lib_data.remote.entity.SyncSubjectReq
import com.weltanix.lib_data.remote.entity.SyncSubjectResp
import com.weltanix.lib_data.remote.entity.SyncVoiceResp
import com.weltanix.lib_data.remote.entity.UploadOrderParams
import com.weltanix.lib_data.remote.entity.VerifyMemberCouponReq

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Without this annotation, Kotlin would show a parameter such as Map<String, Any> to Java
 * reflection as Map<String, ? extends Object>, and Retrofit would pass that wildcard type on to
 * its converter; suppressing wildcards gives the converter the exact generic type of each body.
 * Because every path starts with a slash, Retrofit resolves it against the host of the base URL
 * and drops any path segment the base URL carries. A Call may be run only once, so a retry, for
 * example of a payment result query, needs clone() or a fresh call to the method.
 */
@JvmSuppressWildcards
interface ShopCenterAuthService {
    //设备注册
    @POST("/pos/posmc/device/register")
    fun registerDevice(@Body req: RegisterDeviceReq): Call<StoreModel>

    //查询设备注册信息
    @POST("/pos/posmc/device/get")
    fun queryRegisterDevice(@Body req: QueryDeviceRegisterReq): Call<StoreModel>

    //修改门店状态
    @POST("/pos/posmc/device/updateTakeOutState")
    fun updateTakeOutStatus(@Body req: Map<String, Any>): Call<BaseResp>

    //POS登录
    @POST("/pos/passport/posShortLogin")
    fun logPos(@Body req: PosLoginReq): Call<PosLoginResp>

    //同步打印模版
    @POST("/layoutSet/layout/queryLayoutAddress")
    fun syncPrintTemplate(@Body req: Map<String, Any>): Call<SyncPrintTemplateResp>

    //同步打印机
    @POST("/pos/posmc/printSetting/printList")
    fun syncPrinter(@Body req: Map<String, Any>): Call<SyncPrinterResp>

    //同步声音
    @POST("/pos/screen/voice/downloadVoice")
    fun syncVoice(@Body req: HashMap<String, String>): Call<SyncVoiceResp>

    //同步主体
    @POST("/pos/resource/subject/listByCategory")
    fun syncSubjectList(@Body req: SyncSubjectReq): Call<SyncSubjectResp>

    //同步销售类目
    @POST("/pos/basic/cat/queryOrgCat4Pos")
    fun syncCategoryList(@Body req: SyncBasicCategoryReq): Call<SyncGoodCategoryResp>

    //同步基础信息更新
    @POST("/pos/basic/orgGoods/queryOrgBaseUpdateInfo")
    fun queryOrgBasicUpdateInfo(@Body req: SyncBasicUpdateTimeReq): Call<SyncBasicUpdateTimeResp>

    //同步控制模版
    @POST("/pos/posmc/setting/btn/get")
    fun syncControlTemplate(@Body req: SyncControlTemplateReq): Call<SyncControlTemplateResp>

    //银行码支付
    @POST("/trade/pay/bsc")
    fun scanPayment(@Body req: ScanPaymentReq): Call<ScanPaymentResp>

    //银行码支付-结果查询
    @POST("/trade/pay/query")
    fun scanPaymentQuery(@Body req: ScanPaymentQueryReq): Call<ScanPaymentResp>

    //银行码支付-撤销
    @POST("/trade/pay/cancel")
    fun cancelScanPayment(@Body req: CancelScanPaymentReq): Call<BaseResp>

    //会员卡消费
    @POST("/trade/pay/member/cardConsume")
    fun memberCardConsume(@Body req: MemberCardConsumeReq): Call<MemberCardConsumeResp>

    //会员卡消费-结果查询
    @POST("/trade/pay/member/queryPayResultByTransPayNo")
    fun memberCardConsumeQuery(@Body req: MemberCardConsumeQueryReq): Call<MemberCardConsumeResp>

    //会员卡消费-撤销
    @POST("/trade/pay/member/cardConsumeRollback")
    fun memberCancelConsume(@Body req: CancelMemberCardConsumeReq): Call<BaseResp>

    //会员卡抵扣积分计算
    @POST("/pos/scrm/member/cardpoint/calrPointDeductAmount")
    fun memberPointDeduct(@Body req: MemberCardPointDeductReq): Call<MemberCardPointDeductResp>

    //查询小票模板
    @POST("/pos/scrm/member/auth/queryTemplateInfo")
    fun queryTemplateInfo(@Body req: HashMap<String, String>): Call<QueryTemplateInfoResp>

    //查询会员可用卡
    @POST("/pos/scrm/member/card/customer/queryCustomerAvailableCards")
    fun queryMemberCard(@Body req: QueryMemberCardReq): Call<QueryMemberCardResp>

    //获取临时权限码
    @POST("/pos/passport/getAccountAuthInfo")
    fun getAccountAuth(@Body req: Map<String, Any>): Call<GetAccountAuthResp>

    //云打印机下单
    @POST("/print/order")
    fun cloudPrint(@Body req: CloudPrintReq): Call<BaseResp>

    //同步商品基础信息
    @POST("/pos/basic/orgGoods/queryOrgGoodsByPage")
    fun syncGoods(@Body req: SyncBasicGoodReq): Call<SyncGoodResp>

    //同步套餐
    @POST("/pos/basic/orgGoods/queryOrgCombination")
    fun syncCombination(@Body req: SyncBasicCombinationReq): Call<SyncCombinationResp>

    //同步做法
    @POST("/pos/basic/orgGoods/queryOrgGoodsPracticeAndDetail")
    fun syncPractice(@Body req: SyncBasicPracticeReq): Call<SyncPracticeResp>

    //同步门店做法
    @POST("/pos/basic/orgGoods/queryOrgPracticeInfo")
    fun syncShopPractice(@Body req: SyncBasicPracticeReq): Call<SyncShopPracticeResp>

    //同步商品打包、配菜
    @POST("/pos/basic/orgGoods/queryOrgGoodsTagAndDetail")
    fun syncSideDish(@Body req: HashMap<String, String>): Call<SyncSideDishResp>

    //下单
    @POST("/pos/order/orderUpload")
    fun uploadOrder(@Body req: UploadOrderParams): Call<BaseResp>

    //获取订单详情
    @POST("/pos/order/orderQueryDetail")
    fun queryCallDetail(@Body req: HashMap<String, String>): Call<QueryOrderDetailResp>

    //查询叫号列表
    @POST("/pos/screen/call/listPage")
    fun queryCallList(@Body req: QueryCallListReq): Call<QueryCallListResp>

    //取餐
    @POST("/pos/order/consumer")
    fun pickUpFood(@Body req: HashMap<String, String>): Call<BaseResp>

    //获取优惠活动
    @POST("/pos/scrm/promotion/customer/calr")
    fun promotionCustomer(@Body req: PromotionReq): Call<PromotionResp>

    //叫号
    @POST("/pos/screen/call/call")
    fun callNumber(@Body req: HashMap<String, String>): Call<BaseResp>

    //完成订单（出餐完成）
    @POST("/pos/order/makeCompleteOrder ")
    fun makeCompleteOrder(@Body req: Map<String, String>): Call<BaseResp>

    //交接班记录查询
    @POST("/pos/handover/queryClasses")
    fun queryShiftRecord(@Body req: QueryShiftRecordReq): Call<QueryShiftRecordResp>

    //交接班汇总查询
    @POST("/pos/handover/querySumShift")
    fun queryShiftSummary(@Body req: QueryShiftSummaryReq): Call<QueryShiftSummaryResp>

    //交接班
    @POST("/pos/handover/shiftClasses")
    fun shiftClasses(@Body req: ShiftClassesReq): Call<BaseResp>

    //获取取餐码
    @POST("/pos/number/queryPickupCode")
    fun getShopPickCode(@Body params: GetShopPickUpCodeReq): Call<GetShopPickUpCodeResp>

    //获取业务参数
    @POST("/auth/queryParamGroupByParam")
    fun queryOrgBusinessParams(@Body req: OrgBusinessParamReq): Call<OrgBusinessParamsResp>

    //上传订单容错
    @POST("/pos/order/orderCover")
    fun hotfixOrder(@Body req: UploadOrderParams): Call<BaseResp>

    //今日统计
    @POST("/report/orderBusinessDaily")
    fun queryBusinessDailyReport(@Body req: HashMap<String, String>): Call<DailySalesReportResp>

    //查询所有商品（待售数量–剩余库存）
    @POST("/sc/soldout/setting/querySoldOutSettingList")
    fun querySoldOutList(@Body req: HashMap<String, String>): Call<QuerySoldOutListResp>

    //查询售罄（剩余库存–待售数量）
    @POST("/sc/soldout/soldOutOccupy")
    fun soldOutOccupy(@Body req: SoldOutOccupyReq): Call<SoldOutOccupyResp>

    //查询门店店员
    @POST("/mc/auth/getOneShopAccount")
    fun queryShopClerk(@Body req: HashMap<String, String>): Call<QueryShopClerkResp>

    //查询桌号
    @POST("/mc/auth/getTableNoList")
    fun queryTableNoList(@Body req: Map<String, String>): Call<QueryTableNoListResp>

    //验证账户权限
    @POST("/mc/auth/getAccountHasRight")
    fun queryTempAccountAuth(@Body req: Map<String, String>): Call<QueryTempAccountAuthResp>

    //查询日结
    @POST("/pos/dailySettle/query")
    fun queryDailySettle(@Body req: HashMap<String, String>): Call<QueryDailySettleResp>

    //查询banner表
    @POST("/pos/posmc/org/screen/get")
    fun queryPresentation(@Body req: Map<String, Any>): Call<PresentationResp>

    //日常结算
    @POST("/pos/dailySettle/settle")
    fun dailySettle(@Body req: HashMap<String, String>): Call<BaseResp>

    //查询零用金
    @POST("/pos/pettycash/queryPettyCash")
    fun queryPettyCash(@Body req: HashMap<String, String>): Call<QueryPettyCashResp>

    //更新和新增零用金
    @POST("/pos/pettycash/insertOrUpdatePettyCash")
    fun updatePettyCash(@Body req: PettyCashReq): Call<BaseResp>

    //查询字典表
    @POST("/pos/resource/dictionary/getDictList")
    fun queryBusinessDict(@Body req: BusinessDictReq): Call<BusinessDictResp>

    //发送心跳
    @POST("/pos/posmc/device/ping/new")
    fun heartDetect(@Body req: Map<String, Any>): Call<HeartDetectResp>

    //第三方券预核销
    @POST("/trade/coupon/prepare")
    fun thirdCouponPreVerify(@Body req: CouponPreVerifyReq): Call<CouponPreVerifyResp>

    //第三方券核销
    @POST("/trade/coupon/consume")
    fun thirdCouponVerify(@Body req: CouponVerifyReq): Call<CouponVerifyResp>

    //第三方券查询
    @POST("/trade/coupon/queryCertificate")
    fun queryThirdCouponVerify(@Body req: QueryCouponVerifyResultReq): Call<CouponVerifyResp>

    //第三方券退款
    @POST("/trade/coupon/cancel")
    fun backOutThirdCouponVerify(@Body req: BackOutCouponVerifyReq): Call<BaseResp>

    //礼品卡支付
    @POST("/trade/pay/member/couponConsume")
    fun giftCardConsume(@Body req: GiftCardPayReq): Call<GiftCardPayResp>

    //礼品卡查询
    @POST("/pos/scrm/gift/customer/queryCouponDetailInfo")
    fun queryGiftCard(@Body req: QueryGiftCardReq): Call<QueryGiftCardResp>

    //礼品卡退款
    @POST("/pos/scrm/gift/customer/couponConsumeRollback")
    fun giftCardRefund(@Body req: Map<String, String>): Call<BaseResp>

    //礼品卡核销
    @POST("/pos/scrm/gift/coupon/verifyCoupon")
    fun verifyMemberCoupon(@Body req: VerifyMemberCouponReq): Call<BaseResp>

    //查询Oem
    @POST("/omPlatform/auth/getOem")
    fun queryOem(@Body req: Map<String, String>): Call<QueryOemResp>

    //营销组合券
    @POST("/pos/scrm/promotion/customer/certificateCheck")
    fun couponCertificateCheck(@Body req: PromotionReq): Call<PromotionResp>

    //查询版本
    @POST("/omPlatform/queryPosUpdateUrl")
    fun checkAppVersion(@Body params: CheckVersionReq): Call<CheckVersionResp>

    //修改账户密码
    @POST("/pos/auth/resetPosAccountPwd")
    fun changePassword(@Body req: ChangePasswordReq): Call<BaseResp>

    //查询班制
    @POST("/pos/auth/queryOrgMealTimeSlot")
    fun queryMealTimeSlot(@Body req: HashMap<String, String>): Call<QueryMealTimeSlotResp>

    //发送短信验证码
    @POST("/trade/pay/member/sendConsumeCaptcha")
    fun getMemberConsumeSecurity(@Body req: GetMemberConsumeSecurityReq): Call<BaseResp>

    //扫码支付
    @POST("/trade/pay/csb")
    fun customerScanPayment(@Body req: ScanPaymentReq): Call<CustomerScanPaymentResp>
}
