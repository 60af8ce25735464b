/*
 * Hosts the device settings screen, with a tab strip that swaps sub-pages in a nested navigation
 * container, a back button and a manual update check. It reads and writes four activity-scoped
 * view models, so state set here is seen by other screens in the same activity. initView wires the
 * tabs, labels and buttons, applies the stored OEM branding, and hides tabs that the business
 * parameters or the meal mode rule out. initData then runs a silent version check that only
 * toggles the update hint icon.
 */
package com.weltanix.pos.ui.fragment.setting

import android.graphics.Typeface
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.pos.R
import com.weltanix.pos.base.BaseDataBindingFragment
import com.weltanix.pos.databinding.FragmentDeviceSettingBinding
import com.weltanix.pos.enums.NormalPage
import com.weltanix.pos.enums.PosMealMode
import com.weltanix.pos.ui.GroupMealConsumeActivity
import com.weltanix.pos.ui.dialog.AppUpdateDialog
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.viewmodel.NormalMainViewModel
import com.weltanix.pos.viewmodel.OrderViewModel
import com.weltanix.pos.viewmodel.SettingViewModel
import com.weltanix.pos.viewmodel.SplashViewModel

/**
 * The fragment is bound to FragmentDeviceSettingBinding, and its view models come from
 * activityViewModels, so they outlive the fragment and are shared with the host activity.
 */
class DeviceSettingFragment : BaseDataBindingFragment<FragmentDeviceSettingBinding>() {

    companion object {
        fun newInstance() = DeviceSettingFragment()
    }

    private val splashViewModel: SplashViewModel by activityViewModels()
    private val normalMainViewModel: NormalMainViewModel by activityViewModels()
    private val orderViewModel: OrderViewModel by activityViewModels()
    private val settingViewModel: SettingViewModel by activityViewModels()
    /**
     * Built lazily, so the dialog and its requireActivity call are only made once a manual check
     * reports that an update is needed.
     */
    private val updateDialog: AppUpdateDialog by lazy {
        AppUpdateDialog(requireActivity()) {

        }
    }

    override fun initView() {
        // This runs before modePosSetting is read further down, so the takeout-tab check sees
        // whatever value this call sets synchronously.
        settingViewModel.initPosModeSetting()
        // The mode tab is shown only when the GROUP_MEAL_FUNCTION business parameter is enabled
        // for the organisation.
        if (settingViewModel.service.checkBusinessParams(OrgBusinessParamsType.GROUP_MEAL_FUNCTION)){
            binding.rbSettingMode.visible()
        }else{
            binding.rbSettingMode.gone()
        }
        binding.apply {
            splashViewModel.observe(lifecycle)
            orderViewModel.observe(lifecycle)
            tvPosNo.text = orderViewModel.coreServer.basicData.store().deviceCode

            // The same literal version is later passed to isNeedUpdate, so the label and the
            // update comparison use one value.
            tvSettingVersion.text = getString(
                R.string.setting_version,
                "1.2.1.21"
            )
            // Each branch bolds the chosen tab, resets the other three to the default typeface,
            // and navigates the nested NavController found on the activity by the
            // fragment_setting_container id.
            rgSettingTab.setOnCheckedChangeListener { group, checkedId ->
                val radioButton = group.findViewById<RadioButton>(checkedId)
                // The listener can also be called for a button that is not checked, and those
                // calls are ignored.
                if (!radioButton!!.isChecked) {
                    return@setOnCheckedChangeListener
                }
                when (checkedId) {
                    R.id.rb_setting_general -> {
                        rbSettingGeneral.typeface = Typeface.DEFAULT_BOLD
                        rbSettingPrint.typeface = Typeface.DEFAULT
                        rbSettingTakeout.typeface = Typeface.DEFAULT
                        rbSettingMode.typeface = Typeface.DEFAULT
                        val nav = Navigation.findNavController(
                            requireActivity(),
                            R.id.fragment_setting_container
                        )
                        nav.navigate(R.id.fragment_setting_general)
                    }

                    R.id.rb_setting_print -> {
                        rbSettingGeneral.typeface = Typeface.DEFAULT
                        rbSettingPrint.typeface = Typeface.DEFAULT_BOLD
                        rbSettingTakeout.typeface = Typeface.DEFAULT
                        rbSettingMode.typeface = Typeface.DEFAULT
                        val nav = Navigation.findNavController(
                            requireActivity(),
                            R.id.fragment_setting_container
                        )
                        nav.navigate(R.id.fragment_setting_printer)
                    }

                    R.id.rb_setting_takeout -> {
                        rbSettingGeneral.typeface = Typeface.DEFAULT
                        rbSettingPrint.typeface = Typeface.DEFAULT
                        rbSettingMode.typeface = Typeface.DEFAULT
                        rbSettingTakeout.typeface = Typeface.DEFAULT_BOLD
                        val nav = Navigation.findNavController(
                            requireActivity(),
                            R.id.fragment_setting_container
                        )
                        nav.navigate(R.id.fragment_setting_takeout)
                    }
                    R.id.rb_setting_mode -> {
                        rbSettingGeneral.typeface = Typeface.DEFAULT
                        rbSettingPrint.typeface = Typeface.DEFAULT
                        rbSettingTakeout.typeface = Typeface.DEFAULT
                        rbSettingMode.typeface = Typeface.DEFAULT_BOLD
                        val nav = Navigation.findNavController(
                            requireActivity(),
                            R.id.fragment_setting_container
                        )
                        nav.navigate(R.id.fragment_setting_mode)
                    }
                }
            }
            ivSettingBack.clicksFlow(lifecycleScope) {
                // Copies the settings stored in MMKV back into the shared NormalMainViewModel so
                // its observers get the values edited in the sub-pages. fontModelSetting uses
                // postValue and is delivered later, while the other fields are set at once.
                normalMainViewModel._scaleSetting.value = MMKVUtil.scaleSetting
                normalMainViewModel.fontModelSetting.postValue(
                    MMKVUtil.homeGoodsFont
                )
                normalMainViewModel.pageTypeLiveData.value = NormalPage.NORMAL
                normalMainViewModel.updateTakeOutSetting.value = MMKVUtil.takeoutSetting
                normalMainViewModel.memberCardSetting.value = MMKVUtil.memberCardSetting
                // If the fragment is already detached, requireActivity throws, and runCatching
                // swallows it. hideFragment is called only when the host is a
                // GroupMealConsumeActivity.
                runCatching {
                    if (requireActivity() is GroupMealConsumeActivity){
                        (requireActivity() as GroupMealConsumeActivity).hideFragment()
                    }
                }
            }
            // Both callbacks dismiss the loading dialog, so it closes whichever way checkVersion
            // finishes. The second callback either opens the update dialog or shows a toast.
            rlSettingUpdate.clicksFlow(lifecycleScope) {
                loadingDialog.showDialog("检查更新中...")
                splashViewModel.checkVersion(1, {
                    loadingDialog.dismiss()
                }) {
                    loadingDialog.dismiss()
                    if (it.isNeedUpdate("1.2.1.21")) {
                        updateDialog.showDialog(it)
                    } else {
                        ToastUtil.successToast("当前版本已经是最新版", requireActivity())
                    }
                }
            }
        }
        /**
         * 加载设置
         */
        MMKVUtil.deviceOemSetting?.let { oemSetting ->
            if (oemSetting.logoUrl.isNotEmpty()) {
                // Glide shows the bundled logo while loading and on failure, and caches both the
                // source and the result on disk.
                Glide.with(requireActivity())
                    .load(oemSetting.logoUrl)
                    .placeholder(R.mipmap.ic_setting_logo)
                    .error(R.mipmap.ic_setting_logo)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivShopLogo)
            }
            // The default title stays when the name is empty. A null deviceOemSetting leaves both
            // logo and title unchanged.
            if (oemSetting.name.isNotEmpty()) {
                binding.tvSettingTitle.text = oemSetting.name
            }
        }

        val posMode = settingViewModel.modePosSetting.value
        // The takeout tab is hidden only when the stored mode equals GROUP_MEAL. A null value
        // leaves it visible.
        if (posMode!=null&&posMode.value == PosMealMode.GROUP_MEAL.value){
            binding.rbSettingTakeout.gone()
        }
    }

    override fun initListener() {
    }

    override fun initData() {
        // Runs on load without showing the loading dialog. The result only toggles the update hint
        // icon, and it is not opened as a dialog.
        splashViewModel.checkVersion(1, {
            loadingDialog.dismiss()
        }) {
            loadingDialog.dismiss()
            if (it.isNeedUpdate("1.2.1.21")) {
                binding.ivSettingHint.visible()
            }else{
                binding.ivSettingHint.gone()
            }
        }
    }



}
