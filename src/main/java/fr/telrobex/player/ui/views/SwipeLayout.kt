/*
 * A ConstraintLayout that the user can drag horizontally and dismiss by swiping right.
 * onTouchEvent feeds every event to a VelocityTracker and, for most actions, to a gesture
 * detector. ACTION_DOWN records the start position and the finger offset, scroll callbacks move x
 * to follow the finger, and ACTION_UP measures velocity. completeMotion then either dismisses the
 * view or springs it back. Taps reach the listener stored by setOnClickListener through the
 * detector rather than the normal View click path. Every dismissal ends in hide(), which
 * subclasses may override along with onSwiped.
 */
package fr.telrobex.player.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import fr.telrobex.player.anims.AnimManager
import kotlin.math.abs

/**
 * <p>Custom Layout to get swipe feature</p>
 */
open class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    // Gesture listener to handle scroll & tap actions
    private lateinit var gestureListener: GestureDetector.SimpleOnGestureListener
    private var gestureDetectorCompat: GestureDetectorCompat? = null
    private var velocityTracker: VelocityTracker? = null

    /**
     * The minimum fling speed is 400 dp per second converted to pixels. For example, density 2.0
     * gives 800 px/s.
     */
    private var minimumVelocity = 0
    private var maximumVelocity = 0
    private var isBeingDragged = false
    private var clickListener: OnClickListener? = null
    /**
     * The view's x at ACTION_DOWN, used as the baseline for swipe direction and distance.
     */
    private var translationXAtDown = 0f
    /**
     * The gap between the finger's raw screen x and the view's x at down, so the view keeps the
     * same grip point while dragged. For example, with the view at x 0 and the touch at rawX 150,
     * the offset is 150; moving the finger to 400 puts x at 250.
     */
    private var translationXOffset = 0f

    init {
        // In the layout editor preview the detector stays null and both velocities stay 0.
        if (!isInEditMode) {
            initGestureDetector()
            maximumVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
            minimumVelocity = (400 * context.resources.displayMetrics.density).toInt()
        }
    }

    /**
     * Method to call when user release the view
     *
     * @param velocityX horizontal velocity of the release
     */
    private fun completeMotion(velocityX: Int) {
        val deltaX = x - translationXAtDown
        // Only rightward drags can dismiss, and they need more than half the width or a fling
        // faster than the minimum. With width 600 and a minimum of 800, a 250 px drag at 300 px/s
        // springs back, while a 350 px drag dismisses. Leftward drags always return.
        val shouldSwipe =
            x > translationXAtDown && (abs(deltaX) > width / 2 || abs(velocityX) > minimumVelocity)
        if (shouldSwipe) {
            completeDismiss(true)
        } else {
            goToInitialPosition()
        }
    }

    /**
     * Change view position and alpha to leave screen
     *
     * @param withAnimation
     */
    protected fun completeDismiss(withAnimation: Boolean = false) {
        // onSwiped fires only on the animated path, which is the one used after a user swipe.
        // completeDismiss(false) skips it.
        if (withAnimation) {
            onSwiped()
        }
        if (withAnimation) {
            animate()
                .alpha(0f)
                .translationX(width.toFloat())
                .setInterpolator(INTERPOLATOR)
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        hide()
                    }
                })
        } else {
            // The default path still animates. The fade waits 120 ms and then runs 400 ms,
            // alongside a 520 ms slide from the current translation to the view's width, so both
            // end at 520 ms before hide() runs.
            val alphaAnimator = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0f)
            alphaAnimator.duration = 400
            alphaAnimator.startDelay = 120
            alphaAnimator.interpolator = LinearInterpolator()
            val translateAnimator =
                ObjectAnimator.ofFloat(this, TRANSLATION_X, translationX, width.toFloat())
            translateAnimator.duration = 520
            translateAnimator.interpolator = AnimManager.reverseInterpolator
            val animSet = AnimatorSet()
            animSet.play(alphaAnimator).with(translateAnimator)
            animSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    // Nothing to do
                }

                override fun onAnimationEnd(animation: Animator?) {
                    hide()
                }

                override fun onAnimationCancel(animation: Animator?) {
                    // Nothing to do
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    // Nothing to do
                }
            })
            animSet.start()
        }
    }

    /**
     * Called when user has swiped this view completely
     */
    open fun onSwiped() {}

    /**
     * Called when view has been completely hidden
     */
    open fun hide() {
        visibility = INVISIBLE
    }

    /**
     * To get scroll & click events
     */
    private fun initGestureDetector() {
        gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            // Returning true from onDown lets the detector go on to deliver scroll and tap
            // callbacks for the gesture.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                // With no listener stored, the default result is returned and the tap is not
                // consumed.
                return if (clickListener == null) {
                    super.onSingleTapUp(e)
                } else {
                    clickListener?.onClick(this@SwipeLayout)
                    true
                }
            }

            override fun onScroll(
                e1: MotionEvent,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                isBeingDragged = true
                animateSwipeToDismiss(e2)
                return true
            }
        }
        gestureDetectorCompat = GestureDetectorCompat(context, gestureListener)
    }

    /**
     * Change view position depending of current event
     *
     * @param event
     */
    private fun animateSwipeToDismiss(event: MotionEvent) {
        // Setting x changes translationX, so the view tracks the finger while keeping the offset
        // captured at down.
        x = event.rawX - translationXOffset
    }

    /**
     * Try to catch scroll events, used to swipe the view
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                translationXAtDown = x
                // The offset uses rawX, which is in screen coordinates, so moving the view itself
                // does not shift the reference point during the drag.
                translationXOffset = event.rawX - x
                gestureDetectorCompat?.onTouchEvent(event)
                return true
            }

            // Cancel releases the tracker and is not forwarded to the gesture detector.
            MotionEvent.ACTION_CANCEL -> {
                if (velocityTracker != null) {
                    velocityTracker?.recycle()
                    velocityTracker = null
                }
            }

            MotionEvent.ACTION_UP -> {
                velocityTracker?.let {
                    // A units value of 1000 gives pixels per second, capped at the system's
                    // maximum fling velocity.
                    it.computeCurrentVelocity(1000, maximumVelocity.toFloat())
                    completeMotion(it.xVelocity.toInt())
                } ?: run {
                    completeMotion(0)
                }
                // The up event reaches the detector after completeMotion, so a tap without a
                // scroll still triggers onSingleTapUp.
                gestureDetectorCompat?.onTouchEvent(event)
                return true
            }

            else -> {
                gestureDetectorCompat?.onTouchEvent(event)
                return true
            }
        }
        return true
    }

    /**
     * Set click listener on view
     *
     * @param l
     */
    override fun setOnClickListener(l: OnClickListener?) {
        // The listener is stored instead of passed to super, so View's own click handling never
        // sees it; taps arrive through onSingleTapUp.
        this.clickListener = l
    }

    /**
     * Reset view position
     */
    private fun goToInitialPosition() {
        translationXAtDown = 0f
        // setListener(null) clears any dismissal end listener left on the shared
        // ViewPropertyAnimator, so springing back does not call hide(). Alpha returns to 1 as
        // well.
        animate().translationX(0f).alpha(1f).setListener(null).setInterpolator(INTERPOLATOR)
    }

    companion object {
        /**
         * One DecelerateInterpolator instance is shared by every SwipeLayout for both the dismiss
         * and return animations.
         */
        private val INTERPOLATOR = DecelerateInterpolator()
    }
}
