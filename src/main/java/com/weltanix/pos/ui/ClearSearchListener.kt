/*
 * Click handler that empties the header search box, sets the view model's search key back to an
 * empty string, drops the box's focus and hides the soft keyboard.
 */
package com.weltanix.pos.ui

import android.view.View
import com.weltanix.pos.databinding.ActivityNormalMainBinding
import com.weltanix.pos.util.SoftInputUtil

private class ClearSearchListener(
    private val binding: ActivityNormalMainBinding,
    private val activity: NormalMainActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.layoutHeader.etSearch.resetResult("")
        activity.normalMainViewModel.searchGoodKey.value = ""
        binding.layoutHeader.etSearch.clearFocus()
        SoftInputUtil.hideKeyboard(activity, binding.layoutHeader.etSearch.windowToken)
    }
}
