/*
 * Customises the JzvdStd player into a bare playback view without visible controls. The top and
 * bottom bars, the bottom progress bar and the retry layout are hidden at init and again whenever
 * the base class would show them. startVideo builds the media interface by reflection before
 * attaching the texture view. reset saves progress for a playing or paused video, then tears down
 * dialogs, texture views, audio focus and the media interface. onCompletion overwrites the saved
 * progress with 0 and then notifies onPlayStatusListener, while a tap on the view is forwarded to
 * the start button.
 */
package com.weltanix.pos.view

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import cn.jzvd.JZMediaInterface
import cn.jzvd.JZUtils
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

class JzvdStdFullscreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : JzvdStd(context, attrs) {

    override fun init(context: Context) {
        super.init(context)
        bottomContainer.visibility = View.GONE
        topContainer.visibility = View.GONE
        bottomProgressBar.visibility = View.GONE
        mRetryLayout.visibility = View.INVISIBLE
        posterImageView.scaleType = ImageView.ScaleType.FIT_XY
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        bottomContainer.visibility = View.GONE
        topContainer.visibility = View.GONE
        mRetryLayout.visibility = View.INVISIBLE
    }

    /**
     * Every argument except loadingPro and posterImg is ignored, so base-class state changes can
     * show only the loading spinner and the poster.
     */
    override fun setAllControlsVisiblity(topCon: Int, bottomCon: Int, startBtn: Int, loadingPro: Int, posterImg: Int, bottomPro: Int, retryLayout: Int) {
        topContainer.visibility = View.INVISIBLE
        bottomContainer.visibility = View.INVISIBLE
        startButton.visibility = View.INVISIBLE
        loadingProgressBar.visibility = loadingPro
        posterImageView.visibility = posterImg
        bottomProgressBar.visibility = View.GONE
        mRetryLayout.visibility = View.INVISIBLE
    }

    override fun dissmissControlView() {
        if (state != Jzvd.STATE_NORMAL
            && state != Jzvd.STATE_ERROR
            && state != Jzvd.STATE_AUTO_COMPLETE
        ) {
            // The hiding is posted to the view's message queue and is skipped entirely in the
            // normal, error and auto-complete states. The bottom progress bar is left as it is
            // when screen is 2.
            post {
                bottomContainer.visibility = View.INVISIBLE
                topContainer.visibility = View.INVISIBLE
                startButton.visibility = View.INVISIBLE
                mRetryLayout.visibility = View.INVISIBLE
                if (clarityPopWindow != null) {
                    clarityPopWindow.dismiss()
                }
                if (screen != 2) {
                    bottomProgressBar.visibility = View.GONE
                }
            }
        }
    }

    override fun startVideo() {
        setCurrentJzvd(this)
        // Failures to create the media interface are only printed, and addTextureView and
        // onStatePreparing still run afterwards.
        try {
            // mediaInterfaceClass must have a public constructor taking a Jzvd, which receives
            // this view.
            val constructor =
                mediaInterfaceClass.getConstructor(Jzvd::class.java) as Constructor<JZMediaInterface>
            this.mediaInterface = constructor.newInstance(this)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        addTextureView()
        onStatePreparing()
    }

    override fun reset() {

        // Progress is saved only for a playing or paused video, and before the state is reset.
        if (state == Jzvd.STATE_PLAYING || state == Jzvd.STATE_PAUSE) {
            val position = getCurrentPositionWhenPlaying()
            JZUtils.saveProgress(context, this.jzDataSource.currentUrl, position)
        }

        cancelProgressTimer()
        dismissBrightnessDialog()
        dismissProgressDialog()
        dismissVolumeDialog()
        onStateNormal()

        textureViewContainer.removeAllViews()

        val audioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.abandonAudioFocus(JzvdStd.onAudioFocusChangeListener)
        // Besides abandoning focus, the music stream volume is set to 0 with no flags, so that
        // stream is left silent after every reset.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        if (mediaInterface != null) mediaInterface.release()
    }

    override fun onClickUiToggle() {
        super.onClickUiToggle()
        // After the base toggle runs, the tap is forwarded to the start button and the bars are
        // hidden again.
        startButton.performClick()
        bottomContainer.visibility = View.GONE
        topContainer.visibility = View.GONE
        mRetryLayout.visibility = View.INVISIBLE
    }

    /**
     * Invoked only at the end of onCompletion, after cleanup and any screen change.
     */
    var onPlayStatusListener: (() -> Unit)? = null

    override fun onCompletion() {
        Runtime.getRuntime().gc()

        cancelProgressTimer()
        dismissBrightnessDialog()
        dismissProgressDialog()
        dismissVolumeDialog()
        onStateAutoComplete()

        mediaInterface.release()

        // Saving progress 0 overwrites any earlier saved position for this URL.
        JZUtils.saveProgress(context, this.jzDataSource.currentUrl, 0)

        if (screen == 1) {
            if (CONTAINER_LIST.size==0) {
                clearFloatScreen()
            } else {
                gotoNormalCompletion()
            }
        }
        this.onPlayStatusListener?.invoke()

    }
}
