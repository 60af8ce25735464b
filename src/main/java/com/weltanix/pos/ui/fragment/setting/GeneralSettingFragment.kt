/*
 * Shows the POS general settings and saves each change as soon as the user makes it. The settings
 * cover the second screen, cash box, speech engine, scan camera, scale, goods font, home
 * background and member card truncation. initData loads the scale, member card and general
 * settings from MMKVUtil and fills the views. Setting the widgets in code also fires any listeners
 * already attached in initView, so scaleSetting and memberCardSetting must be assigned before the
 * widgets are filled. Scale changes go through enableScale, which writes the whole scaleSetting
 * back each time. General flags go through settingViewModel.saveGeneralSetting. The three view
 * models are scoped to the activity, so other screens of that activity see the same LiveData.
 */
package com.weltanix.pos.ui.fragment.setting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.invisible
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_base.helper.TtsHelper
import com.weltanix.lib_core.enums.BpsEnums
import com.weltanix.lib_core.model.MemberCardSetting
import com.weltanix.lib_core.model.PopupListModel
import com.weltanix.lib_data.config.HostConfig
import com.weltanix.lib_scale.scale.ScaleBrand
import com.weltanix.lib_scale.scale.ScaleSetting
import com.weltanix.lib_scale.scale.pureserial.PureSerialScale
import com.weltanix.lib_scale.scale.serialusb.SerialToUsbScale
import com.weltanix.pos.R
import com.weltanix.pos.base.BaseDataBindingFragment
import com.weltanix.pos.databinding.FragmentGeneralSettingBinding
import com.weltanix.pos.enums.PosMealMode
import com.weltanix.pos.ui.dialog.ChangeThemeHintDialog
import com.weltanix.pos.ui.dialog.DownloadApkDialog
import com.weltanix.pos.ui.dialog.PresentationPermissionDialog
import com.weltanix.pos.ui.dialog.ScalePortPopupWindow
import com.weltanix.pos.ui.dialog.SelectPopupWindow
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.viewmodel.NormalMainViewModel
import com.weltanix.pos.viewmodel.OrderViewModel
import com.weltanix.pos.viewmodel.SettingViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@SuppressLint("CheckResult","SuspiciousIndentation")
class GeneralSettingFragment : BaseDataBindingFragment<FragmentGeneralSettingBinding>() {
    private val settingViewModel by viewModels<SettingViewModel>({requireActivity()})
    private val normalMainViewModel by viewModels<NormalMainViewModel>({requireActivity()})
    val orderViewModel by viewModels<OrderViewModel>({requireActivity()})
    /**
     * Built on first use. Its callback opens the system overlay permission screen for this
     * package, and the user must tap the switch again after granting.
     */
    private val presentationPermissionDialog by lazy { PresentationPermissionDialog(requireActivity()) {
        // 跳转悬浮窗权限设置
        startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${requireActivity().packageName}")))
    } }
    internal val downloadApkDialog by lazy { DownloadApkDialog(requireActivity()) }
    private val changeThemeHintDialog by lazy { ChangeThemeHintDialog(requireActivity(), ChangeThemeHintLambda(this)) }
    /**
     * Assigned in initData from MMKVUtil. Every scale listener edits this one object and then
     * persists it whole through enableScale.
     */
    private lateinit var scaleSetting: ScaleSetting
    /**
     * Public and lateinit so the member card helpers, which receive this fragment, can read and
     * update the same object the text handlers compare against.
     */
    lateinit var memberCardSetting:MemberCardSetting

    /**
     * Copies the port fields available in the select listener into scaleSetting, shows the name
     * and persists at once. Its list is filled in initData.
     */
    private val scalePortPopupWindow by lazy {
        ScalePortPopupWindow(requireActivity()).apply {
            setOnSelectListener {
                scaleSetting.deviceName = deviceName
                scaleSetting.deviceId = deviceId
                scaleSetting.portNum = portNum
                this@GeneralSettingFragment.binding.tvScalePort.text = deviceName
                enableScale()
            }
        }
    }
    private val scaleBaudPopupWindow by lazy {
        SelectPopupWindow(requireActivity()).apply {
            setOnSelectListener {
                this@GeneralSettingFragment.binding.tvScaleBaud.text = name
                // The chosen name is parsed as the baud number, so picking the entry named "9600"
                // stores 9600.
                scaleSetting.baud = name.toInt()
                enableScale()
            }
        }
    }
    /**
     * Pending end-index update. It is cancelled on each new edit so that only the latest text can
     * be stored.
     */
    private var job: Job? = null

    override fun initView() {
        binding.apply {
            // The second-screen state is kept in isSelected rather than a checked state. Turning
            // it off always works. Turning it on without overlay permission shows the dialog and
            // leaves the switch off.
            cbViceScreen.setOnClickListener {
                if (cbViceScreen.isSelected){
                    cbViceScreen.isSelected = false
                    settingViewModel.saveGeneralSetting(isOpenPresentation = false)
                }else{
                    if (!Settings.canDrawOverlays(context)){
                        presentationPermissionDialog.show()
                        return@setOnClickListener
                    }
                    cbViceScreen.isSelected = true
                    settingViewModel.saveGeneralSetting(isOpenPresentation = true)
                }
            }
            // Also fires when initData sets isChecked, which saves the loaded value again. The
            // test button stays invisible rather than gone, so the layout does not shift.
            cbCash.setOnCheckedChangeListener { buttonView, isChecked ->
                settingViewModel.saveGeneralSetting(isOpenCashBox = isChecked)
                if (cbCash.isChecked){
                    tvCashTest.visible()
                }else{
                    tvCashTest.invisible()
                }
            }
            // 钱箱测试
            tvCashTest.clicksFlow(lifecycleScope){
                settingViewModel.service.openCash()
            }
            cbOpenEngine.setOnClickListener{
                // 没有安装引擎不允许选中
                if (!cbOpenEngine.isSelected){
                    if (TtsHelper.engineName(requireActivity()) == null) {
                        ToastUtil.errorToast("未检测到语音引擎")
                        // 提示安装引擎
                        if (tvDownloadEngine.visibility != View.VISIBLE) tvDownloadEngine.visible()
                        return@setOnClickListener
                    }
                }
                // 启用过语音功能则在选中操作隐藏安装语音引擎操作
                if (tvDownloadEngine.visibility == View.VISIBLE) tvDownloadEngine.gone()
                // Toggled only after the engine check, then saved and passed to enableSpeech with
                // the new state.
                cbOpenEngine.isSelected = !cbOpenEngine.isSelected
                settingViewModel.saveGeneralSetting(isOpenSpeech = cbOpenEngine.isSelected)
                settingViewModel.enableSpeech(cbOpenEngine.isSelected)
                if (cbOpenEngine.isSelected){
                    tvOpenEngineTest.visible()
                }else{
                    tvOpenEngineTest.invisible()
                }
            }
            cbOpenCamera.setOnClickListener {
                // Enabling needs at least one camera id from CameraManager, and an empty list
                // keeps the switch off. Disabling is never checked.
                if (!cbOpenCamera.isSelected) {
                    val cameraManager = requireActivity().getSystemService(Context.CAMERA_SERVICE) as CameraManager
                    val list = cameraManager.cameraIdList
                    if (list.isEmpty()) {
                        ToastUtil.errorToast("未检测到摄像头")
                        return@setOnClickListener
                    }
                }
                cbOpenCamera.isSelected = !(cbOpenCamera.isSelected)
                settingViewModel.saveGeneralSetting(isOpenCameraFromScanPay = cbOpenCamera.isSelected)
            }
            // 语音引擎测试
            tvOpenEngineTest.clicksFlow(lifecycleScope){
                settingViewModel.speech()
            }

            clScalePort.clicksFlow(lifecycleScope){
                scalePortPopupWindow.showAsDropDown(clScalePort)
            }


            clScaleBaud.clicksFlow(lifecycleScope){
                scaleBaudPopupWindow.showAsDropDown(clScaleBaud)
            }

            rgScaleUnit.setOnCheckedChangeListener { group, checkedId ->
                scaleSetting.isKg = checkedId == rbKg.id
                enableScale()
            }

            rgScaleBrand.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    rbSm.id -> scaleSetting.brand = ScaleBrand.SCALE_SUNMI.value
                    rbDh.id -> scaleSetting.brand = ScaleBrand.SCALE_DAHUA.value
                    rbDj.id -> scaleSetting.brand = ScaleBrand.SCALE_ACLAS.value
                    rbKs.id -> scaleSetting.brand = ScaleBrand.SCALE_ACS.value
                    rbZq.id -> scaleSetting.brand = ScaleBrand.SCAN_ZQ.value
                    rbQt.id -> scaleSetting.brand = ScaleBrand.SCALE_OTHER.value
                }
                enableScale()
            }

            cbScaleDialog.setOnCheckedChangeListener { buttonView, isChecked ->
                scaleSetting.showDialog = isChecked
                enableScale()
            }
            // Unchecking hides the scale group and forces rbNormal. Through rgScaleMode's
            // listener, that stores mode 1 and hides the dialog option. rbFast is then disabled,
            // so fast mode needs the scale to be on.
            cbScale.setOnCheckedChangeListener { buttonView, isChecked ->
                scaleSetting.isEnable = isChecked
                if (isChecked){
                    groupScale.visible()
                }else{
                    groupScale.gone()
                    rbNormal.isChecked = true
                }
                rbFast.isEnabled = isChecked
                enableScale()
            }
            // 是否开启商品目录搜索
            cbQueryGoods.setOnCheckedChangeListener { buttonView, isChecked ->
                settingViewModel.saveGeneralSetting(isTargetSearch = cbQueryGoods.isChecked)
                if (isChecked){
                    tvQueryGoodsHint.visible()
                }else{
                    tvQueryGoodsHint.gone()
                }
            }

            // Stored codes are 0 small, 1 default, 2 big. Any other id, such as -1 after a cleared
            // check, falls back to 1, matching the else branch used when initData reads it back.
            rgFontSetting.setOnCheckedChangeListener { radioGroup, i ->
                when(i){
                    rbFontSmall.id -> MMKVUtil.homeGoodsFont = 0
                    rbFontDefault.id -> MMKVUtil.homeGoodsFont = 1
                    rbFontBig.id -> MMKVUtil.homeGoodsFont = 2
                    else -> MMKVUtil.homeGoodsFont = 1
                }
            }

            rgScaleMode.setOnCheckedChangeListener { radioGroup, i ->
                when(i){
                    // Mode 0 is fast and shows the scale-dialog option group. Mode 1 is normal and
                    // hides it. An unknown id changes nothing but still saves.
                    rbFast.id -> {
                        scaleSetting.mode = 0
                        groupScaleDialog.visible()
                    }
                    rbNormal.id ->{
                        scaleSetting.mode = 1
                        groupScaleDialog.gone()
                    }
                }
                enableScale()
            }
            // 点击具有商品的页面背景遮层
            backgroundSettingOverlay.setOnClickListener {
                activity?.getString(R.string.warning_change_theme_has_goods)?.let { message -> ToastUtil.warningToast(message) }
            }
            // 主页背景设置
            rgBackgroundSetting.setOnCheckedChangeListener { radioGroup, i ->
                when(i){
                    rbLightBackground.id -> {
                        if (MMKVUtil.homeBackgroundStyle != 2) {
                            changeThemeHintDialog.show(2, LightThemeDismissAction(this@GeneralSettingFragment))
                        }
                    }
                    rbGrayBackground.id -> {
                        if (MMKVUtil.homeBackgroundStyle != 1) {
                            changeThemeHintDialog.show(1, GrayThemeDismissAction(this@GeneralSettingFragment))
                        }
                    }
                    rbDarknessBackground.id -> {
                        if (MMKVUtil.homeBackgroundStyle != 0) {
                            changeThemeHintDialog.show(0, DarkThemeDismissAction(this@GeneralSettingFragment))
                        }
                    }
                    else -> {
                        // 默认恢复原有背景
                        MMKVUtil.homeBackgroundStyle = 0
                        // Reached for an id that is none of the three, such as -1 after a cleared
                        // check. Style 0 is written before the dialog is asked to show 0.
                        changeThemeHintDialog.show(0, DefaultThemeDismissAction(this@GeneralSettingFragment))
                    }
                }
            }

            // Enables both index fields with the checkbox and saves the whole memberCardSetting
            // immediately. The observer in initData also triggers this when it sets isChecked.
            cbMemberCardTruncate.setOnCheckedChangeListener { compoundButton, b ->
                binding.etTruncateStartIndex.isEnabled = b
                binding.etTruncateEndIndex.isEnabled = b
                memberCardSetting.enableTruncate = b
                MMKVUtil.memberCardSetting = memberCardSetting
            }
            // 会员卡截取开始位置
            etTruncateStartIndex.doAfterTextChanged {
                // Empty or non-numeric text is ignored. The equality check also stops the
                // observer's setText from reprocessing the value it just loaded.
                val startIndex = it?.toString()?.toIntOrNull() ?: return@doAfterTextChanged
                if (startIndex == memberCardSetting.startIndex) return@doAfterTextChanged
                // The watcher refuses a start below 1 or not below the end, which would break the
                // card reader's truncation.
                MemberCardStartIndexWatcher(binding, this@GeneralSettingFragment).afterTextChanged(it)
            }

            // 会员卡截取结束位置
            etTruncateEndIndex.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Each keystroke cancels the previous coroutine. Typing "1" then "12" quickly
                    // leaves only the update for 12 running.
                    job?.cancel()
                    job = lifecycleScope.launch {
                        val endIndex = s.toString().toIntOrNull() ?: return@launch
                        // Same-value and non-numeric guards as the start field, so the observer's
                        // setText does not store anything.
                        if (endIndex == memberCardSetting.endIndex) return@launch
                        // Stored a second later, and only when it lies after the start.
                        MemberCardEndIndexUpdate(this@GeneralSettingFragment, s).invoke(this)
                    }
                }
            })

            tvDownloadEngine.clicksFlow(lifecycleScope) {
                // The engine is checked again on click, because it may have been installed since
                // the link was shown.
                val engine = TtsHelper.engineName(requireActivity())
                if (engine != null) {
                    ToastUtil.warningToast("语音播放引擎已安装")
                }else{
                    downloadApkDialog.showDialog(HostConfig.TTS_ENGINE_URL)
                }
            }
            tvDownloadRemote.clicksFlow(lifecycleScope) {
                downloadApkDialog.showDialog(HostConfig.REMOTE_APK_URL)
            }
        }
    }

    /**
     * Runs on every resume, so the download link hides after the user returns from installing an
     * engine.
     */
    override fun onResume() {
        super.onResume()
        if (TtsHelper.engineName(requireActivity()) != null) binding.tvDownloadEngine.gone() else binding.tvDownloadEngine.visible()
    }

    /**
     * Checks the radio for the stored style. Because the group listener sees no change, no dialog
     * opens. A stored value outside 0..2 checks nothing here, unlike initData, which falls back to
     * dark.
     */
    fun restoreBackgroundSetting() {
        when(MMKVUtil.homeBackgroundStyle){
            0 -> binding.rbDarknessBackground.isChecked = true
            1 -> binding.rbGrayBackground.isChecked  = true
            2 -> binding.rbLightBackground.isChecked  = true
        }
    }

    /**
     * Only persists. It is called after every scale control change, so MMKV always holds the
     * latest full setting.
     */
    private fun enableScale(){
        MMKVUtil.scaleSetting = scaleSetting
    }

    @SuppressLint("SetTextI18n")
    fun bindScale(){
        binding.apply {
            cbScale.isChecked = scaleSetting.isEnable
            // Visibility follows the checkbox just set. With the cbScale listener attached, it is
            // also applied there.
            if(cbScale.isChecked){
                groupScale.visible()
            }else{
                groupScale.gone()
            }
            if (scaleSetting.isKg){
                rbKg.isChecked = true
            }else{
                rbJin.isChecked = true
            }
            // Fast mode is shown only for mode 0 with the scale enabled. Mode 0 with the scale
            // disabled checks rbNormal, which through rgScaleMode's listener stores mode 1.
            if (scaleSetting.mode == 0){
                if (scaleSetting.isEnable) {
                    rbFast.isChecked = true
                } else {
                    rbNormal.isChecked = true
                }
            } else {
                rbNormal.isChecked = true
            }
            rbFast.isEnabled = scaleSetting.isEnable
            cbScaleDialog.isChecked = scaleSetting.showDialog
            // A brand value matching none of the six leaves the previous radio checked.
            when (scaleSetting.brand) {
                ScaleBrand.SCALE_SUNMI.value -> rbSm.isChecked = true
                ScaleBrand.SCALE_DAHUA.value -> rbDh.isChecked = true
                ScaleBrand.SCALE_ACLAS.value -> rbDj.isChecked = true
                ScaleBrand.SCALE_ACS.value -> rbKs.isChecked = true
                ScaleBrand.SCAN_ZQ.value -> rbZq.isChecked = true
                ScaleBrand.SCALE_OTHER.value -> rbQt.isChecked = true
            }


            tvScalePort.text = scaleSetting.deviceName
            tvScaleBaud.text = scaleSetting.baud.toString()
        }
    }

    override fun initData() {
        // Both objects must be loaded before bindScale and the observers below, because the
        // listeners they trigger read these fields.
        scaleSetting = MMKVUtil.scaleSetting
        memberCardSetting = MMKVUtil.memberCardSetting
        bindScale()
        val generalSetting = MMKVUtil.generalSetting
        binding.apply {
            cbCash.isChecked = generalSetting.isOpenCashBox
            // Only shown here, never hidden. Both this and the speech test button start out as the
            // layout defines them.
            if (generalSetting.isOpenCashBox) tvCashTest.visible()
            cbOpenEngine.isSelected = generalSetting.isOpenSpeech
            if (generalSetting.isOpenSpeech) tvOpenEngineTest.visible()
            cbViceScreen.isSelected = generalSetting.isOpenPresentation
            cbOpenCamera.isSelected = generalSetting.isOpenCameraFromScanPay
            cbQueryGoods.isChecked = generalSetting.isTargetSearch
            if (generalSetting.isTargetSearch) {
                tvQueryGoodsHint.visible()
            }
            when (MMKVUtil.homeGoodsFont) {
                0 -> rbFontSmall.isChecked = true
                2 -> rbFontBig.isChecked = true
                else -> rbFontDefault.isChecked = true
            }
            when (MMKVUtil.homeBackgroundStyle) {
                1 -> rbGrayBackground.isChecked = true
                2 -> rbLightBackground.isChecked = true
                else -> rbDarknessBackground.isChecked = true
            }
        }
        // Baud choices start unmarked. The entry whose name equals the stored baud as text gets
        // status 1, so a baud of 9600 marks the "9600" entry. If the stored baud is not listed,
        // nothing is marked.
        val data = mutableListOf<PopupListModel>(
            PopupListModel(BpsEnums.BPS_300.value,0),
            PopupListModel(BpsEnums.BPS_600.value,0),
            PopupListModel(BpsEnums.BPS_1200.value,0),
            PopupListModel(BpsEnums.BPS_2400.value,0),
            PopupListModel(BpsEnums.BPS_4800.value,0),
            PopupListModel(BpsEnums.BPS_9600.value,0),
            PopupListModel(BpsEnums.BPS_19200.value,0),
        )
        data.firstOrNull { it.name == scaleSetting.baud.toString() }?.status = 1
        scaleBaudPopupWindow.setData(data)

        // USB-serial ports come first, then the tty devices. When no tty is found, entries are
        // built from the scale_port string array with fixed values 0 and -1 instead.
        val socketList = ArrayList<ScaleSetting>()
        socketList.addAll(SerialToUsbScale.portList(requireActivity()))
        val ttyList = PureSerialScale.ttyList()
        if (ttyList.isEmpty()){
            val tty = resources.getStringArray(R.array.scale_port)
            tty.forEach {
                socketList.add(ScaleSetting(it, 0, -1))
            }
        }else{
            socketList.addAll(ttyList)
        }
        // The stored port is marked only when both deviceName and deviceId match one entry.
        socketList.firstOrNull { it.deviceName == scaleSetting.deviceName && it.deviceId == scaleSetting.deviceId }?.status = 1
        scalePortPopupWindow.setData(socketList)

        // A non-empty goods list shows the overlay that blocks background changes. An empty list
        // removes it.
        orderViewModel.goodsListData.observe(this){
            if (it.isNotEmpty()){
                binding.backgroundSettingOverlay.visibility = View.VISIBLE
            }else{
                binding.backgroundSettingOverlay.visibility = View.GONE
            }
        }

        // Filling the fields here runs their text handlers, which return early because the values
        // equal memberCardSetting's. Setting the checkbox also saves the setting again.
        normalMainViewModel.memberCardSetting.observe(this){
            binding.cbMemberCardTruncate.isChecked = it.enableTruncate
            binding.etTruncateStartIndex.isEnabled = it.enableTruncate
            binding.etTruncateStartIndex.setText(it.startIndex.toString())
            binding.etTruncateEndIndex.isEnabled = it.enableTruncate
            binding.etTruncateEndIndex.setText(it.endIndex.toString())
        }

        // Pushes the loaded setting into the activity-wide LiveData, which drives the observer
        // above to fill the member card fields.
        normalMainViewModel.memberCardSetting.value = memberCardSetting

        setPosModeGone()
    }

    /**
     * Reads modePosSetting once, when called at the end of initData. If it is still null then, or
     * not group meal, all views stay as they are.
     */
    private fun setPosModeGone() {
        // 团餐模式隐藏秤相关设置
        val modePosSetting = settingViewModel.modePosSetting.value
        modePosSetting?.let {
            if (it.value == PosMealMode.GROUP_MEAL.value){
                binding.apply {
                    tvScaleModeLabel.gone()
                    rgScaleMode.gone()
                    tvScaleDialogLabel.gone()
                    cbScaleDialog.gone()
                    tvScaleDialogHint.gone()
                    tvScaleModeHint.gone()
                    // 团餐模式隐藏更换背景样式
                    tvGoodsFontTitle.gone()
                    tvGoodsFontLabel.gone()
                    tvQueryGoodsHint.gone()
                    rgFontSetting.gone()
                    tvChangeBackgroundTitle.gone()
                    tvChangeBackgroundHeaderLabel.gone()
                    rgBackgroundSetting.gone()
                    tvTargetSearchTitle.gone()
                    tvQueryGoodsLabel.gone()
                    cbQueryGoods.gone()

                    tvFontSettingLabel.gone()
                    tvChangeBackgroundLabel.gone()
                    tvChangeBackgroundHeaderLabel.gone()
                    tvTargetSearchTitleLabel.gone()

                    // The second-screen row is made invisible rather than gone, so it still takes
                    // its space. The other rows are removed.
                    tvViceScreen.invisible()
                    cbViceScreen.invisible()
                    tvCash.gone()
                    cbCash.gone()
                    tvCashTest.gone()
                    tvOpenScanCamera.gone()
                    cbOpenCamera.gone()
                }
                return
            }
        }
    }

    override fun initListener() {
    }

}
