package com.weltanix.lib_core.model.member

import com.weltanix.lib_base.extension.toDoubleDefault
import com.weltanix.lib_core.model.order.OrderMemberPayRecordModel
import com.weltanix.lib_core.model.user.UserModel
import com.weltanix.lib_data.db.local_eneity.OrderMemberPayRecord
import com.weltanix.lib_data.remote.entity.MemberCardConsumeResp
import com.weltanix.lib_data.remote.entity.MemberCardInfo
import com.weltanix.lib_data.remote.entity.StoreModel

import java.math.BigDecimal
import java.util.Date

/**
 * 将remote数据实体类[MemberCardConsumeResp]转换为db数据实体类[OrderMemberPayRecord]
 */
fun MemberCardConsumeResp.asEntity(
    orderNo: String,
    store: StoreModel,
    user: UserModel,
    memberCardInfo: MemberCardInfo
) = OrderMemberPayRecord(
    groupId = store.groupId,
    groupName = store.groupName,
    shopId = store.orgId,
    shopName = store.orgName,
    orderNo = orderNo,
    cardLevelName = memberCardInfo.cardLevelName,
    memberMobile = memberCardInfo.customerPhone ?: "",
    memberName = memberCardInfo.customerName ?: "",
    crmChannelId = 1,
    cardId = memberCardInfo.cardId,
    cardNo = memberCardInfo.cardNo ?:"",
    cardTypeId = "",
    cardTypeName = "",
    transId = transId ?: "",
    transAmount = transAmount.toDoubleDefault(),
    transAfterGiveBalance = transAfterGiveBalance.toDoubleDefault(),
    transAfterMoneyBalance = transAfterMoneyBalance.toDoubleDefault(),
    transPoint = transPoint?.toDouble() ?: 0.0,
    transAfterPoint = transAfterPoint?.toDoubleDefault() ?: 0.0,
    transPointAmount = transPointAmount?.toDoubleDefault() ?: 0.0,
    transMoneyAmount = transMoneyAmount.toDoubleDefault(),
    transGiveAmount = transGiveAmount.toDoubleDefault(),
    returnPointAmount = 0.0,
    action = 0,
    createTime = Date().time,
    uploadState = 0,
    createBy = user.userName,
    actionTime = Date().time,
    uploadTime = Date().time,
    actionBy = user.userName
)

/**
 * 将本地数据实体类[OrderMemberPayRecord]转换为model对象[OrderMemberPayRecordModel]
 */
fun OrderMemberPayRecord.asModel(type : Int = 0) = OrderMemberPayRecordModel(
    groupId = groupId,
    groupName = groupName,
    transOrgId = shopId,
    transOrgName = shopName,
    orderNo = orderNo,
    customerPhone = memberMobile,
    customerName = memberName,
    cardId = cardId,
    cardNo = cardNo,
    cardTypeId = cardTypeId,
    cardTypeName = cardTypeName,
    cardLevelId = cardLevelName,
    cardLevelName = cardLevelName,
    transId = transId,
    transAmount = BigDecimal(transAmount.toString()),
    transMoneyAmount = BigDecimal(transMoneyAmount.toString()),
    transGiveAmount = BigDecimal(transGiveAmount.toString()),
    transPointAmount = BigDecimal(transPointAmount.toString()),

    transAfterGiveBalance = BigDecimal(transAfterGiveBalance.toString()),
    transAfterMoneyBalance = BigDecimal(transAfterMoneyBalance.toString()),
    transAfterPoint = BigDecimal(transAfterPoint.toString()),
    createBy = createBy,
    type = type
)
