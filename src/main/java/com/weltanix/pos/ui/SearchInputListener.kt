/*
 * Handles text submitted from the header search box. It clears the box, hides the keyboard, logs
 * the input under the orderPay tag and passes it to the activity's autoPay.
 */
package com.weltanix.pos.ui

import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.pos.databinding.ActivityNormalMainBinding
import com.weltanix.pos.util.SoftInputUtil

private class SearchInputListener(
    private val binding: ActivityNormalMainBinding,
    private val activity: NormalMainActivity
) : (String) -> Unit {
    override fun invoke(input: String) {
        binding.layoutHeader.etSearch.setText("")
        SoftInputUtil.hideKeyboard(activity, binding.layoutHeader.etSearch.windowToken)
        PosLogger.log("orderPay", "输入框获取到输入$input")
        activity.autoPay(input)
    }
}
