/*
 * Numeric keypad that builds an amount as a string. Every child of the button grid shares one
 * click listener, which maps the button id to an edit: append a digit, add a dot once, add a fixed
 * amount (10, 20, 50, 100), or remove the last character. Each edit pushes the new string to
 * onInputListener. setInputValue loads a preset and clears touched, so when clearOnManualInput is
 * set the first key press starts from "0" instead of extending the preset.
 */
package com.weltanix.pos.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.pos.R
import com.weltanix.pos.databinding.ViewBigNumberPadWhiteBinding
import java.math.BigDecimal

class BigNumberPadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBigNumberPadWhiteBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Maximum number of characters while the input has no decimal point.
     */
    var maxLength = 5

    var input = "0"

    var clearOnManualInput = true

    var onInputListener: OnInputListener? = null

    private val onButtonClickListener = OnButtonClickListener()

    private var touched = false

    init {
        initView()
    }

    private fun initView() {
        binding.apply {
            glNumContainer.children.forEach {
                it.setOnClickListener(onButtonClickListener)
            }
        }
    }

    fun setInputValue(value: BigDecimal) {
        touched = false
        input = value.transformZeros()
        notifyInputChanged()
    }

    private fun getInputValue(): BigDecimal {
        // Empty input is treated as "0" before parsing, and that value is stored back.
        input = if (TextUtils.isEmpty(input)) "0" else input
        return BigDecimal(input)
    }

    private fun append(number: String) {
        val digitIndex = input.indexOf(".")
        // 最多两位小数，整数部分不超过 maxLength
        if (digitIndex >= 0 && input.length - digitIndex > 2) return
        // With the default of 5, "12345" rejects a sixth digit; once a dot is present, this check
        // no longer applies.
        if (digitIndex < 0 && input.length >= maxLength) return
        // Replacing a lone "0" keeps a leading zero out: "0" then "7" gives "7", while "0." then
        // "7" gives "0.7".
        input = if (input == "0") number else input + number
        notifyInputChanged()
    }

    private fun appendDot() {
        if (!input.contains(".")) {
            input += "."
            notifyInputChanged()
        }
    }

    private fun add(number: Int) {
        input = (getInputValue() + BigDecimal(number)).transformZeros()
        notifyInputChanged()
    }

    private fun backspace() {
        // A single character falls back to "0" rather than empty: "12" becomes "1", and "5"
        // becomes "0".
        input = if (input.length >= 2) input.substring(0, input.length - 1) else "0"
        notifyInputChanged()
    }

    private fun notifyInputChanged() {
        onInputListener?.onChanged(input)
    }


    inner class OnButtonClickListener(): View.OnClickListener {

        override fun onClick(v: View?) {
            if (v == null) return
            // Only the first press after a preset resets the input: with preset "35", pressing 7
            // gives "7" and pressing 10 gives "10".
            if (!touched && clearOnManualInput) {
                touched = true
                input = "0"
            }
            when (v.id) {
                R.id.btn_big_num_0 -> append("0")
                R.id.btn_big_num_1 -> append("1")
                R.id.btn_big_num_2 -> append("2")
                R.id.btn_big_num_3 -> append("3")
                R.id.btn_big_num_4 -> append("4")
                R.id.btn_big_num_5 -> append("5")
                R.id.btn_big_num_6 -> append("6")
                R.id.btn_big_num_7 -> append("7")
                R.id.btn_big_num_8 -> append("8")
                R.id.btn_big_num_9 -> append("9")

                R.id.btn_big_num_10 -> add(10)
                R.id.btn_big_num_20 -> add(20)
                R.id.btn_big_num_50 -> add(50)
                R.id.btn_big_num_100 -> add(100)

                R.id.btn_big_num_point -> appendDot()
                R.id.btn_delete -> backspace()

                else -> {}
            }
        }

    }


    interface OnInputListener {
        fun onChanged(input: String)
    }

}
