/*
 * Turns taps on a login keypad into callbacks: every child of the inflated grid shares one click
 * listener, which maps the tapped view's id to a digit, "00", delete, clear or enter, and forwards
 * that key to the OnInputListener. The input string and the touched flag are state shared by the
 * listener and the helpers. The first tap while touched is false may reset input to defaultInput
 * before the key is handled.
 */
package com.weltanix.pos.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.weltanix.pos.R
import com.weltanix.pos.databinding.ViewKeyboardLoginBinding

/**
 * The AttributeSet parameter is non-null, so this view must be built with attributes, as layout
 * inflation does.
 */
class LoginPadView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {
    private val onButtonClickListener = OnButtonClickListener()
    var onInputListener: OnInputListener? = null
    private val binding = ViewKeyboardLoginBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts false; the first tap sets it, so the reset to defaultInput happens at most once until
     * a caller sets it back to false.
     */
    var touched = false//点击过
    var defaultInput = ""
    var input: String = ""
    var clearOnManualInput = true

    init {
        initView()
    }

    private fun initView() {
        (0 until binding.glNumContainer.childCount).map { binding.glNumContainer.getChildAt(it) }.forEach { it.setOnClickListener(onButtonClickListener) }
    }

    private fun append(number: String) {
        input = number
        notifyInputChanged()
    }

    private fun notifyInputChanged() {
        onInputListener?.onChanged(false, input)
    }

    /**
     * Leaves input unchanged; the listener only learns that delete was pressed, through isBack =
     * true.
     */
    private fun backspace() {
        onInputListener?.onChanged(true, input)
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
                R.id.btn_double_zero -> append("00")
                R.id.btn_delete -> backspace()
                // Unlike delete, clear empties input itself before telling the listener.
                R.id.btn_clear -> {
                    input = ""
                    onInputListener?.clear()
                }
                R.id.btn_enter -> onInputListener?.enter()
            }
        }
    }

    interface OnInputListener {
        fun onChanged(isBack: Boolean, input: String)

        fun clear()

        fun enter()

    }
}
