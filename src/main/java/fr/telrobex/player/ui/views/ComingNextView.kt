/*
 * Shows a card at the bottom right of the player that announces the next video with its title,
 * subtitle and, when possible, an image loaded through Picasso. show() fills the card and calls
 * startComingNext() once the image has loaded or failed. startComingNext() places the children off
 * to the right, slides and fades them in, and hides the card again after the given number of
 * seconds. The Listener hears of each show, tap and swipe. isShowing is true from the start of the
 * animation until a tap, swipe or timeout, and onConfigurationChanged reads it to choose the
 * card's visibility.
 */
package fr.telrobex.player.ui.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import fr.telrobex.player.anims.AnimManager
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.ui.R
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.TextUtils

/**
 * The view has only a (Context, FtvPlayerAttrs) constructor, so it cannot be inflated from XML and
 * is built in code.
 */
@SuppressLint("ViewConstructor")
class ComingNextView(context: Context, val attrs: FtvPlayerAttrs) : SwipeLayout(context) {

    /**
     * This must be set before show() or a tap; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener
    /**
     * These are set only in startComingNext(), so onConfigurationChanged checks isInitialized
     * before it uses them.
     */
    lateinit var currentVideo: FtvVideo
    lateinit var nextVideo: FtvVideo

    /**
     * The slide-in offset is this width plus marginRight; for example, 300 px plus 16 px starts
     * each child 316 px to the right of its resting place.
     */
    private val comingNextWidth by lazy { resources.getDimensionPixelSize(R.dimen.ftv_player_coming_next_width).toFloat() }
    private val marginRight by lazy { resources.getDimensionPixelSize(R.dimen.ftv_player_coming_next_side).toFloat() }

    private val titleView by lazy { findViewById<TextView>(R.id.ftv_player_coming_title) }
    private val subtitleView by lazy { findViewById<TextView>(R.id.ftv_player_coming_subtitle) }
    /**
     * The ID is looked up as nullable and every use is null-checked, so a layout without the image
     * still works.
     */
    private val imageView by lazy { findViewById<ImageView?>(R.id.ftv_player_coming_image) }
    private val nextTextView by lazy { findViewById<TextView>(R.id.ftv_player_coming_next) }
    private val backgroundView by lazy { findViewById<View>(R.id.ftv_player_coming_bg) }

    private var isShowing = false

    init {
        // In edit mode nothing is inflated and no click handler is set.
        if (!isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.ftv_player_coming_next, this)
            // A tap reports to the listener, clears isShowing and dismisses the card.
            setOnClickListener {
                listener.onClick()
                isShowing = false
                completeDismiss()
            }
        }
        // This lets children that are shifted past the card's bounds during the slide-in still
        // draw.
        clipChildren = false
        visibility = View.GONE
    }

    /**
     * Each time the view is attached, it is pinned bottom-right with fixed margins and
     * wrap-content size, but only when the parent gives FrameLayout params; other params are left
     * as they are.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.BOTTOM or Gravity.RIGHT
        (layoutParams as? FrameLayout.LayoutParams)?.rightMargin = resources.getDimensionPixelSize(R.dimen.ftv_player_coming_next_side)
        (layoutParams as? FrameLayout.LayoutParams)?.bottomMargin = resources.getDimensionPixelSize(R.dimen.ftv_player_coming_next_bottom)
        (layoutParams as? FrameLayout.LayoutParams)?.width = FrameLayout.LayoutParams.WRAP_CONTENT
        (layoutParams as? FrameLayout.LayoutParams)?.height = FrameLayout.LayoutParams.WRAP_CONTENT
    }

    /**
     * duration is in seconds. The call does nothing if the card is already VISIBLE or the next
     * title is empty.
     */
    fun show(current: FtvVideo, next: FtvVideo, duration: Int) {
        if (visibility == View.VISIBLE) {
            return
        }

        if (TextUtils.isEmpty(next.title)) {
            return
        }

        titleView.text = next.title
        subtitleView.text = next.additionalTitle

        // The image loads asynchronously, and both callbacks go on to startComingNext(), so the
        // card appears only after a load succeeds or fails.
        if (imageView != null && !TextUtils.isEmpty(next.imageUrl)) {
            Picasso.get().load(next.imageUrl).into(object : Target {
                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

                override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                    imageView?.visibility = View.GONE
                    startComingNext(current, next, duration)
                }

                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                    // Alpha is set to zero before the image becomes visible, so it fades in with
                    // the animation instead of popping.
                    imageView?.alpha = 0f
                    imageView?.visibility = VISIBLE
                    imageView?.setImageBitmap(bitmap)
                    startComingNext(current, next, duration)
                }

            })
        } else {
            // With no image view or no URL, the image is hidden and the card starts at once.
            imageView?.visibility = View.GONE
            startComingNext(current, next, duration)
        }
    }

    private fun startComingNext(current: FtvVideo, next: FtvVideo, duration: Int) {
        currentVideo = current
        nextVideo = next
        isShowing = true

        prepareToAnimate()
        startAnimation()
        // The seconds are converted to milliseconds as a Long; for example, 10 becomes 10000 ms,
        // and the Long multiply cannot overflow Int.
        postDelayed({
            isShowing = false
            completeDismiss()
        }, duration * 1000L)

        listener.onShow()
    }

    /**
     * A swipe only clears isShowing and reports onClose.
     */
    override fun onSwiped() {
        isShowing = false
        listener.onClose()
    }

    /**
     * All animators share one AnimatorSet, and their start delays create the stagger. The
     * background fades from 0 to 800 ms and slides from 400 to 1200 ms. The texts slide from 480
     * to 1200 ms and fade from 520 to 920 ms. The image fades from 200 to 1000 ms and slides from
     * 550 to 1270 ms.
     */
    private fun startAnimation() {
        val colAnim = imageView?.let { ObjectAnimator.ofFloat(imageView, View.ALPHA, 0f, 1f).setDuration(800) }
        val nextAnim = ObjectAnimator.ofFloat(nextTextView, View.ALPHA, 0f, 1f).setDuration(400)
        val titleAnim = ObjectAnimator.ofFloat(titleView, View.ALPHA, 0f, 1f).setDuration(400)
        val subAnim = ObjectAnimator.ofFloat(subtitleView, View.ALPHA, 0f, 1f).setDuration(400)
        val rectAnim = ObjectAnimator.ofFloat(backgroundView, View.ALPHA, 0f, 1f).setDuration(800)

        colAnim?.startDelay = 200

        nextAnim.startDelay = 520
        titleAnim.startDelay = 520
        subAnim.startDelay = 520

        val linear = LinearInterpolator()
        colAnim?.interpolator = linear
        rectAnim.interpolator = linear
        nextAnim.interpolator = linear
        titleAnim.interpolator = linear
        subAnim.interpolator = linear

        // This equals the offset used in prepareToAnimate(), so each slide starts exactly where
        // the child was placed.
        val transX = comingNextWidth + marginRight
        val colTrans = imageView?.let { ObjectAnimator.ofFloat(it, View.TRANSLATION_X, transX, 0f).setDuration(720) }
        val nextTrans = ObjectAnimator.ofFloat(nextTextView, View.TRANSLATION_X, transX, 0f).setDuration(720)
        val titleTrans = ObjectAnimator.ofFloat(titleView, View.TRANSLATION_X, transX, 0f).setDuration(720)
        val subTrans = ObjectAnimator.ofFloat(subtitleView, View.TRANSLATION_X, transX, 0f).setDuration(720)
        val backgroundTransalation = ObjectAnimator.ofFloat(backgroundView, View.TRANSLATION_X, transX, 0f).setDuration(800)

        colTrans?.startDelay = 550
        nextTrans.startDelay = 480
        titleTrans.startDelay = 480
        subTrans.startDelay = 480
        backgroundTransalation.startDelay = 400

        colTrans?.interpolator = AnimManager.customInterpolator
        nextTrans.interpolator = AnimManager.customInterpolator
        titleTrans.interpolator = AnimManager.customInterpolator
        subTrans.interpolator = AnimManager.customInterpolator
        backgroundTransalation.interpolator = AnimManager.customInterpolator

        val animSet = AnimatorSet()
        val play = animSet.play(nextAnim).with(titleAnim).with(subAnim).with(rectAnim).with(nextTrans).with(titleTrans).with(subTrans).with(backgroundTransalation)
        // The image animators join the set only when the layout has an image view.
        if (colTrans != null) {
            play.with(colTrans)
        }
        if (colAnim != null) {
            play.with(colAnim)
        }

        animSet.start()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The card shows only while it is shown and not dismissed, and on a tablet or in landscape;
        // otherwise it is INVISIBLE, which still keeps its space.
        val isVisible = isShowing && this::currentVideo.isInitialized &&
                this::nextVideo.isInitialized &&
                (DeviceUtil.isTabletDevice(context) || DeviceUtil.isLandscape(context))
        // Because this sets INVISIBLE rather than GONE, a later show() still passes its VISIBLE
        // check.
        visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Places every child at the slide-in offset with zero alpha, and resets the card's own alpha
     * and translation to their resting values. The card is made VISIBLE last, after the children
     * are already hidden off to the right.
     */
    private fun prepareToAnimate() {
        val transX = comingNextWidth + marginRight
        imageView?.translationX = transX
        nextTextView.translationX = transX
        titleView.translationX = transX
        subtitleView.translationX = transX
        backgroundView.translationX = transX

        imageView?.alpha = 0f
        nextTextView.alpha = 0f
        titleView.alpha = 0f
        subtitleView.alpha = 0f
        backgroundView.alpha = 0f

        alpha = 1f
        translationX = 0f

        visibility = View.VISIBLE
    }

    /**
     * onShow fires right after the animation starts, onClick fires on a tap before the dismiss,
     * and onClose fires on a swipe.
     */
    interface Listener {
        fun onShow()
        fun onClick()
        fun onClose()
    }
}
