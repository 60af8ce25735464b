/*
 * Data Binding adapters let layout XML drive view visibility, debounced clicks, rounded outlines,
 * system-bar padding, formatted money and counts, EditText text, text style and size, and
 * theme-resolved colours. Generated binding code calls each top-level function when its attribute
 * values change. The only state they keep is the original padding that bindWindowsInsets stores in
 * a view tag. bindForCount is overloaded so that both Double and BigDecimal counts bind to the
 * same attribute.
 */
package com.weltanix.pos.adapter

import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.databinding.BindingAdapter
import com.weltanix.lib_base.extension.format
import com.weltanix.lib_base.extension.transform
import com.weltanix.pos.R
import com.weltanix.pos.enums.Direction
import java.math.BigDecimal

/**
 * A true isGone sets GONE, so the view gives up its layout space; isHidden keeps the space.
 */
@BindingAdapter("isGone")
fun bindIsGone(view: View, isGone: Boolean) { view.isVisible = !isGone }

@BindingAdapter("isVisible")
fun bindIsVisible(view: View, isVisible: Boolean) { view.isVisible = isVisible }

/**
 * Sets INVISIBLE rather than GONE, so the hidden view still takes up room in the layout.
 */
@BindingAdapter("isHidden")
fun bindIsHidden(view: View, isHide: Boolean) { view.isInvisible = isHide }

/**
 * 防反复点击事件监听绑定
 */
@BindingAdapter(requireAll = false, value = ["android:interval", "android:onClickDebounce"])
fun bindOnClickDebounce(view: View, interval: Long?, listener: View.OnClickListener){
    // With no interval attribute the window falls back to 1000L; the XML listener is wrapped, so
    // it only sees clicks that pass the debounce.
    view.setOnClickListener(OnClickDebounceListener(interval ?: 1000L) {
        listener.onClick(it)
    })
}

/**
 * 设置view的四个角圆角
 */
@BindingAdapter(requireAll = false, value = ["radius", "radiusType"])
fun bindRadius(view: View, radius: Float?, radiusType: Direction?){
    // The provider captures radius and radiusType, and the outline is rebuilt from the view's
    // current width and height each time it is requested.
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline?) {
            if (radius == null) return
            if (outline == null) return
            when (radiusType) {
                null -> outline.setRoundRect(0, 0, view.width, view.height, radius)//四周圆角
                // One-sided rounding stretches the rect past the opposite edge by radius, so those
                // corners fall outside the view; with width 100 and radius 8 the rect spans 0 to
                // 108 and only the left corners show as round.
                Direction.LEFT -> outline.setRoundRect(0, 0, view.width + radius.toInt(), view.height, radius)//左侧圆角，上下左侧
                Direction.TOP -> outline.setRoundRect(0, 0, view.width, view.height + radius.toInt(), radius)//顶部圆角
                // Negative offsets push the left or top edge outside the view, so the corners on
                // that side are cut off.
                Direction.RIGHT -> outline.setRoundRect(-radius.toInt(), 0, view.width, view.height, radius)//右侧圆角，上下右侧
                Direction.BOTTOM -> outline.setRoundRect(0, -radius.toInt(), view.width, view.height, radius)//底部圆角
                Direction.LEFT_TOP -> outline.setRoundRect(0, 0, view.width + radius.toInt(), view.height + radius.toInt(), radius)//左上圆角
                Direction.RIGHT_TOP -> outline.setRoundRect(-radius.toInt(), 0, view.width, view.height + radius.toInt(), radius)//右上圆角
                Direction.LEFT_BOTTOM -> outline.setRoundRect(0, -radius.toInt(), view.width + radius.toInt(), view.height, radius)//左下圆角
                // Both offsets are negative here, so only the bottom-right corner remains inside
                // the view.
                Direction.RIGHT_BOTTOM -> outline.setRoundRect(-radius.toInt(), -radius.toInt(), view.width, view.height, radius)//右下圆角
                else -> {}
            }
        }
    }
    // Without clipping, the rounded outline would shape only shadows and not the drawn content.
    view.clipToOutline = true
}

//将padding视图参数保存到tag，在应用视图之后可以进行使用，否则会从0开始一直进行相加
@BindingAdapter(requireAll = false, value = ["insetLeft", "insetTop", "insetRight", "insetBottom"])
fun bindWindowsInsets(view: View, insetLeft: Boolean, insetTop: Boolean, insetRight: Boolean, insetBottom: Boolean) {
    //在rect中保存了视图初始时的padding

    val rect = view.getTag(R.id.padding_tag) as? Rect ?: Rect(
        view.paddingLeft,
        view.paddingTop,
        view.paddingRight,
        view.paddingBottom
    ).also { view.setTag(R.id.padding_tag, it) }

    // Insets are always added to the padding saved in the tag, never to the current padding. With
    // an original top of 16 and a status bar of 24, every dispatch gives 40, not 64 on the second
    // pass.
    ViewCompat.setOnApplyWindowInsetsListener(view) { view, compat ->
        val systemBars = compat.getInsets(WindowInsetsCompat.Type.systemBars())
        //原始值加上状态栏边界值
        view.updatePadding(
            left = if (insetLeft) {
                rect.left + systemBars.left
            } else {
                rect.left
            },
            //viewTag的值和原始值和系统值
            top = if (insetTop) {
                 rect.top + systemBars.top
            } else {
                rect.top
            },
            //原始值加上状态栏边界值
            right = if (insetRight) {
                 rect.right +systemBars.right
            } else {
                rect.right
            },
            bottom = if (insetBottom) {
                rect.bottom + systemBars.bottom
            } else {
                rect.bottom
            }
        )
        // The insets are returned unconsumed, so child views still receive them.
        compat
    }

    // A detached view gets insets when it attaches, but an already attached view must request a
    // new dispatch for the listener to run now.
    if (ViewCompat.isAttachedToWindow(view)) {
        ViewCompat.requestApplyInsets(view)
    }
}

/**
 * 绑定金额，支持添加前缀
 */
@BindingAdapter(requireAll = false, value = ["amount", "symbolProportion", "amountPlaceholder", "symbol", "symbolTail", "keepDecimal", "commaSplit", "digitsNum"])
fun bindForMoney(textView: TextView, money: BigDecimal?, proportion: Float?, amountPlaceholder: String?, symbol: String?, symbolTail: Boolean?, keepDecimal: Boolean?, commaSplit: Boolean?, digitsNum: Int?) {
    // A null amount shows as zero. The sign is split off and the absolute value is formatted, so
    // the minus sign can come before the currency symbol.
    val moneyValue = money ?: BigDecimal.ZERO
    val leftSign = if (moneyValue.signum() == -1) "-" else ""
    // A non-empty placeholder replaces the formatted number, but the sign taken from money is
    // still put in front of it.
    val amount = if (amountPlaceholder.isNullOrEmpty()) {
        moneyValue.abs().format(
            keepDecimal ?: true,
            commaSplit ?: true,
            digitsNum ?: 2
        )
    } else{
        amountPlaceholder
    }
    // Without a symbol attribute the U+00A5 sign is used, and it goes in front of the amount
    // unless symbolTail is true.
    val symbolValue = symbol ?: "\u00a5"
    val symbolTailValue = symbolTail?: false

    val symbolProportionValue = proportion ?: 0F
    if (symbolProportionValue == 0F) { //如果货币符号比例为0的情况下，则只显示金额
        textView.text = leftSign + amount
    } else {
        val text: String = if (symbolTailValue) {
            "$leftSign$amount $symbolValue"
        } else {
            "$leftSign$symbolValue $amount"
        }
        val spannableString = SpannableString(text)
        //设置货币符号的大小
        val index = spannableString.indexOf(symbolValue)
        // The span also covers the separating space. For a symbol in front, "¥ 12.00" spans 0 to
        // 2; for a symbol at the tail, "12.00 ¥" has index 6 and spans 5 to 7. With a negative
        // amount, a leading span also covers the minus sign.
        spannableString.setSpan(
            RelativeSizeSpan(symbolProportionValue), //0.6表示60%的大小。0.7f表示70%大小
            if (symbolTailValue) index - 1 else 0,
            if (symbolTailValue) index + symbolValue.length else index + symbolValue.length + 1,//包含货币符号及其后的空格
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableString
    }

}

/**
 * 绑定图片
 */
@BindingAdapter(value = ["android:src"])
fun bindSrc(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}

/**
 * 绑定数量
 */
@BindingAdapter(value = ["count"])
fun bindForCount(textView: TextView, count: Double){
    // The Double goes through its string form into BigDecimal, so 1.1 stays 1.1 instead of gaining
    // binary-fraction digits.
    textView.text = BigDecimal("$count").format(false)
}

/**
 * 绑定数量
 */
@BindingAdapter(value = ["count"])
fun bindForCount(textView: TextView, count: BigDecimal){
    textView.text = count.format(false)
}

/**
 * 绑定文本框[EditText]的输入文本
 */
@BindingAdapter(value = ["android:textSelection"])
fun bindTextWidthSelection(view: EditText, text: CharSequence?){
    // Identical text is ignored so that rebinding does not reset the text or move the caret.
    val oldText = view.text
    if(text === oldText) return
    // A null value against empty text counts as unchanged.
    if(text == null && oldText.isEmpty()) return
    // Spanned values are compared with equals, so span changes count; plain text is compared
    // character by character only.
    if (text is Spanned) {
        if (text == oldText) return
    } else if (!haveContentsChanged(text, oldText)) {
        return
    }
    view.setText(text)
    // After a real change the caret goes to the end of the new text.
    view.setSelection(view.length())
}

private fun haveContentsChanged(str1: CharSequence?, str2: CharSequence): Boolean {
    // str2 is never null here, so a null str1 returns true at this check.
    if (str1 == null != (str2 == null)) {
        return true
    } else if (str1 == null) {
        return false
    }
    val length = str1.length
    if (length != str2.length) {
        return true
    } else {
        // When the lengths match, the first differing character decides: "abc" against "abd"
        // differs at index 2.
        for (i in 0 until length) {
            if (str1[i] != str2[i]) {
                return true
            }
        }
        return false
    }
}

/**
 * 绑定TextView的内容
 */
@BindingAdapter(value = ["content"])
fun bindText(view: TextView, text: Any) {
    // BigDecimal goes through transform(), and any other type falls back to toString().
    when (text) {
        is CharSequence -> view.text = text
        is BigDecimal -> view.text = text.transform()
        else -> view.text = text.toString()
    }
}

@BindingAdapter(value = ["isBold"])
fun bindIsBold(text: TextView, isBold: Boolean) {
    // defaultFromStyle uses the default font family, so any custom typeface on the view is
    // replaced.
    text.typeface = if (isBold) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
}

@BindingAdapter(value = ["addCenterLine"])
fun bindLine(text: TextView, add: Boolean) {
    // Only the strike-through bit is set or cleared, and the other paint flags are left as they
    // are.
    text.paint.flags = if (add) text.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG else text.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    text.paint.isAntiAlias = true
}

@BindingAdapter(value = ["isSelect"])
fun bindIsSelect(view: View, isSelect: Boolean) {
    view.isSelected = isSelect
}

/**
 * 根据父布局赋值子view的宽度
 */
@BindingAdapter(value = ["android:layout_width"])
fun setLayoutWidth(view: View, width: Float) {
    val layoutParams = view.layoutParams
    // The float is truncated to whole pixels, so 120.7 becomes 120; the view must already have
    // layoutParams.
    layoutParams.width = width.toInt()
    view.layoutParams = layoutParams
}

/**
 * 根据父布局赋值子view的高度
 */
@BindingAdapter(value = ["android:layout_height"])
fun setLayoutHeight(view: View, height: Float){
    val layoutParams = view.layoutParams
    // The height is truncated to whole pixels in the same way, and the view must already have
    // layoutParams.
    layoutParams.height = height.toInt()
    view.layoutParams = layoutParams
}

/**
 * 自定义字体字号，要求必须是sp
 */
@BindingAdapter(requireAll = false, value = ["fontModel", "fontSizeArray"])
fun bindCustomFontSize(view: TextView, fontModel: Int?, sizeArray: IntArray?){
    runCatching {
        // A null fontModel, a null array or an out-of-range index all throw inside runCatching,
        // and any of them falls back to 14sp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeArray!![fontModel!!].toFloat())//尝试通过索引来设置字体
    }.onFailure {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)//失败时设置全局默认大小
    }
}

@BindingAdapter(value = ["backgroundAttr"])
fun setBackgroundAttr(view: View, @AttrRes colorAttr: Int) {
    val typedValue = TypedValue()
    // typedValue.data is used directly as a colour, so the attribute is expected to resolve to a
    // colour value.
    view.context.theme.resolveAttribute(colorAttr, typedValue, true)
    view.setBackgroundColor(typedValue.data)
}

@BindingAdapter(value = ["textColorAttr"])
fun setTextColorAttr(view: TextView, @AttrRes colorAttr: Int) {
    val typedValue = TypedValue()
    view.context.theme.resolveAttribute(colorAttr, typedValue, true)
    // typedValue.data is used as the text colour, so the attribute should likewise resolve to a
    // colour.
    view.setTextColor(typedValue.data)
}
