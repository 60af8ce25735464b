package com.weltanix.lib_base.util

// 为枚举提供取值，配合 buildValueMap 使用
interface HasValue<T> {
    /**
     * The key that buildValueMap uses to look up each constant.
     */
    val value : T
}
