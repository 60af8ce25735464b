package com.weltanix.lib_core.model.store

import com.weltanix.lib_data.db.basic_entity.Store
import com.weltanix.lib_data.remote.entity.StoreModel

//Model映射Entity
fun StoreModel.asEntity(): Store = Store(
    groupId = runCatching { this.groupId.toLong() }.getOrDefault(0),
    groupName = this.groupName,
    orgId = this.orgId,
    orgCode = this.orgCode,
    orgName = this.orgName,
    brandId = this.brandId,
    brandName = this.brandName,
    deviceCode = this.deviceCode,
    linkTel = this.linkTel,
    address = this.wholeAddress.ifEmpty { this.address },
    orgPath = this.orgPath,
    registrationCode = this.registrationCode,
    orgAlias = this.orgAlias,
    deviceId = this.deviceId,
    takeOutState = this.takeOutState,
    workDate = this.workDate,
    isActive = this.isActive,
)

//Entity映射Model
fun Store.asModel(): StoreModel = StoreModel(
    groupId = this.groupId.toString(),
    groupName = this.groupName,
    orgId = this.orgId,
    orgName = this.orgName,
    orgCode = this.orgCode,
    brandId = this.brandId,
    brandName = this.brandName,
    deviceCode = this.deviceCode,
    linkTel = this.linkTel,
    address = this.address,
    orgPath = this.orgPath,
    registrationCode = this.registrationCode,
    workDate = this.workDate,
    deviceId = this.deviceId,
    takeOutState = this.takeOutState,
    isActive = this.isActive,
    orgAlias = this.orgAlias,
    wholeAddress = this.address
)
