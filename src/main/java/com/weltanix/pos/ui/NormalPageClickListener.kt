/*
 * Click handler for the header's normal button. It marks that button selected, unselects the order
 * and background buttons, and hides the order fragment container. It then chooses the page to show
 * by writing to the view model's page-type LiveData.
 */
package com.weltanix.pos.ui

import android.view.View
import com.weltanix.lib_base.extension.gone
import com.weltanix.pos.databinding.ActivityNormalMainBinding
import com.weltanix.pos.enums.NormalPage
import com.weltanix.pos.ui.fragment.QuickPaymentFragment
import com.weltanix.pos.ui.fragment.setting.DeviceSettingFragment

internal class NormalPageClickListener(
    private val binding: ActivityNormalMainBinding,
    private val activity: NormalMainActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.layoutHeader.btnNormal.isSelected = true
        binding.layoutHeader.btnOrder.isSelected = false
        binding.layoutHeader.btnBackground.isSelected = false
        activity.binding.fragmentOrder.gone()
        // Selection and hiding run first, so they apply even when a device-setting or
        // quick-payment fragment is current. In those two cases the handler returns without
        // touching the page type, so that fragment stays shown.
        if (activity.currentFragment is DeviceSettingFragment) {
            return
        }
        if (activity.currentFragment is QuickPaymentFragment) {
            return
        }
        // Restore the last visited page, falling back to the normal page
        if (activity.historyPage != null) {
            activity.normalMainViewModel.pageTypeLiveData.value = activity.historyPage
        } else {
            activity.normalMainViewModel.pageTypeLiveData.value = NormalPage.NORMAL
        }
    }
}
