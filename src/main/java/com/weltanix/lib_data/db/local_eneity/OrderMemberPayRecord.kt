/*
 * Room entity holding one member-card payment made against an order: the group and shop, the card
 * and member used, the transaction's point, money and gift amounts with the balances left after
 * it, plus upload and action status with timestamps.
 */
package com.weltanix.lib_data.db.local_eneity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no tableName given, Room names the table after the class. Leaving id at its default of 0
 * lets Room assign a new row id on insert. Every other field has no default, so each must be set
 * when constructing a record.
 */
@Entity
data class OrderMemberPayRecord(

    @PrimaryKey(autoGenerate = true)
    var id:Long=0,

    var groupId: String,
    var groupName: String,
    var shopId: String,
    var shopName: String,
    var orderNo: String,


    //会员卡
    var cardLevelName: String,
    var memberMobile: String,
    var memberName: String,
    var crmChannelId: Int,
    var cardId: String,
    var cardNo: String,
    var cardTypeId: String,
    var cardTypeName: String,

    //交易相关
    var transId: String,
    var transAmount: Double,
    var transAfterGiveBalance: Double,
    var transAfterMoneyBalance: Double,
    var transPoint: Double,
    var transAfterPoint: Double,

    var transPointAmount: Double,
    var transMoneyAmount: Double,
    var transGiveAmount: Double,
    var returnPointAmount: Double,

    //上传状态
    var uploadState: Int,
    var uploadTime: Long,

    //状态
    var action: Int,
    var actionBy: String,
    var actionTime: Long,

    var createTime: Long,
    var createBy: String,

    )
