package com.weltanix.lib_data.remote.entity

/**
 *  OEM机型
 */
data class OEMModel(
    /**分组**/
    var groupName:String = "",
    /**分组ID**/
    var groupId:Long = 0L,
    /**oem ID**/
    var oemId: Long= 0L,
    /**标语**/
    var oemSlogan:String = "",
    /**大图**/
    var oemImage:String = "",
    /**小图**/
    var oemScreenImage:String,
    /**系统名称**/
    var oemSystemName:String = "",
    /**系统图片**/
    var oemSystemImage:String = "",
    /**收银机图片**/
    var oemPosImage:String = "",
    /**启动图**/
    var oemPosStartImage:String = "",
    /**状态**/
    var oemStatus:Int = 0,
    var isDel:Int = 0,
    var revision:Int = 0,
    var createBy:String = "",
    var createTime:Long = 0L,
    var updateBy:String = "",
    var updateTime:Long = 0L
    )
