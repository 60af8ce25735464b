/*
 * Computes per-item offsets that spread a fixed gap evenly between the cells of a grid laid out by
 * GridLayoutManager, and can also put the gap on the outer edges. getItemOffsets reads the item's
 * span index, span group and span size from the layout manager's SpanSizeLookup. It turns them
 * into a per-span share of the gap and passes everything to the companion updateOutRect.
 * updateOutRect fills the Rect for vertical or horizontal and normal or reversed layouts. The
 * decoration also switches the lookup's span index caches on or off to match its constructor flag.
 */
package com.weltanix.pos.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * GridLayoutManager专用装饰着色器
 */
class GridGapItemDecoration(
    private val gap: Int,
    private val includeEdge: Boolean = false,
    private val indexCacheEnabled: Boolean = true
) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
    ) {
        // Other layout managers get no handling here, so outRect keeps whatever values it arrived
        // with.
        val layoutManager: RecyclerView.LayoutManager? = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            if (childAdapterPosition >= 0) {
                val spanSizeLookup = layoutManager.spanSizeLookup
                // The lookup's caches are brought in line with indexCacheEnabled on every call.
                // The setters run only when the flag differs, so repeated calls change nothing.
                if (spanSizeLookup.isSpanIndexCacheEnabled != indexCacheEnabled) {
                    spanSizeLookup.isSpanIndexCacheEnabled = indexCacheEnabled
                }
                if (spanSizeLookup.isSpanGroupIndexCacheEnabled != indexCacheEnabled) {
                    spanSizeLookup.isSpanGroupIndexCacheEnabled = indexCacheEnabled
                }
                val spanGroupIndex =
                    spanSizeLookup.getSpanGroupIndex(childAdapterPosition, layoutManager.spanCount)
                val spanIndex =
                    layoutManager.spanSizeLookup
                        .getSpanIndex(childAdapterPosition, layoutManager.spanCount)
                // Integer division happens before the multiply. With gap 10 and 3 spans, each span
                // gets 3, so an item of span size 2 gets piece 6 and the remainder of 1 is
                // dropped.
                val piece =
                    gap / layoutManager.spanCount *
                            layoutManager.spanSizeLookup
                                .getSpanSize(childAdapterPosition)
                updateOutRect(
                    outRect, gap, includeEdge, layoutManager.orientation, layoutManager
                        .reverseLayout,
                    spanIndex, piece, spanGroupIndex
                )
            } else {
                // A negative adapter position gets zero offset on every side.
                outRect.left = 0
                outRect.right = 0
                outRect.top = 0
                outRect.bottom = 0
            }
        }
    }

    companion object {
        /**
         * Sides that no branch assigns keep the values outRect already had. Example, vertical with
         * includeEdge, gap 12 and piece 4 over 3 spans: span 0 gets left 12 and right 4, span 1
         * gets 8 and 8, and span 2 gets 4 and 12. Every neighbouring pair sums to 12 and both
         * outer edges get 12.
         */
        fun updateOutRect(
            outRect: Rect,
            gap: Int,
            includeEdge: Boolean,
            orientation: Int,
            reverseLayout: Boolean,
            spanIndex: Int,
            piece: Int,
            groupIndex: Int,
        ) {
            val orientationHorizontal = RecyclerView.HORIZONTAL
            if (orientation == orientationHorizontal) {
                if (includeEdge) {
                    outRect.top = gap - spanIndex * piece
                    outRect.bottom = (spanIndex + 1) * piece
                    // In the first group the leading edge gets the full gap, and reverseLayout
                    // moves that leading edge to the right.
                    if (groupIndex == 0) {
                        //第一行
                        if (reverseLayout) {
                            outRect.right = gap
                        } else {
                            outRect.left = gap
                        }
                    }
                    if (reverseLayout) {
                        outRect.left = gap
                    } else {
                        outRect.right = gap
                    }
                } else {
                    // Without edges the outer spans get 0 at the grid border. Gap 12 with piece 4
                    // gives top/bottom of 0/8, 4/4 and 8/0 for spans 0 to 2, and only groups after
                    // the first get a leading gap.
                    outRect.top = spanIndex * piece
                    outRect.bottom = gap - (spanIndex + 1) * piece
                    if (groupIndex > 0) {
                        if (reverseLayout) {
                            outRect.right = gap
                        } else {
                            outRect.left = gap
                        }
                    }
                }
            } else {
                if (includeEdge) {
                    outRect.left = gap - spanIndex * piece
                    outRect.right = (spanIndex + 1) * piece
                    if (groupIndex == 0) {
                        //第一行
                        if (reverseLayout) {
                            outRect.bottom = gap
                        } else {
                            outRect.top = gap
                        }
                    }
                    // Every item also gets the gap after it along the scroll direction, which is
                    // the top when the layout is reversed.
                    if (reverseLayout) {
                        outRect.top = gap
                    } else {
                        outRect.bottom = gap
                    }
                } else {
                    outRect.left = spanIndex * piece
                    outRect.right = gap - (spanIndex + 1) * piece
                    if (groupIndex > 0) {
                        if (reverseLayout) {
                            outRect.bottom = gap
                        } else {
                            outRect.top = gap
                        }
                    }
                }
            }
        }
    }
}
