/*
 * Drives long-press drag reordering for a SubjectOrderAdapter, using a floating image overlay in
 * place of the real row. On drag start, the row is hidden and its bitmap, scaled to 1.1, is copied
 * into dragView. While the drag runs, onChildDraw moves the overlay to follow the row's translated
 * position and records the RecyclerView's left and top. onMove forwards each position swap to the
 * adapter. When the drag goes idle, the overlay animates back onto the row over 50 ms, the row is
 * made visible again, and the overlay is hidden.
 */
package com.weltanix.pos.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.visible
import java.lang.ref.WeakReference

class ItemTouchHelperCallback(
    val adapter: SubjectOrderAdapter,
    val dragView: AppCompatImageView
) : ItemTouchHelper.Callback() {

    /**
     * The RecyclerView offsets cached by the last onChildDraw, which stopDrag uses to compute its
     * final position.
     */
    var left: Int = 0
    var top: Int = 0
    /**
     * Holds the row currently being dragged, or null when no drag is active. It is a weak
     * reference so the callback does not keep the row view alive.
     */
    var draggingView: WeakReference<View>? = null

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // 设置拖拽方向为上下左右
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        // 不支持滑动删除
        val swipeFlags = 0
        // 根据传入参数返回flags
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun isLongPressDragEnabled(): Boolean = true
    override fun isItemViewSwipeEnabled(): Boolean = false

    // 拖拽的方法
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning true tells ItemTouchHelper the move was accepted, so it keeps swapping
        // positions as the finger crosses other rows.
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        //调用adapter的拖拽事件
        adapter.onMove(fromPosition, toPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    //长按选中Item的时候开始调用（长按拖拽时回调）
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        when (actionState) {
            // IDLE can also arrive when nothing was dragged. In that case draggingView is null and
            // stopDrag only clears it.
            ItemTouchHelper.ACTION_STATE_IDLE -> stopDrag()
            ItemTouchHelper.ACTION_STATE_DRAG -> {
                viewHolder?.let { holder ->
                    holder.itemView?.let {
                        startDrag(it)
                    }
                }
            }
        }
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        this.left = recyclerView.left
        this.top = recyclerView.top
        // super applies the dX and dY translation to itemView, so reading itemView.x afterwards
        // includes the drag offset.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        // Converts the row's position by the RecyclerView's offset. For example, a row at x 100
        // inside a list whose left is 40 puts the overlay at x 140.
        dragView.x = viewHolder.itemView.x + recyclerView.left
        dragView.y = viewHolder.itemView.y + recyclerView.top
    }

    // 停止拖拽的动画
    private fun stopDrag() {
        // 用于动画的过渡效果
        val animatorSet = AnimatorSet()
        draggingView?.get()?.let { view ->
            val finalX = view.x + left
            val finalY = view.y + top
            val animatorX = ObjectAnimator.ofFloat(dragView, "x", finalX)
            val animatorY = ObjectAnimator.ofFloat(dragView, "y", finalY)
            val animationScaleX = ObjectAnimator.ofFloat(dragView, "scaleX", 1.0f)
            val animationScaleY = ObjectAnimator.ofFloat(dragView, "scaleY", 1.0f)
            // This animator targets the real row rather than the overlay, fading it back from the
            // alpha of 0 set in startDrag.
            val animatorAlpha = ObjectAnimator.ofFloat(view, "alpha", 1F)
            // 设置动画
            animatorSet.playTogether(animatorX, animatorY, animationScaleX, animationScaleY, animatorAlpha)
            animatorSet.duration = 50
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // 动画结束要将view设置为GONE
                    dragView.visibility = View.GONE
                }
            })
            // 启动
            animatorSet.start()
        }
        // Cleared whether or not an animation ran, so a repeated IDLE does nothing.
        draggingView = null
    }

    // 开始拖拽动画
    private fun startDrag(view: View) {
        // dragView显示为item的轮廓，并放大，直接复制item得来的
        dragView.visible()
        // The real row is hidden while the scaled overlay stands in for it.
        view.alpha = 0F
        draggingView = WeakReference(view)
        dragView.layoutParams.width = view.width
        dragView.layoutParams.height = view.height
        // 设置缩放
        dragView.scaleX = 1.1F
        dragView.scaleY = 1.1F
        dragView.setImageBitmap(view.drawToBitmap())
    }
}
