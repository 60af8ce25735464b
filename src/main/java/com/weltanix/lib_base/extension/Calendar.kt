package com.weltanix.lib_base.extension

import java.util.Calendar

/**
 * Indexed by DAY_OF_WEEK minus one, so results run Monday = 1 through Sunday = 7.
 */
val weeks = arrayOf(
    Calendar.SATURDAY,
    Calendar.SUNDAY,
    Calendar.MONDAY,
    Calendar.TUESDAY,
    Calendar.WEDNESDAY,
    Calendar.THURSDAY,
    Calendar.FRIDAY
)

/**
 * 获取当前日期是星期几（星期一，星期二，,,)
 * @receiver Calendar
 * @return Int
 */
fun Calendar.getDayOfWeek() = weeks[get(Calendar.DAY_OF_WEEK) - 1]

/**
 * 获取当前日期在月份的第几天(例如 12月 01,02,03,...)
 * @receiver Calendar
 * @return Int
 */
fun Calendar.getDayOfMonth() = get(Calendar.DATE)
