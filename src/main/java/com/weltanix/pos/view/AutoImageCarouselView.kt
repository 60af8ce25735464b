/*
 * Cycles one image at a time through a list of URLs on a fixed timer. setImages stores the list
 * and delay, shows the first image and starts a main-thread Handler loop. Each tick calls
 * nextImage, which advances the index with wrap-around, reports it to the callback and loads that
 * URL through Glide. Attaching to a window restarts the loop and detaching cancels it, so pending
 * ticks do not outlive the view.
 */
package com.weltanix.pos.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.weltanix.pos.R
import com.weltanix.pos.databinding.ViewAutoImageCarouselBinding

class AutoImageCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var images: List<String> = emptyList()
    private var currentIndex = 0
    /**
     * Handler on the main looper, so ticks and the Glide loads they trigger run on the UI thread.
     */
    private val autoScrollHandler = Handler(Looper.getMainLooper())
    private var autoScrollDelay = 3000L
    private val binding = ViewAutoImageCarouselBinding
        .inflate(LayoutInflater.from(context), this, true)

    // 外部设置图片链接列表（Glide 加载）
    fun setImages(images: List<String>, delay: Long = 3000L) {
        this.images = images
        this.autoScrollDelay = delay
        // 新列表可能比旧列表短，从第一张开始显示
        currentIndex = 0
        showCurrentImage()
        startAutoScroll()
    }

    // 显示当前图片（Glide 加载）
    private fun showCurrentImage() {
        if (images.isEmpty()) return
        Glide.with(this)
            .load(images[currentIndex])
            .placeholder(R.mipmap.bg_presentation) // 占位图
            .error(R.mipmap.bg_presentation)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.imageView)
    }

    // 自动滚动
    fun startAutoScroll() {
        // 先移除已有的定时任务，避免重复叠加
        stopAutoScroll()
        currentIndex = 0
        // The runnable reposts itself after each step, so it keeps running until stopAutoScroll
        // clears the handler.
        autoScrollHandler.postDelayed(object : Runnable {
            override fun run() {
                nextImage()
                autoScrollHandler.postDelayed(this, autoScrollDelay)
            }
        }, autoScrollDelay)
    }

    fun stopAutoScroll() {
        // A null token removes every pending callback on this handler, and only this view posts to
        // it.
        autoScrollHandler.removeCallbacksAndMessages(null)
    }

    fun nextImage() {
        if (images.isEmpty()) return
        // Wraps around: with 3 images, index 2 goes back to 0.
        currentIndex = (currentIndex + 1) % images.size
        // The callback receives the new index before its image is requested.
        onSlideChangeCallback?.invoke(currentIndex)
        showCurrentImage()
    }

    // 生命周期自动处理
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoScroll()
    }

    // 回调索引变化
    private var onSlideChangeCallback: ((Int) -> Unit)? = null

    fun setCallback(callback: (Int) -> Unit) {
        onSlideChangeCallback = callback
    }
}
