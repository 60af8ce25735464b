/*
 * Shows a typed code one character per cell in a row of inflated TextView cells and marks as
 * selected the cell where the next character will go. Callers pass the whole current code to
 * updateInputVerify on every change. It rewrites all cells and moves the selection, so the view
 * keeps no other input state.
 */
package com.weltanix.pos.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.weltanix.pos.R
import com.weltanix.pos.databinding.ViewVerifyPasswordBinding

class VerifyPassWordLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewVerifyPasswordBinding = ViewVerifyPasswordBinding.inflate(LayoutInflater.from(context), this, true)

    private var verifyCode: String = ""

    init {
        initView()
    }

    private fun initView() {
        binding.tvVerifyOne.setBackgroundResource(R.drawable.login_input_focused)
    }

    fun updateInputVerify(code: String) {
        this.verifyCode = code
        val codes = this.verifyCode.toCharArray()
        for (i in 0 until binding.root.childCount) {
            // Cells past the end of the code are blanked, so a shorter code after a deletion
            // leaves no stale characters; for example, "12" with six cells fills cells 0 and 1 and
            // empties cells 2 to 5.
            if (i >= this.verifyCode.length) {
                (binding.root.getChildAt(i) as TextView).text = ""
            } else {
                (binding.root.getChildAt(i) as TextView).text = codes[i].toString()
            }
        }

        // Both branches select the index equal to the code length, so "123" selects cell 3, the
        // next empty cell. Once the length reaches childCount, no cell is selected.
        if (this.verifyCode.isEmpty()) {
            updateSelect(0)
        } else {
            updateSelect(this.verifyCode.length)
        }
    }


    private fun updateSelect(index: Int) {
        for (i in 0 until binding.root.childCount) {
            binding.root.getChildAt(i).isSelected = index == i
        }
    }
}
