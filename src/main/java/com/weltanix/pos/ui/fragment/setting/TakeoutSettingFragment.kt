/*
 * Drives the takeout settings screen: the takeout toggle, the shop reminder switch and interval,
 * and the speech reminder switch and interval. Each control writes its own field through
 * SettingViewModel.saveTakeoutSetting as it changes. Switching takeout itself goes through
 * updateTakeOutStatus, and on success every field is rewritten at once and MMKVUtil.takeoutSetting
 * is pushed to NormalMainViewModel. Both view models are scoped to the activity, so other screens
 * of the same activity share these instances.
 */
package com.weltanix.pos.ui.fragment.setting

import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.visible
import com.weltanix.pos.base.BaseDataBindingFragment
import com.weltanix.pos.databinding.FragmentTakeoutSettingBinding
import com.weltanix.pos.ui.dialog.OpenTakeoutHintDialog
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.viewmodel.NormalMainViewModel
import com.weltanix.pos.viewmodel.SettingViewModel

/**
 * 外卖设置
 *
 */
class TakeoutSettingFragment : BaseDataBindingFragment<FragmentTakeoutSettingBinding>() {
    private val settingViewModel: SettingViewModel by viewModels({ requireActivity() })
    private val normalMainViewModel: NormalMainViewModel by viewModels({ requireActivity() })

    /**
     * Created once, on first use; saveTakeoutStatus(1) is reached only through this dialog's
     * callback.
     */
    private val openTakeoutHintDialog: OpenTakeoutHintDialog by lazy {
        OpenTakeoutHintDialog(requireActivity(), 1) {
            saveTakeoutStatus(1)
        }
    }

    override fun initView() {
        binding.apply {
            ibTakeout.clicksFlow(lifecycleScope) {
                // Saves the selection as it was before this click; the new state is applied only
                // in saveTakeoutStatus once the status update succeeds.
                settingViewModel.saveTakeoutSetting(isOrderPos = it.isSelected)
                // Unselected means the user is turning takeout on, so the dialog is shown first;
                // selected means turning it off, which is sent straight away.
                if (it.isSelected.not()) {
                    openTakeoutHintDialog.show()
                } else {
                    saveTakeoutStatus(0)
                }
            }
            ibRemind.setOnCheckedChangeListener { _, isChecked ->
                settingViewModel.saveTakeoutSetting(isShopRemind = isChecked)
                etInterval.isEnabled = isChecked
                // Enabling resets the interval to 20, and this setText runs the text listener
                // below, which saves 20.
                if (etInterval.isEnabled) etInterval.setText("20")
            }
            // Clamps the shop interval: values above 20 and one-digit entries other than 1 or 2
            // are replaced by 20. For example, 25 or 7 become 20, while 15 is saved as typed.
            etInterval.doOnTextChanged { text, start, _, _ ->
                if (start < 0 || text == null) {
                    return@doOnTextChanged
                }
                try {
                    val interval = text.toString().toInt()
                    if (interval > 20) {
                        // Clearing fires the listener with empty text, which fails to parse and is
                        // ignored; the append then fires it with 20, which is saved.
                        etInterval.setText("")
                        etInterval.append("20")
                    } else {
                        //输入一位数且不以"1" 或者 "2" 开头时，重置为 "20"
                        if (text.length == 1 && text.startsWith("1").not() && text.startsWith("2").not()) {
                            etInterval.setText("")
                            etInterval.append("20")
                        } else {
                            settingViewModel.saveTakeoutSetting(shopRemindInterval = interval)
                        }

                    }
                } catch (_: NumberFormatException) {

                }
            }
            ibSpeechRemind.setOnCheckedChangeListener { _, isChecked ->
                settingViewModel.saveTakeoutSetting(isSpeechRemind = isChecked)
                etSpeechInterval.isEnabled = isChecked
                if (etSpeechInterval.isEnabled) etSpeechInterval.setText("1")
            }
            etSpeechInterval.doOnTextChanged { text, start, _, _ ->
                if (start < 0 || text == null) {
                    return@doOnTextChanged
                }
                try {
                    val interval = text.toString().toInt()
                    // Uses the same rules as the shop interval, but the fallback is 1. For
                    // example, 30 or 5 become 1, while 2 or 12 are saved.
                    if (interval > 20) {
                        etSpeechInterval.setText("")
                        etSpeechInterval.append("1")
                    } else {
                        //输入一位数且不以"1" 或者 "2" 开头时，重置为 "1"
                        if (text.length == 1 && text.startsWith("1").not() && text.startsWith("2").not()) {
                            etSpeechInterval.setText("")
                            etSpeechInterval.append("1")
                        } else {
                            settingViewModel.saveTakeoutSetting(speechRemindInterval = interval)
                        }
                    }
                } catch (_: NumberFormatException) {

                }
            }
        }
    }

    /**
     * Passes a success callback and a failure callback; on failure only the error message, when
     * present, is shown as a warning.
     */
    private fun saveTakeoutStatus(status: Int) {
        settingViewModel.updateTakeOutStatus(status, {
            binding.apply {
                ibTakeout.isSelected = status == 1
                if (status == 1) {
                    // The intervals are always reset to 20 and 1; only the order flag and the two
                    // reminder switches follow the status.
                    settingViewModel.saveTakeoutSetting(
                        isOrderPos = true,
                        isShopRemind = true,
                        shopRemindInterval = 20,
                        isSpeechRemind = true,
                        speechRemindInterval = 1
                    )
                } else {
                    settingViewModel.saveTakeoutSetting(
                        isOrderPos = false,
                        isShopRemind = false,
                        shopRemindInterval = 20,
                        isSpeechRemind = false,
                        speechRemindInterval = 1
                    )
                }
            }
            normalMainViewModel.updateTakeOutSetting.value = MMKVUtil.takeoutSetting
            bindData()
        }, {
            it.message?.let { message -> ToastUtil.warningToast(message) }
        })
    }

    override fun initData() {
        binding.etInterval.setText("20")
        binding.etSpeechInterval.setText("1")
        settingViewModel.initTakeoutSetting()
        // Whenever the shared setting is pushed, the stored copy is reloaded into SettingViewModel
        // and rebound.
        normalMainViewModel.updateTakeOutSetting.observe(this) {
            settingViewModel.takeOutSetting.value = MMKVUtil.takeoutSetting
            bindData()
        }
        // Binds immediately if the setting is already loaded; otherwise the default texts stay
        // until the observer fires.
        if (settingViewModel.takeOutSetting.value != null) bindData()
    }

    fun bindData(){
        settingViewModel.takeOutSetting.value?.let {
            binding.apply {
                ibTakeout.isSelected = it.isOrderPos
                if(ibTakeout.isSelected) clShopSetting.visible()
                else clShopSetting.gone()
                // The switch is set before its field, so that if the checked listener fires and
                // resets the field to 20, the stored interval written next still wins.
                ibRemind.isChecked = it.isShopRemind
                if(it.isShopRemind){
                    etInterval.isEnabled = true
                    // setText also runs the text listener, so the stored value passes the same
                    // clamp and is saved again.
                    etInterval.setText(it.shopRemindInterval.toString())
                }
                ibSpeechRemind.isChecked = it.isSpeechRemind
                if(it.isSpeechRemind){
                    etSpeechInterval.isEnabled = true
                    etSpeechInterval.setText(it.speechRemindInterval.toString())
                }
            }
        }
    }


    override fun initListener() {

    }
}
