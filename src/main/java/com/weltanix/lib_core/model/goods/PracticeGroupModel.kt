/*
 * Holds one practice group of a goods item with its options and selection limit. The limit type
 * decides the bounds: type 2 fixes both minimum and maximum at limitNum, type 3 uses limitNumStart
 * to limitNumEnd, and any other type has no limit. choseCount sums selectNum over the options, and
 * diff compares it with minChoice to show how many are still missing.
 */
package com.weltanix.lib_core.model.goods

/**
 *
 * @Description 做法组
 */
data class PracticeGroupModel(
        var goodsId: String = "0",
        var practiceId: String = "",//做法组ID
        var practiceName: String = "",//做法组名称
        var limitNumType: Int = 1,//1不限制 2固定数量 3数量区间
        var limitNum: Int = 0,//最少选择几种  必选
        var limitNumStart: Int = 0,
        var limitNumEnd: Int = 0,
        var isRepeat: Int = 0,//0否 1可重复选择相同做法
        var sortIndex: Int = 0,
        var practiceModelList: List<PracticeModel> = ArrayList(),
) {
    /**
     * Type 3 with equal ends reads like a fixed count; start 1 and end 3 give "需选1～3".
     */
    val limit: String get() {
        return when (limitNumType) {
            2 -> "必选$limitNum"
            3 -> {
                if (limitNumStart == limitNumEnd) {
                    "必选$limitNumStart"
                } else {
                    "需选$limitNumStart～$limitNumEnd"
                }
            }
            else -> {
                "不限制"
            }
        }
    }

    /**
     * Minimum 2 with one option chosen gives ",差1"; at or above the minimum the text is empty.
     */
    val diff: String get() {
        return if (minChoice - choseCount <= 0) {
            ""
        } else {
            ",差${minChoice - choseCount}"
        }
    }

    val choseCount: Int get() {
        return practiceModelList.map {
            it.selectNum
        }.sum()
    }

    val maxChoice: Int get() {
        return when (limitNumType) {
            2 -> {
                limitNum
            }
            3 -> {
                limitNumEnd
            }
            else -> {
                // Unlimited groups report Int.MAX_VALUE.
                Int.MAX_VALUE
            }
        }
    }

    //最小可选 做法
    val minChoice: Int get() {
        // Every type other than 2 and 3 has minimum 0, so its diff is always empty.
        return when (limitNumType) {
            2 -> {
                limitNum
            }
            3 -> {
                limitNumStart
            }
            else -> {
                0
            }
        }
    }
}
