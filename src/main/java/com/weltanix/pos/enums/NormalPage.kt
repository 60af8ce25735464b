/*
 * Six page identifiers, one enum constant per page kind.
 */
package com.weltanix.pos.enums

/**
 * 页面枚举
 */
enum class NormalPage {
    NORMAL,
    ORDER,
    BACKGROUND,
    DEVICE_SETTING,
    QUICK_PAY,
    SHIFT_CLASSES
}
