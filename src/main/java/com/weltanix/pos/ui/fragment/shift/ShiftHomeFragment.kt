/*
 * Drives the shift-handover screen: a radio tab group swaps three child fragments in one
 * container, and filter controls (a date range and two clerk pickers) fill two query requests.
 * Those requests are posted into the activity-scoped ShiftClassesViewModel. initData loads the
 * shop clerks and seeds both requests and pickers with every clerk id. It then reads the
 * shift-mode parameter and shows the first tab. Child fragments are created once per tag and are
 * then only hidden or shown, with currentFragment tracking the visible one.
 */
package com.weltanix.pos.ui.fragment.shift

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.buildSpannableString
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_base.extension.value
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_data.remote.entity.QueryShiftRecordReq
import com.weltanix.lib_data.util.ServerTimeUtil
import com.weltanix.pos.R
import com.weltanix.pos.base.BaseDataBindingFragment
import com.weltanix.pos.databinding.FragmentShiftHomeBinding
import com.weltanix.pos.enums.NormalPage
import com.weltanix.pos.ui.dialog.ClerkPopupWindow
import com.weltanix.pos.ui.dialog.DatePickerPopupWindow
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.viewmodel.NormalMainViewModel
import com.weltanix.pos.viewmodel.ShiftClassesViewModel
import java.util.Locale

/**
 *  @description 交接班主页
 */
class ShiftHomeFragment : BaseDataBindingFragment<FragmentShiftHomeBinding>() {


    /**
     * Child shown last by navToFragment, hidden before the next one is shown; null until the first
     * navigation.
     */
    private var currentFragment: Fragment? = null
    private var transaction: FragmentTransaction? = null
    /**
     * Scoped to the activity, so other fragments of the same activity get the same instances and
     * the same LiveData.
     */
    private val normalMainViewModel by viewModels<NormalMainViewModel>({ requireActivity() })
    private val shiftClassesViewModel by viewModels<ShiftClassesViewModel>({ requireActivity() })

    companion object {
        fun newInstance(): ShiftHomeFragment {
            return ShiftHomeFragment()
        }
    }

    /**
     * The same request objects are changed by the picker callbacks and the query clicks, then
     * posted again each time.
     */
    val shiftRecordReq by lazy { QueryShiftRecordReq() }
    val notShiftRecordReq by lazy { QueryShiftRecordReq() }

    /**
     * Uses yyyyMMdd form; both bounds default to today's server date, so a query before the picker
     * is used covers one day.
     */
    var startDate: String = ServerTimeUtil.currentTimeMillis.transToStringTime("yyyyMMdd")
    var endDate: String = startDate
    private val datePickerPopupWindow by lazy {
        // Month 3 and day 5 are zero-padded to "0305" in the stored value and shown as "03.05" in
        // the label.
        DatePickerPopupWindow(requireActivity()) { startYear, startMonth, startDay, endYear, endMonth, endDay ->
            startDate = String.format(Locale.getDefault(), "%04d%02d%02d", startYear, startMonth, startDay)
            endDate = String.format(Locale.getDefault(), "%04d%02d%02d", endYear, endMonth, endDay)
            binding.tvShiftTime.text = getString(R.string.date_date,
                String.format(Locale.getDefault(), "%04d.%02d.%02d", startYear, startMonth, startDay),
                String.format(Locale.getDefault(), "%04d.%02d.%02d", endYear, endMonth, endDay))
        }
    }

    // 交班人
    private val onComePopupWindow by lazy {
        // A selection replaces oncomeIds completely; when isAll is true the label shows the "all"
        // string instead of the joined user names.
        ClerkPopupWindow(requireActivity()) { isAll, clerks ->
            shiftRecordReq.oncomeIds = clerks.map { it.accountId }.toMutableList()
            if (isAll) {
                binding.tvOffgoRecord.text = getString(R.string.all)
            } else {
                binding.tvOffgoRecord.text = TextUtils.join(",", clerks.map { it.userName })
            }
        }
    }

    // 未交班人
    private val offGoPopupWindow by lazy {
        // Same as the picker above, but it writes offgoIds of notShiftRecordReq and its own label.
        ClerkPopupWindow(requireActivity()) { isAll, clerks ->
            notShiftRecordReq.offgoIds = clerks.map { it.accountId }.toMutableList()
            if (isAll) {
                binding.tvNotShitRecord.text = getString(R.string.all)
            } else {
                binding.tvNotShitRecord.text = TextUtils.join(",", clerks.map { it.userName })
            }
        }
    }

    override fun initView() {
        binding.viewModel = shiftClassesViewModel
        binding.tvOffgo.buildSpannableString {
            addText("交班人:")
            addText(shiftClassesViewModel.coreServer.basicData.user().userName) {
                setStyle()
            }

        }

        val dateString = ServerTimeUtil.currentTimeMillis.transToStringTime("yyyy.MM.dd")
        binding.tvShiftTime.text = getString(R.string.date_date, dateString, dateString)
        // The isChecked guard acts only on the newly checked button; each branch sets shiftTab to
        // 0, 1 or 2, bolds that button and shows its fragment.
        binding.rgTab.setOnCheckedChangeListener { group, checkedId ->
            if ((group.findViewById<View>(checkedId) as RadioButton).isChecked) {
                if (checkedId == R.id.rb_shift) {
                    shiftClassesViewModel.shiftTab.value = 0
                    binding.rbShift.typeface = Typeface.DEFAULT_BOLD
                    binding.rbShiftHistory.typeface = Typeface.DEFAULT
                    binding.rbNotShift.typeface = Typeface.DEFAULT
                    navToFragment(ShiftClassesFragment::class.java.name, ShiftClassesFragment::newInstance)
                } else if (checkedId == R.id.rb_shift_history) {
                    shiftClassesViewModel.shiftTab.value = 1
                    binding.rbShift.typeface = Typeface.DEFAULT
                    binding.rbShiftHistory.typeface = Typeface.DEFAULT_BOLD
                    binding.rbNotShift.typeface = Typeface.DEFAULT
                    navToFragment(ShiftRecordFragment::class.java.name, ShiftRecordFragment::newInstance)
                } else if (checkedId == R.id.rb_not_shift) {
                    shiftClassesViewModel.shiftTab.value = 2
                    binding.rbShift.typeface = Typeface.DEFAULT
                    binding.rbShiftHistory.typeface = Typeface.DEFAULT
                    binding.rbNotShift.typeface = Typeface.DEFAULT_BOLD
                    navToFragment(NotShiftRecordFragment::class.java.name, NotShiftRecordFragment::newInstance)

                }
            }
        }

        binding.ivBack.clicksFlow(lifecycleScope) {
            normalMainViewModel.pageTypeLiveData.value = NormalPage.NORMAL
        }

        binding.tvOffgoRecord.clicksFlow(lifecycleScope) {
            onComePopupWindow.showAsDropDown(binding.tvOffgoRecord)
        }

        binding.tvNotShitRecord.clicksFlow(lifecycleScope) {
            offGoPopupWindow.showAsDropDown(binding.tvNotShitRecord)
        }

        binding.tvQueryShift.clicksFlow(lifecycleScope) {
            // The guard checks the label text, not the id list, so ids seeded by initData alone do
            // not pass it.
            if (binding.tvOffgoRecord.value().isEmpty()) {
                ToastUtil.warningToast("请选择交班人")
                return@clicksFlow
            }
            // Appends times to get yyyyMMddHHmmss bounds running from the first second of
            // startDate to the last second of endDate.
            shiftRecordReq.startTime = startDate + "000000"
            shiftRecordReq.endTime = endDate + "235959"
            // postValue hands the same mutable object to observers on the main thread.
            shiftClassesViewModel.shiftRecordReq.postValue(shiftRecordReq)
        }

        binding.tvQueryNotShift.clicksFlow(lifecycleScope) {
            if (binding.tvNotShitRecord.value().isEmpty()) {
                ToastUtil.warningToast("请选择未交班人")
                return@clicksFlow
            }
            // No time range is set on this request here; only the picker and initData fill it.
            shiftClassesViewModel.notShiftRecordReq.postValue(notShiftRecordReq)
        }

        binding.tvShiftTime.clicksFlow(lifecycleScope) {
            datePickerPopupWindow.showAsDropDown(binding.tvShiftTime)
        }

        // Each emission checks the first tab, which through the listener shows
        // ShiftClassesFragment. If that button is already checked, no change event fires.
        shiftClassesViewModel.shiftRecord.observe(this) {
            binding.rbShift.isChecked = true
        }


    }

    /**
     * Creates a new transaction on each call; the hide and the show or add go into one commit, so
     * the switch is applied as a single step.
     */
    private fun navToFragment(tag: String, factory: () -> Fragment) {
        transaction = childFragmentManager.beginTransaction()
        currentFragment?.let { transaction!!.hide(it) }
        // A lookup by tag reuses the existing instance and keeps its state, so factory runs only
        // the first time a tab is opened.
        var target = childFragmentManager.findFragmentByTag(tag)
        if (target != null) {
            transaction!!.show(target)
        } else {
            target = factory()
            transaction!!.add(
                binding.fragmentShiftContainer.id,
                target,
                tag
            )
        }
        currentFragment = target
        // commitAllowingStateLoss does not throw after the state is saved, but the change can then
        // be lost on restore.
        transaction!!.commitAllowingStateLoss()
    }

    override fun initData() {
        shiftClassesViewModel.queryShopClerk({ clerks ->
            shiftRecordReq.oncomeIds = clerks.map { it.accountId }.toMutableList()
            notShiftRecordReq.offgoIds = clerks.map { it.accountId }.toMutableList()
            onComePopupWindow.setData("交班人", clerks)
            offGoPopupWindow.setData("未交班人", clerks)
        })
        // Falls back to "0" when the parameter is absent. If the value is not an integer, for
        // example "x", toInt throws and shiftType becomes 1 instead.
        val shiftType = shiftClassesViewModel.coreServer.getBusinessParams(OrgBusinessParamsType.CHANGE_SHIFTS_MODE, "0")
        runCatching { shiftClassesViewModel.shiftType.postValue(shiftType.toInt()) }
            .onFailure { shiftClassesViewModel.shiftType.postValue(1) }
        // Shows the first page directly without checking its radio button, so the tab typefaces
        // keep their layout defaults.
        navToFragment(ShiftClassesFragment::class.java.name, ShiftClassesFragment::newInstance)
    }

    override fun initListener() {


    }


}
