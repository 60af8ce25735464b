/*
 * Holds one store's group, organization, brand, device and contact details as a single mutable
 * record.
 */
package com.weltanix.lib_data.db.basic_entity

/**
 * Every property is a non-null var with no default; equals and hashCode cover all seventeen, so
 * mutating one changes equality.
 */
data  class Store(
    var groupId: Long,
    var groupName: String,
    var orgId: String,
    var orgCode: String,
    var orgName: String,
    var brandId: String,
    var brandName: String,
    var deviceCode: String,
    var linkTel: String,
    var address: String,
    var orgPath: String,
    var registrationCode: String,
    var orgAlias: String,
    var deviceId: String,
    var takeOutState: Int,
    var workDate: String,
    var isActive: Int)
