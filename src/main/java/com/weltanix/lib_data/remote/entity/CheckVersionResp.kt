/*
 * Version-check response that strips v and V from the server's version string and compares it with
 * a caller's dotted version to decide whether an update is needed.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

class CheckVersionResp(
    val updateRemark: String = "",
    val isMustUpdate: Int = 1,
    val downloadUrl: String = ""
) : BaseResp() {

    private val versionNo = ""

    // 去掉版本号中的 "v" / "V" 前缀
    fun getVersionNo(): String {
        return versionNo.replace("v", "").replace("V", "")
    }

    /**
     * 是否需要更新, 版本号越高，级别越大
     */
    fun isNeedUpdate(version: String): Boolean {
        //先检查版本号是否完全相等
        if (version == getVersionNo()) {
            return false
        }

        //做级别判断
        val left = parseVersion(version)
        // If the server version has a non-numeric part, toInt throws and right falls back to left,
        // so the comparison reports no update.
        val right = runCatching {
            parseVersion(getVersionNo())
        }.getOrDefault(left)
        //多版本对比
        val maxSize = left.size.coerceAtLeast(right.size)
        // Missing parts count as 0, so 1.2 against 1.2.1 compares 0 with 1 at the third part and
        // returns true.
        for (i in 0 until maxSize) {
            val v1 = if (i < left.size) left[i] else 0
            val v2 = if (i < right.size) right[i] else 0

            if (v1 < v2) return true
            if (v1 > v2) return false
        }
        return false
    }

    /**
     * 解析版本号，把版本号转换成 `list` 格式
     */
    private fun parseVersion(version: String): List<Int> {
        return version.split(".").map { it.toInt() }
    }
}
