/*
 * Sets item offsets for RecyclerView grids. For a GridLayoutManager or StaggeredGridLayoutManager,
 * it works out the item's row, its column and a gap scaled to the item's span. It passes these,
 * with the full gap, the edge flag and the manager's orientation and reverse flag, to
 * GridGapItemDecoration.updateOutRect. With any other layout manager, outRect is left as passed
 * in.
 */
package com.weltanix.pos.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GapNoSpanItemDecoration(
    private val gap: Int,
    private val includeEdge: Boolean = false,
    private val staggeredIndexCreator: (position: Int, spanIndex: Int, spanCount: Int) -> Int = {_, spanIndex, _ -> spanIndex}
): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as NO_POSITION, get zero offsets.
        if (adapterPosition < 0) {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
            return
        }
        (parent.layoutManager as? GridLayoutManager)?.run {

            val row = adapterPosition / this.spanCount
            val column = this.spanSizeLookup.getSpanIndex(adapterPosition, this.spanCount)
            // Gap per span is scaled by the item's span size using integer division: a gap of 30
            // over 3 spans gives 10 per span, or 20 for an item spanning two; a gap of 10 over 3
            // spans gives 3 per span.
            val gap = this@GapNoSpanItemDecoration.gap / this.spanCount * this.spanSizeLookup.getSpanSize(adapterPosition)
            // 根据当前 Item 所处的位置（第几行，第几列），动态设置分割线大小
            GridGapItemDecoration.updateOutRect(outRect, this@GapNoSpanItemDecoration.gap, includeEdge, orientation, reverseLayout, column, gap, row)

        }

        (parent.layoutManager as? StaggeredGridLayoutManager)?.run {

            // Children of a StaggeredGridLayoutManager carry this LayoutParams type.
            val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams

            // The column comes from the supplied lambda, which by default returns the span index
            // reported by the layout params.
            val column = staggeredIndexCreator.invoke(adapterPosition, layoutParams.spanIndex, spanCount)
            // Full-span items take a whole spanCount share of the gap (a gap of 10 over 3 spans
            // gives 9); other items take one span's share.
            val gap = this@GapNoSpanItemDecoration.gap / spanCount * if (layoutParams.isFullSpan) spanCount else 1
            val row = adapterPosition / spanCount
            // 根据当前 Item 所处的位置（第几行，第几列），动态设置分割线大小
            GridGapItemDecoration.updateOutRect(outRect, this@GapNoSpanItemDecoration.gap, includeEdge, orientation, reverseLayout, column, gap, row)
        }

    }

}
