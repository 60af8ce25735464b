/*
 * Adds View helpers for throttled or debounced clicks, visibility, trimmed TextView text,
 * span-built text and ViewStubProxy visibility. clicksFlow turns clicks into a flow collected in
 * the given scope, so the listener lives as long as the returned Job. singleClick keeps its timing
 * in SingleClickObject, whose fields every singleClick listener reads and writes.
 */
package com.weltanix.lib_base.extension

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewStubProxy
import com.weltanix.lib_base.util.span.dsl.SpannableStringBuilderDsl
import com.weltanix.lib_base.util.span.dsl.SpannableStringBuilderDslImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * View相关扩展方法
 */

fun View.clicksFlow(
    scope: CoroutineScope,
    duration: Long = 1000,
    error: (Throwable) -> Unit = {},
    block: (v: View) -> Unit
): Job {
    return callbackFlow {
        // Each click sends the clicked view into the flow; awaitClose keeps the flow open until
        // the Job is cancelled, then clears the listener.
        setOnClickListener { trySend(it) }
        awaitClose { setOnClickListener(null) }
    }
        .throttleFirst(duration)
        .onEach {
            // Errors from block go to error, so collection continues and later clicks still
            // arrive.
            try {
                block.invoke(it)
            } catch (e: Throwable) {
                error.invoke(e)
            }
        }
        .launchIn(scope)
}

fun View.visible() {
    this.visibility = android.view.View.VISIBLE
}

fun View.invisible() {
    this.visibility = android.view.View.INVISIBLE
}

fun View.gone() {
    this.visibility = android.view.View.GONE
}

/**
 * 获取TextView值
 */
fun TextView.value() = text.trim().toString()

/**
 * SpannableStringBuilder扩展
 */
inline fun TextView.buildSpannableString(
    init: SpannableStringBuilderDsl.() -> Unit
) {
    val builder = SpannableStringBuilderDslImpl()
    builder.init()
    // Needed so clickable spans in the built text respond to touches.
    movementMethod = LinkMovementMethod.getInstance()
    text = builder.build()
}



/**
 *
 * [time] 防抖时间
 * [block] view的点击事件扩展
 */
fun View.singleClick(time: Long = 600, block: (View) -> Unit) {
    // Every call overwrites the shared delay and lastClickTime is shared, so with time 600, a
    // click at 1000 ms blocks any singleClick view until 1600 ms.
    SingleClickObject.delayTime = time
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        val delayTime = currentTime - SingleClickObject.lastClickTime
        if (delayTime >= SingleClickObject.delayTime) {
            SingleClickObject.lastClickTime = currentTime
            block(it)
        }
    }

}

fun ViewStubProxy.setVisible(visible: Boolean) {
    // Setting a stub visible inflates it; afterwards only the bound root is toggled.
    if (visible && !isInflated) {
        this.viewStub?.visibility = View.VISIBLE
    } else if (visible && isInflated) {
        binding?.root?.visibility = View.VISIBLE
    } else {
        binding?.root?.visibility = View.GONE
    }
}
