package com.weltanix.pos.enums

enum class ScanPayingStatus {
    /**
     * SHOP_* and CUSTOMER_* split the two scan modes; the last three statuses carry no mode
     * prefix.
     */
    SHOP_START, //商家模式-开始识别
    SHOP_LOADING, //商家模式-识别中
    SHOP_PASSWORD, //商家模式-等待输入密码
    CUSTOMER_START, //顾客模式-开始识别
    CUSTOMER_LOADING, //顾客模式-识别中
    CUSTOMER_UPDATE_QR, //顾客模式-刷新二维码
    CUSTOMER_QR_OVERDUE, //顾客模式-二维码已过期
    CANCEL, //取消
    FAILURE, //失败
    SUCCESS //成功
}
