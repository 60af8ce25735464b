/*
 * After a one-second delay, this coroutine body parses the edited text as the member card end
 * index and persists the shared setting, but only when the value exceeds the stored start index.
 */
package com.weltanix.pos.ui.fragment.setting

import android.text.Editable

import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.util.ToastUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class MemberCardEndIndexUpdate(
    val fragment: GeneralSettingFragment,
    val editable: Editable?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Wait one second before applying the entered value
        delay(1000L)

        if (editable != null) {
            if (editable.length != 0) {
                try {
                    // Non-numeric or overflowing text throws here, and the catch drops it without
                    // any message.
                    val endIndex = Integer.parseInt(editable.toString())
                    // An equal value counts as invalid: with start 3, an entry of 3 shows the
                    // error toast and leaves the setting unchanged.
                    if (endIndex <= fragment.memberCardSetting.startIndex) {
                        ToastUtil.errorToast("结束位必须大于开始位")
                    } else {
                        fragment.memberCardSetting.endIndex = endIndex
                        MMKVUtil.memberCardSetting = fragment.memberCardSetting
                    }
                } catch (ex: Throwable) {
                    // Invalid input is ignored
                }
            }
        }
    }
}
