/*
 * Lets the user switch the POS between the normal and group-meal modes held by the activity-scoped
 * SettingViewModel. initData reads the current mode once, marks the matching option and shows the
 * logout entry only outside normal mode. Picking the other mode opens a confirmation. Confirming
 * passes the new mode to savePosModeSetting, opens LoginActivity and finishes the current
 * activity.
 */
package com.weltanix.pos.ui.fragment.setting

import android.content.Intent
import androidx.fragment.app.viewModels
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.visible
import com.weltanix.pos.base.BaseDataBindingFragment
import com.weltanix.pos.databinding.FragmentModeSettingBinding
import com.weltanix.pos.enums.PosMealMode
import com.weltanix.pos.ui.LoginActivity
import com.weltanix.pos.ui.dialog.CommonHintDialog
import com.weltanix.pos.ui.dialog.LogoutDialog
import com.weltanix.pos.viewmodel.OrderViewModel
import com.weltanix.pos.viewmodel.SettingViewModel

class ModeSettingFragment : BaseDataBindingFragment<FragmentModeSettingBinding>() {

    /**
     * Scoped to the hosting activity, so other fragments that ask for it the same way get the same
     * instance.
     */
    internal val settingViewModel by viewModels<SettingViewModel>({ requireActivity() })
    val orderViewModel by viewModels<OrderViewModel>({ requireActivity() })

    private val commonHintDialog by lazy {
        CommonHintDialog(requireActivity())
    }

    private val logoutDialog by lazy {
        LogoutDialog(requireActivity())
    }

    override fun initData() {
        // A null value is treated as NORMAL. Every other mode takes the else branch and shows
        // logout.
        val tempMode = settingViewModel.modePosSetting.value ?: PosMealMode.NORMAL
        if (tempMode == PosMealMode.NORMAL) {
            binding.rbModeNormal.isSelected = true
            binding.tvLogout.gone()
        } else {
            binding.rbModeConsume.isSelected = true
            binding.tvLogout.visible()
        }

        binding.rbModeNormal.setOnClickListener {
            // tempMode is captured once at load, so tapping the option that was current then does
            // nothing.
            if (tempMode == PosMealMode.NORMAL) return@setOnClickListener
            showExitDialog {
                settingViewModel.savePosModeSetting(PosMealMode.NORMAL)
            }
        }
        binding.rbModeConsume.setOnClickListener {
            if (tempMode == PosMealMode.GROUP_MEAL) return@setOnClickListener
            showExitDialog {
                settingViewModel.savePosModeSetting(PosMealMode.GROUP_MEAL)
            }
        }

        binding.tvLogout.setOnClickListener {
            logoutDialog.show()
        }
    }

    // Changing the mode requires logging in again, so the login screen is opened after confirming
    private fun showExitDialog(onConfirm: (() -> Unit)? = null) {
        commonHintDialog.showDialog(0, message = "更换POS使用模式需退出登录,确定选择吗?", confirmText = "确定") {
            // The new mode is passed on before navigating away. Finishing the activity keeps Back
            // from returning to it.
            onConfirm?.invoke()
            val intent = Intent(context, LoginActivity::class.java)
            activity?.startActivity(intent)
            activity?.finish()
        }
    }

    override fun initListener() {
    }

    override fun initView() {
    }
}
