package com.weltanix.lib_data.remote.entity

data class FunctionItem(
    val type: Int = 0, // 大的分类,1 基础功能，2 提成功能Vb
    val btnKey: String = "", // 按钮的key
    var btnName: String = "", // 按钮的名称
    var btnSecondName:String="",
    val sortIndex: Int = 0, // 排序的值
    var count: Int = 0, // 默认使用次数计算
    var fixBtn:Boolean=false,//是否固定按钮,这类按钮不参与自定义
    var fixType:Int=0// 固定按钮类型，1竖线
) {
    /**
     * Empty falls back to btnName; declared in the body, so equals and copy ignore it.
     */
    var displayName:String=""
        get()= field.ifEmpty { btnName }
}
