/*
 * A grid layout manager that sends a failed focus search back to the first visible item when that
 * item is an EditText. It also hides the soft keyboard when the user starts dragging the list.
 */
package com.weltanix.pos.ui.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.pos.util.SoftInputUtil

class CustomFocusGridLayoutManager(
    context: Context, spanCount: Int
) : GridLayoutManager(context, spanCount) {

    private var scrolling = false

    override fun onFocusSearchFailed(
        focused: View, direction: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State
    ): View? {
        // The first visible item's root view is returned only if it is itself an EditText;
        // otherwise the default result stands.
        val firstItemPosition = findFirstVisibleItemPosition()
        if (firstItemPosition != RecyclerView.NO_POSITION) {
            val firstItemView = recycler.getViewForPosition(firstItemPosition)
            if (firstItemView is EditText) {
                return firstItemView
            }
        }
        return super.onFocusSearchFailed(focused, direction, recycler, state)
    }

    override fun onScrollStateChanged(state: Int) {
        // Hides the keyboard once per drag. The flag is set on the first drag state and cleared
        // on settling or idle.
        if (state == RecyclerView.SCROLL_STATE_DRAGGING && !scrolling) {
            scrolling = true
            // Any attached child serves as the view passed to SoftInputUtil; with no children,
            // nothing is hidden.
            val firstChild = getChildAt(0)
            firstChild?.let {
                SoftInputUtil.hideSoftInput(it)
            }
        } else if (state == RecyclerView.SCROLL_STATE_SETTLING || state == RecyclerView.SCROLL_STATE_IDLE) {
            scrolling = false
        }
        super.onScrollStateChanged(state)
    }
}
