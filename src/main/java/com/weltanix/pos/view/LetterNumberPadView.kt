/*
 * Provides an on-screen keypad of digits, the letters A to D, a point key and a delete key that
 * builds an input string and reports each change through onInputListener. The input_type attribute
 * picks the mode. Value 1 appends keys freely up to maxLength from an empty default. Any other
 * value treats input as a decimal number with a limit on decimal places, an optional maxInput cap
 * and zero normalisation. setInputValue sets a value from code and clears touched, so with
 * clearOnManualInput the next key press starts over from defaultInput instead of extending it.
 */
package com.weltanix.pos.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.weltanix.lib_base.extension.value
import com.weltanix.pos.R
import com.weltanix.pos.databinding.ViewLetterNumberPadWhiteBinding
import com.weltanix.pos.util.ToastUtil
import java.math.BigDecimal

class LetterNumberPadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    var onInputListener: OnInputListener? = null

    fun interface OnInputListener {
        fun onChanged(input: String?)
    }

    var touched = false // 手动输入后第一次清理重置输入默认值
    var maxLength = 50
    var defaultInput = "0"
    var input = "0"
    /**
     *  默认手动点击数字键后是否自动清空
     */
    var clearOnManualInput = true
    /**
     * Most digits allowed after the point. With 2, "1.2" accepts another digit but "1.25" does
     * not.
     */
    var dotBackLength = 2
    /**
     * Upper bound as a decimal string; "0" turns the check off.
     */
    var maxInput = "0"

    private val onButtonClickListener = OnButtonClickListener()
    private var inputDot = true
    private val binding: ViewLetterNumberPadWhiteBinding

    var inputType = 0

    init {
        binding = ViewLetterNumberPadWhiteBinding.inflate(LayoutInflater.from(context), this, true)
        val a = context.obtainStyledAttributes(attrs, R.styleable.NumberPadView, defStyleAttr, 0)
        inputDot = a.getBoolean(R.styleable.NumberPadView_pad_dot, true)
        inputType = a.getInteger(R.styleable.NumberPadView_input_type, 0)
        a.recycle()
        // Free-form mode starts from an empty string rather than "0".
        if (inputType == 1) {
            defaultInput = ""
        }
        initView()
    }

    private fun initView() {
        binding.btnNumPoint.text = if (inputDot) "." else "00"
        val list = ArrayList<View>()
        // Every direct child of glContainer shares the one click listener, which dispatches by
        // view id. A view whose id matches no key does nothing beyond the touched reset.
        for (i in 0 until binding.glContainer.childCount) {
            list.add(binding.glContainer.getChildAt(i))
        }
        for (v in list) {
            v.setOnClickListener(onButtonClickListener)
        }
    }

    fun setInputValue(value: BigDecimal?) {
        touched = false
        // A null value gives an empty input string.
        input = value?.toPlainString() ?: ""
        notifyInputChanged()
    }

    fun setInputDot(inputDot: Boolean = false) {
        this.inputDot = inputDot
        binding.btnNumPoint.text = if (this.inputDot) "." else "00"
    }

    inner class OnButtonClickListener : OnClickListener {
        override fun onClick(v: View?) {
            if (v == null) return
            // Example: after setInputValue(12.5), pressing 3 first resets input to "0". append
            // then sees the default and replaces it, giving "3" instead of "12.53".
            if (!touched && clearOnManualInput) {
                touched = true
                input = defaultInput
            }
            val id = v.id
            if (id == R.id.btn_num_0) {
                append("0")
            } else if (id == R.id.btn_num_1) {
                append("1")
            } else if (id == R.id.btn_num_2) {
                append("2")
            } else if (id == R.id.btn_num_3) {
                append("3")
            } else if (id == R.id.btn_num_4) {
                append("4")
            } else if (id == R.id.btn_num_5) {
                append("5")
            } else if (id == R.id.btn_num_6) {
                append("6")
            } else if (id == R.id.btn_num_7) {
                append("7")
            } else if (id == R.id.btn_num_8) {
                append("8")
            } else if (id == R.id.btn_num_9) {
                append("9")
            } else if (id == R.id.btn_num_a) {
                append("A")
            } else if (id == R.id.btn_num_b) {
                append("B")
            } else if (id == R.id.btn_num_c) {
                append("C")
            } else if (id == R.id.btn_num_d) {
                append("D")
            } else if (id == R.id.btn_num_point) {
                appendDot()
            } else if (id == R.id.btn_delete) {
                backspace()
            }
        }
    }

    private fun append(value: String) {
        if (1 == inputType) {
            val s = "$input${value}"
            if (s.length <= maxLength) {
                input = s
                notifyInputChanged()
            }
            return
        }
        //小数位限制
        val lastDotAt = input.indexOf(".")
        // input.length - lastDotAt counts the point plus the decimals. "1.2" gives 2 and may grow,
        // while "1.25" gives 3 and is refused. maxLength is checked only while there is no point.
        if (lastDotAt >= 0 && input.length - lastDotAt > dotBackLength) return
        if (lastDotAt < 0 && input.length >= maxLength) return
        // The default value is replaced rather than extended, so pressing 7 on "0" gives "7".
        val s = if (input == defaultInput) value else "${input}${value}"
        if (maxInput != "0") {
            // A value above maxInput is refused with a toast, and input is left unchanged.
            if (BigDecimal(this.maxInput).compareTo(BigDecimal(s))<0) {
                ToastUtil.errorToast("数量输入不能超过${maxInput}")
                return
            }
        }
        input = s
        // Kotlin == on BigDecimal is scale-sensitive equals, so "00" collapses to "0" while "0.0"
        // is kept. Appending "0." is exempt, so the point survives.
        input = if (BigDecimal(input) == BigDecimal.ZERO && value != "0.") "0" else input
        notifyInputChanged()
    }

    private fun appendDot() {
        // Free-form mode and the no-dot setup both append the point button's value(), whose label
        // initView and setInputDot set to "." or "00".
        if (1 == inputType) {
            append(binding.btnNumPoint.value())
            return
        }
        if (!inputDot) {
            append(binding.btnNumPoint.value())
            return
        }
        // On the default value the point starts a fraction as "0.", and a second point is ignored.
        if (input == defaultInput) {
            append("0.")
            return
        }
        if (!input.contains(".")) {
            append(".")
        }
    }

    private fun backspace() {
        // Deleting the last remaining character restores defaultInput, so "5" becomes "0" in
        // numeric mode.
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

}
