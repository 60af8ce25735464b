/*
 * Adds gaps only between RecyclerView items, never on the outer edges. For a grid, getItemOffsets
 * splits the cross-axis gap across spans and puts the row gap before every row but the first. For
 * a linear list, the gap goes before every item but the first. The Builder takes sizes in dp and
 * converts them to pixels in build.
 */
package com.weltanix.pos.view

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表间距：horSize 为左右相邻两项的间距，verSize 为上下相邻两行的间距（dp），外边缘不留空
 */
class GridItemDecoration private constructor(private val horSize: Int, private val verSize: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position (-1), so it gets no offsets.
        if (position < 0) {
            outRect.set(0, 0, 0, 0)
            return
        }
        // The GridLayoutManager branch must come first because GridLayoutManager is also a
        // LinearLayoutManager. Any other layout manager leaves outRect unchanged.
        when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = layoutManager.spanCount
                val lookup = layoutManager.spanSizeLookup
                val spanIndex = lookup.getSpanIndex(position, spanCount)
                val spanSize = lookup.getSpanSize(position)
                val groupIndex = lookup.getSpanGroupIndex(position, spanCount)
                if (layoutManager.orientation == RecyclerView.VERTICAL) {
                    // Example: spanCount 3, horSize 30. Spans 0, 1 and 2 get left 0, 10, 20 and
                    // right 20, 10, 0, so each adjacent pair sums to 30 and both edges stay 0.
                    outRect.left = spanIndex * horSize / spanCount
                    outRect.right = horSize - (spanIndex + spanSize) * horSize / spanCount
                    // The group index is the row number, so the first row gets no top gap.
                    outRect.top = if (groupIndex > 0) verSize else 0
                } else {
                    // In a horizontal grid, spans run down a column, so the same split applies to
                    // top and bottom using verSize.
                    outRect.top = spanIndex * verSize / spanCount
                    outRect.bottom = verSize - (spanIndex + spanSize) * verSize / spanCount
                    outRect.left = if (groupIndex > 0) horSize else 0
                }
            }
            is LinearLayoutManager -> {
                if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
                    outRect.left = if (position > 0) horSize else 0
                } else {
                    outRect.top = if (position > 0) verSize else 0
                }
            }
        }
    }

    class Builder(private val context: Context) {
        private var horSize = 0
        private var verSize = 0

        fun horSize(size: Int): Builder = apply { horSize = size }

        fun verSize(size: Int): Builder = apply { verSize = size }

        fun build(): GridItemDecoration = GridItemDecoration(toPx(horSize), toPx(verSize))

        /**
         * toInt truncates: 5 dp at density 1.5 gives 7.5, which becomes 7 px.
         */
        private fun toPx(dp: Int): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
    }
}
