package com.weltanix.lib_printer.printer.job

/**
 * 打印数据父类
 * 小票打印实体类
 */
open class Line
