/*
 * A numeric keypad that builds a quantity or amount string from key taps and reports every
 * accepted change through OnInputListener.onChanged. Attributes choose between free mode
 * (input_type 1), where keys are concatenated up to maxLength, and numeric mode. In numeric mode,
 * append checks decimal places, length, an optional MaxInputChecker veto and the maxInput ceiling
 * before it accepts a key. The point key shows "." or "00" depending on inputDot. appendDot and
 * backspace work on the same input state, which setInputValue can overwrite from outside.
 */
package com.weltanix.pos.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.weltanix.lib_base.extension.value
import com.weltanix.pos.R
import com.weltanix.pos.databinding.ViewNumberPadWhiteBinding
import com.weltanix.pos.util.ToastUtil
import java.math.BigDecimal
import android.widget.FrameLayout

class NumberPadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val onButtonClickListener = OnButtonClickListener()
    private var inputDot: Boolean = true
    private var inputChecker: MaxInputChecker? = null
    var onInputListener: OnInputListener? = null
    private val binding = ViewNumberPadWhiteBinding.inflate(LayoutInflater.from(context), this, true)
    var touched = false//点击过
    var maxLength = 50
    var defaultInput = "0"
    var input: String = "0"
    var clearOnManualInput = true
    /**
     * Maximum digits allowed after the dot in numeric mode: with 2, "1.2" accepts one more digit
     * but "1.23" accepts none, because 4 - 1 = 3 exceeds 2.
     */
    var dotBackLength = 2
    var inputType = 0
    /**
     * "0" means no ceiling; any other value must parse as a number, and entries above it are
     * rejected with an error toast.
     */
    var maxInput = "0"

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.NumberPadView, defStyleAttr, 0)
        inputDot = array.getBoolean(R.styleable.NumberPadView_pad_dot, true)
        inputType = array.getInteger(R.styleable.NumberPadView_input_type, 0)
        array.recycle()
        // In free mode the pad starts empty rather than at "0".
        if (inputType == 1) {
            defaultInput = ""
        }
        initView()
    }

    private fun initView() {
        binding.btnNumPoint.text = if (inputDot) "." else "00"
        (0 until binding.glContainer.childCount).map { binding.glContainer.getChildAt(it) }.forEach { it.setOnClickListener(onButtonClickListener) }
    }

    fun setInputValue(value: BigDecimal?) {
        // Clearing touched means the next key press replaces this value with defaultInput instead
        // of extending it; toPlainString writes e.g. 1E+2 as "100".
        touched = false
        input = value?.toPlainString() ?: ""
        notifyInputChanged()
    }

    fun setInputDot(value: Boolean = false) {
        inputDot = value
        binding.btnNumPoint.text = if (inputDot) "." else "00"
    }

    private fun append(number: String) {
        if (1 == inputType) {
            if ((input + number).length <= maxLength) {
                input += number
                notifyInputChanged()
            }
            return
        }
        val int = input.indexOf(".")
        if (int >= 0 && input.length - int > dotBackLength) {
            return
        }
        //限制长度
        if (int < 0 && input.length >= maxLength) {
            return
        }
        // A default "0" is replaced rather than extended, so tapping 5 gives "5", not "05".
        val newInput = if (input == defaultInput) number else input + number
        val inputChecker = inputChecker
        if (inputChecker != null && inputChecker.isExceed(newInput)) {
            return
        }
        if (maxInput != "0" && maxInput.toBigDecimal() < newInput.toBigDecimal()) {
            ToastUtil.errorToast("数量输入不能超过${maxInput}")
            return
        }

        input = newInput
        // Numerically zero results such as "00" collapse to "0"; "0." from the dot key is kept so
        // that a fraction can follow.
        if (input.toBigDecimal() == BigDecimal.ZERO) {
            if (number != "0.") {
                input = "0"
            }
        }
        notifyInputChanged()
    }

    private fun appendDot() {
        //特殊情况点
        if (1 == inputType) {
            append(binding.btnNumPoint.value())
            return
        }
        if (!inputDot) {
            append(binding.btnNumPoint.value())
            return
        }
        // With an empty or default input the dot becomes "0.", which passes append's zero check
        // because number is "0."; a second dot is ignored.
        if (input == defaultInput || input.isEmpty()) {
            append("0.")
        } else if (!input.contains(".")) {
            append(".")
        }
    }

    private fun backspace() {
        // Removing the last remaining character falls back to defaultInput, e.g. "5" becomes "0"
        // in numeric mode.
        if (input.length >= 2) {
            input = input.substring(0, input.length - 1)
            notifyInputChanged()
        } else {
            input = defaultInput
            notifyInputChanged()
        }
    }

    private fun notifyInputChanged() {
        onInputListener?.onChanged(input)
    }

    inner class OnButtonClickListener : OnClickListener {
        override fun onClick(v: View?) {
            if (v == null) {
                return
            }
            if (!touched && clearOnManualInput) {
                touched = true
                input = defaultInput
            }
            when (v.id) {
                R.id.btn_num_0 -> append("0")
                R.id.btn_num_1 -> append("1")
                R.id.btn_num_2 -> append("2")
                R.id.btn_num_3 -> append("3")
                R.id.btn_num_4 -> append("4")
                R.id.btn_num_5 -> append("5")
                R.id.btn_num_6 -> append("6")
                R.id.btn_num_7 -> append("7")
                R.id.btn_num_8 -> append("8")
                R.id.btn_num_9 -> append("9")
                R.id.btn_num_point -> appendDot()
                R.id.btn_delete -> backspace()
            }
        }
    }

    fun getInputChecker(): MaxInputChecker? {
        return inputChecker
    }

    fun setInputChecker(inputChecker: MaxInputChecker?) {
        this.inputChecker = inputChecker
    }

    interface MaxInputChecker {

        /**
         * 最大数量检测
         */
        fun isExceed(input: String): Boolean
    }

    interface OnInputListener {

        /**
         * 输入变化
         */
        fun onChanged(input: String)
    }
}
