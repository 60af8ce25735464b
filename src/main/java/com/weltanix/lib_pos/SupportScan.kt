package com.weltanix.lib_pos

/**
 * 支持扫码
 */
interface SupportScan{

}
