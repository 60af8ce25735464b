/*
 * Holds store, brand and device details as a BaseResp. Id strings default to "0" and text fields
 * to empty. workDate can be replaced through updateWorkDate, and realWorkDate reads it with a
 * fallback for when it is empty.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_data.util.ServerTimeUtil

/**
 * describe : 门店信息
 */
data class StoreModel(
    var groupId: String = "0",//集团id
    var groupName: String = "",//集团名称
    var orgId: String = "0",//机构id
    var orgName: String = "",//机构名称
    var orgCode: String = "",
    var brandId: String = "0",//品牌id
    var brandName: String = "",//品牌名称
    var deviceCode: String = "",//设备code
    var linkTel: String = "",//电话号码
    var address: String = "",
    var orgPath: String = "",//拼接好的机构地址
    var registrationCode: String = "",//注册码
    var workDate: String = "",//营业日
    var deviceId: String = "",
    val takeOutState: Int = 0,
    val isActive: Int = 0,
    var orgAlias: String = "",//机构别名
    var wholeAddress: String = "",//完整地址（省市区）
) : BaseResp() {

    /**
     * 营业日为空时取服务器当前日期
     */
    fun realWorkDate(): String {
        // An empty workDate, such as one never set, makes the result come from ServerTimeUtil
        // instead.
        return if (workDate.isEmpty()) {
            // Formats the current millisecond time with pattern yyyyMMdd, giving an eight-digit
            // year, month and day string.
            ServerTimeUtil.currentTimeMillis.transToStringTime("yyyyMMdd")
        } else {
            workDate
        }
    }

    /**
     * 更新平台当前的营业天
     */
    fun updateWorkDate(workDate: String) {
        // Changes this instance in place, so later realWorkDate calls return this value unless it
        // is empty.
        this.workDate = workDate
    }
}
