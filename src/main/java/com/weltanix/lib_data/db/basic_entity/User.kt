/*
 * Room entity for a locally saved login account, keyed by accountId; discount limits default to
 * 0.0 and loginTime to 0.
 */
package com.weltanix.lib_data.db.basic_entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * With no tableName given, Room names the table User, which UserDao's queries use.
 */
@Entity(indices = [Index(value = ["accountId"])])
data class User(
    @PrimaryKey
    var accountId: Long,
    var userName:String,
    var groupLoginName:String,
    var loginUserName:String,
    var loginPassWord:String,
    var singleMaxFreeAmount:Double = 0.0,
    var wholeOrderMaxDiscount:Double = 0.0,
    var singleItemMaxDiscount:Double = 0.0,
    var loginTime:Long = 0L
)
