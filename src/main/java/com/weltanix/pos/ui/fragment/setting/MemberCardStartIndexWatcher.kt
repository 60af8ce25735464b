/*
 * Checks the start index field once each edit is done. A value of at least 1 and below the current
 * end index is written into the fragment's shared setting, and the whole setting is persisted to
 * MMKV.
 */
package com.weltanix.pos.ui.fragment.setting

import android.text.Editable
import android.text.TextWatcher

import com.weltanix.pos.databinding.FragmentGeneralSettingBinding
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.util.ToastUtil

internal class MemberCardStartIndexWatcher(

    val binding: FragmentGeneralSettingBinding,val fragment: GeneralSettingFragment
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        if (s == null || s.isEmpty()) return
        try {
            val startIndex = s.toString().toInt()
            if (startIndex <= 0) {
                ToastUtil.warningToast("开始位最小为1")
                return
            }
            // With end 8, entries 1 through 7 are accepted; 8 or more only warns and keeps the old
            // start.
            if (startIndex >= fragment.memberCardSetting.endIndex) {
                ToastUtil.warningToast("开始位不能大于等于结束位")
                return
            }
            fragment.memberCardSetting.startIndex = startIndex
            MMKVUtil.memberCardSetting = fragment.memberCardSetting
        } catch (e: Throwable) {
            // Invalid input is ignored
        }
    }

    /**
     * Only the final text matters, so both change hooks are left empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

}
