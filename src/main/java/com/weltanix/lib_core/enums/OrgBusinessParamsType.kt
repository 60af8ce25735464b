/*
 * Names the organization's business parameter settings, and each constant's value holds the string
 * key for that setting. The key, not the constant name, identifies a setting, and several keys
 * differ from their constant names in wording or letter case, so matches must use value exactly.
 * Unlike the HasValue enums beside it, this enum has no companion converter, so no key-to-constant
 * lookup is defined here.
 */
package com.weltanix.lib_core.enums

enum class OrgBusinessParamsType(val value: String) {
    SINGLE_ITEM_DISCOUNT_REASON("singleItemDiscountReason"),  // 单品优惠必填理由
    WHOLE_ORDER_DISCOUNT_REASON("wholeOrderDiscountReason"),  // 整单优惠必填理由
    /**
     * The key ends in Required but the constant name does not, so a lookup must use
     * tempChangePriceReasonRequired in full.
     */
    TEMP_CHANGE_PRICE_REASON("tempChangePriceReasonRequired"),  //临时改价理由
    GOODS_GIVE_REASON("goodsGiveReason"),                    // 赠送商品必填理由
    ORDER_RECORD_TABLE_NO( "orderRecordTableNo"),             //  是否显示堂食台号
    TABLE_NO_ENTER_RULE("tableNoEnterRule"),                // 当前桌台号与收银台录入桌台号规则
    POS_PAY_EXECUTE_MARKETING( "posPayExecuteMarketing"),      // 是否开启收银台收银之前查询营销信息
    SERIAL_NUMBER_CREATE_RULE("serialNumberCreateRule"),   // 生产流水号规则
    BILL_ROUNDING_MODE("billRoundingMode"),                 // 抹零方式
    ROUNDING_RULE_PAYMENT_METHOD( "roundingRulePaymentMethod"),       // 开启抹零规则的支付方式
    CALL_NUMBER_SWITCH("callNumberSwitch"),                 // 是否开启叫号
    /**
     * The key is pickupSwitch, written as one word, so it cannot be rebuilt from the PICK_UP split
     * in the constant name.
     */
    PICK_UP_SWITCH("pickupSwitch"),                         // 是否需要自动生成自提捡货码
    /**
     * The key carries a pos prefix that the constant name lacks.
     */
    SCAN_CALL_NUMBER("posScanCallNumber"),                  // 是否开启扫码叫号功能
    DISPLAY_TODAY_ORDER("displayTodayOrder"),               // 是否显示本日订单
    SOUND_CALL_NUMBER_SWITCH("soundCallNumberSwitch"),      // 是否开启语音播报叫号功能
    SOUND_MODE("soundMode"),                                // 语音提示模式
    CALL_NUMBER_TIMES("callNumberTimes"),                   // 叫号播放次数
    /**
     * The key reads screenPickupMealMode, which has the Meal that the constant name leaves out.
     */
    SCREEN_PICK_MODE("screenPickupMealMode"),               // 大屏取餐显示模式
    /**
     * The key starts with setMeal and the constant name starts with MEAL, so the key cannot be
     * derived from the name.
     */
    MEAL_HEAD_PRINT_SETTING( "setMealHeadPrintSetting"),      // 套餐头单打印（总开关）
    MEAL_DETAIL_PRINT_SETTING("setMealDetailPrintSetting"),    // 配方打印设置
    /**
     * The key is setGoodsOrderPrintType, whose wording does not follow the constant name.
     */
    SET_MEAL_PRINT_TYPE("setGoodsOrderPrintType"),            // 套餐单品配方打印设置
    ADD_MATERIAL_SEPARATE_PRINT( "addMaterialSeparatePrint"),   // 加料明细单独一联打印
    MAIN_GOODS_PRINT( "mainGoodsPrint"),                        // 打印加价配料的主商品联
    MULTIPLE_SPECGOODS_DISPLAY_TOGETHER( "multipleSpecGoodsDisplayTogether"), // POS端多规格商品显示在一个条目
    DISPLAY_QUICK_CHANGE_DIGIT("displayQuickChangeDigit"),          // 是否在POS端显示快捷改数功能
    SCAN_PAY_QUERY_MEMBER( "scanPayQueryMember"),                    // 扫码支付是否查询会员
    MULTIPLE_SPECGOODS_PRICE_DISPLAY( "multipleSpecGoodsPriceDisplay"),         // POS端多规格商品显示一个最低价
    CAN_PARTIAL_RETURN_GOODS("canPartialReturnGoods"),             // 是否允许单品退货
    POS_SHOP_NAME("posShopName"),                                   // 设置POS端店铺名称/简称设置
    POS_CATEGORY_DISPLAY( "posCategoryDisplay"),                  // 营业中、营业中(堂食)、营业中(外卖)商品显示设置
    CHANGE_SHIFTS("changeShifts"),                                          // 是否交班
    CHANGE_SHIFTS_MODE("changeShiftsMode"),                        // 交班方式
    DAILY_MODE("dailyMode"),                          // 日结方式
    /**
     * The key is memberCardMoneyNotEnoughNotPay, which is much longer than the constant name.
     */
    CARD_BALANCE_NOT_ENOUGH( "memberCardMoneyNotEnoughNotPay"),                 // 账户余额不足不允许支付
    IMPREST_FUNCTION("imprestFunction"),                    // 备用金功能
    DAILY_PRINT_DATA_REPORT( "dailyPrintDataReport"),       // 是否打印日结数据报表
    PICKUP_NUMBER_PREV_SWITCH("pickupNumberPrevSwitch"),           // 取餐号前缀
    DINEIN_PICKUP_NUMBER_PREV("dineinPickupNumberPrev"),           // 堂食取餐号前缀
    DISPLAY_DINEIN_AND_TAKEOUT("displayDineinAndTakeout"),        // 是否显示堂食外卖分类商品
    DINEIN_PICKUP_NUMBER("dineinPickupNumber"),                   // 堂食取餐号(小号)
    GOODS_PRINT_SORT("goodsPrintSort"),                    // 商品打印设置
    ORDER_QUICK_PAY("orderQuickPay"),                      // 是否开启付款金额弹窗验证功能
    MEMBER_QUICK_PAY("memberQuickPay"),                    // 是否开启会员上CRM拉取会员权益优惠的功能
    MULTIPLE_SPEC_GOODS_IN_CART_DISPLAY_TOGETHER( "multipleSpecGoodsInCartDisplayTogether"),    // POS端相同规格商品显示在一个条目
    PACKING_RELATION_PACKING_CHARGE( "packingRelationPackingCharge"),        // 相同商品+相同打包费的情况默认显示合并
    SET_MEAL_PACKING_CHARGE_SETTING("setMealPackingChargeSetting"),         // 套餐打包费方式
    POS_DEFAULT_DISPLAY_VALUE("posDefaultDisplayValue"),
    /**
     * The key is noCodeSaleDisplayPayType, not a form of the constant name.
     */
    QUICK_PAY_PAY_TYPE("noCodeSaleDisplayPayType"),
    CHECKOUT_OVER_SOUND_NOTICE("checkoutOverSoundNotice"),
    PAY_EXCEPTION_DISPLAY_BUTTON("payExceptionDisplayButton"),
    DISPLAY_ALL_CATEGORY("displayAllCategory"),
    OFFLINE_NOT_ALLOW_INPUT_CARD_NUMBER("offlineNotAllowInputCardNumber"), //会员输入卡号
    GROUP_MEAL_FUNCTION("groupMealFunction"), // 集团餐功能开启/关闭
    /**
     * The key spells Weigh, not Weight.
     */
    SET_GROUP_MEAL_WEIGHT_GOODS("setGroupMealWeighGoods"), // 集团餐功能获取称重商品按钮
    TAKEAWAY_PROMPT_INPUT_TABLE_NO("takeawayPromptInputTableNo"), // 外卖堂食点菜进入点餐页是否弹出输入台号框
    MEMBER_CARD_VALUE_MERGE( "memberCardValueMerge"),
    VERIFICATION_PRODUCT_MATCH("verificationProductMatch"), // 核销商品匹配是否点餐弹窗
    PLAN_ORDER_PRINT_SETTING("planOrderPrintSetting"), // 打印任务订单单据打印设置
    RESERVATION_PRINT_DOCUMENT("reservationPrintDocument"), // 预约订单提醒打印小票
    RESERVATION_DELAY_PRINT_DOCUMENT("reservationDelayPrintDocument"), // 预约订单打印单据
    /**
     * The key starts with a capital S and has a lowercase i; string comparison is case-sensitive,
     * so it must be used exactly as written.
     */
    STATEMENT_INVOICE("Statementinvoice"), // 是否结账即开票
    /**
     * The key says Independent while the constant name says DEPENDENT.
     */
    INVOICE_DEPENDENT_PRINT("invoiceIndependentPrint"), // 发票独立打印
    /**
     * The key is Numberdiner, with a capital N and no camel case.
     */
    NUMBER_DINER("Numberdiner"), // 默认用餐人数
    COUNT_PASSENGER_FLOW("countPassengerFlow"), // 是否统计客流量
    /**
     * This is the last constant; it needs no semicolon because no members follow the constants.
     */
    COUNT_PASSENGER_FLOW_UNDERTAKE("countPassengerFlowUndertake")


}
