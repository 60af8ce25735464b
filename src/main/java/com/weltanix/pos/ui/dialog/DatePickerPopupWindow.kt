/*
 * Shows a drop-down popup for picking a date range with year, month and day NumberPicker wheels
 * and five text fields. The six start/end fields are the shared state. Focusing a preset field
 * fills them through getDate. Focusing etStart or etEnd loads that end of the range into the
 * wheels, and wheel moves then write back to it. updateView mirrors both ends into the text
 * fields, and confirm passes the six values, months 1-based, to onSuccess and dismisses.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import com.weltanix.lib_base.extension.dip2px
import com.weltanix.pos.base.BasePopupWindow
import com.weltanix.pos.databinding.PopupDatePickerBinding
import com.weltanix.pos.util.SoftInputUtil
import java.util.Calendar
import java.util.Locale
import kotlin.properties.Delegates

class DatePickerPopupWindow(val context: Activity, onSuccess: (Int, Int, Int, Int, Int, Int) -> Unit) :
    BasePopupWindow(context) {

    val binding: PopupDatePickerBinding =
        PopupDatePickerBinding.inflate(LayoutInflater.from(activity))

    /**
     * Months are kept as 1..12. Delegates.notNull throws if a field is read before it is set; the
     * getDate(0, 0) call at the end of initData sets all six before any listener or confirm can
     * read them.
     */
    var startY by Delegates.notNull<Int>()
    var startM by Delegates.notNull<Int>()
    var startD by Delegates.notNull<Int>()
    var endY by Delegates.notNull<Int>()
    var endM by Delegates.notNull<Int>()
    var endD by Delegates.notNull<Int>()

    init {
        isOutsideTouchable = true
        isFocusable = false
        setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        binding.tvConfirm.setOnClickListener {
            // The order is start year, month, day, then end year, month, day.
            onSuccess.invoke(startY, startM, startD, endY, endM, endD)
            dismiss()
        }

        contentView = binding.root
        initData()
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        // Shifts the popup left by 9.dip2px() on top of the caller's x offset.
        super.showAsDropDown(anchor, xoff - 9.dip2px().toInt(), yoff)
    }

    fun initData() {

        SoftInputUtil.hideSoftInput(context, binding.etToday)
        SoftInputUtil.hideSoftInput(context, binding.etYesterday)
        SoftInputUtil.hideSoftInput(context, binding.etSeven)
        SoftInputUtil.hideSoftInput(context, binding.etStart)
        SoftInputUtil.hideSoftInput(context, binding.etEnd)

        // 1. 设置年份选择器
        val today = Calendar.getInstance()
        val currentYear = today.get(Calendar.YEAR)
        // The year wheel holds 21 values, ten years either side of the current one.
        // displayedValues is indexed by value minus minValue, so entry 0 labels minYear.
        val minYear = currentYear - 10
        val maxYear = currentYear + 10

        binding.npYear.minValue = minYear
        binding.npYear.maxValue = maxYear
        binding.npYear.value = currentYear
        binding.npYear.displayedValues =
            Array((maxYear - minYear + 1)) {
                "${minYear + it}年"
            }

        // 2. 设置月份选择器
        binding.npMonth.displayedValues = Array(12) { "${it + 1}月" }
        binding.npMonth.minValue = 1
        binding.npMonth.maxValue = 12

        // Presets are today only (0, 0), yesterday only (-1, -1), and seven days ending today (0,
        // -6).
        binding.etToday.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                getDate(0, 0)
            }
        }
        binding.etYesterday.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                getDate(-1, -1)
            }
        }
        binding.etSeven.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                getDate(0, -6)

            }
        }
        binding.etStart.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Loads the stored start date into the wheels so that later wheel moves edit the
                // start. updateDayPicker sets the day range for that month before startD is
                // selected.
                binding.npYear.value = startY
                binding.npMonth.value = startM
                updateDayPicker(binding.npYear.value, binding.npMonth.value, startD)
            }
        }
        binding.etEnd.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.npYear.value = endY
                binding.npMonth.value = endM
                updateDayPicker(binding.npYear.value, binding.npMonth.value, endD)
            }
        }

        // With wrapping off, each wheel stops at its ends, so month cannot roll from 12 to 1.
        binding.npYear.wrapSelectorWheel = false
        binding.npMonth.wrapSelectorWheel = false
        binding.npDay.wrapSelectorWheel = false

        // 5. 设置日期动态更新（根据年月调整日的范围）
        updateDayPicker(binding.npYear.value, binding.npMonth.value)

        // 6. 添加选择变化监听
        binding.npYear.setOnValueChangedListener { _, _, _ ->
            updateDayPicker(binding.npYear.value, binding.npMonth.value, binding.npDay.value)
            // The day range is recomputed first, so the day read here is already adjusted;
            // February 29 moved to a non-leap year becomes 1. Wheel changes are stored only while
            // etStart or etEnd has focus.
            if (binding.etStart.hasFocus()) {
                startY = binding.npYear.value
                startD = binding.npDay.value
                updateView()
            }
            if (binding.etEnd.hasFocus()) {
                endY = binding.npYear.value
                endD = binding.npDay.value
                updateView()
            }
        }

        binding.npMonth.setOnValueChangedListener { _, _, _ ->
            updateDayPicker(binding.npYear.value, binding.npMonth.value, binding.npDay.value)
            if (binding.etStart.hasFocus()) {
                startM = binding.npMonth.value
                startD = binding.npDay.value
                updateView()
            }
            if (binding.etEnd.hasFocus()) {
                endM = binding.npMonth.value
                endD = binding.npDay.value
                updateView()
            }
        }
        binding.npDay.setOnValueChangedListener { _, _, newVal ->
            if (binding.etStart.hasFocus()) {
                startD = newVal
                updateView()
            }
            if (binding.etEnd.hasFocus()) {
                endD = newVal
                updateView()
            }
        }
        // The popup starts with today as both start and end.
        getDate(0, 0)
    }

    private fun updateDayPicker(year: Int, month: Int, day: Int = 1) {
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, hence month - 1. Day 1 keeps set from rolling into the
        // next month before the maximum is read; month 2 of a leap year gives 29, month 4 gives
        // 30.
        calendar.set(year, month - 1, 1)
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        binding.npDay.minValue = 1
        // Labels are indexed from minValue 1, so values 1..maxDay show as 1日..maxDay日.
        binding.npDay.displayedValues =
            Array((year + maxDay)) {
                "${(it + 1)}日"
            }
        // A day beyond the new maximum falls back to 1, not to the last day; day 31 in a 30-day
        // month becomes 1.
        binding.npDay.maxValue = maxDay

        // 确保当前选择的日期不超过最大日期
        binding.npDay.value = if (day > maxDay) 1 else day

    }

    /**
     * end and before are day offsets from today for the end and start dates. Only the stored
     * fields and the text change, not the wheels.
     */
    private fun getDate(end: Int, before: Int) {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, end)
        endY = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so +1 gives the 1..12 range npMonth uses.
        endM = calendar.get(Calendar.MONTH) + 1
        endD = calendar.get(Calendar.DAY_OF_MONTH)

        val endDate = Calendar.getInstance()
        endDate.add(Calendar.DAY_OF_YEAR, before)

        startY = endDate.get(Calendar.YEAR)
        startM = endDate.get(Calendar.MONTH) + 1 //+1防止0开头
        startD = endDate.get(Calendar.DAY_OF_MONTH)
        updateView()
    }

    private fun updateView() {
        // Zero-padded year.month.day; month 3 and day 7 become .03.07.
        binding.etStart.setText(String.format(Locale.getDefault(), "%04d.%02d.%02d", startY, startM, startD))
        binding.etEnd.setText(String.format(Locale.getDefault(), "%04d.%02d.%02d", endY, endM, endD))
    }

}
