/*
 * A ConstraintLayout that must sit directly in a CoordinatorLayout and puts a horizontal
 * swipe-to-dismiss behavior on its own layout params only while swipe is enabled, the view is
 * visible and it is attached to a window. The behavior is built once, on first use, with fixed
 * tuning, and it forwards drag start, dismissal and cancel to optional callbacks. A dismissal sets
 * a flag, and resetSwipe clears that flag and zeroes the margins once per dismissal.
 */
package com.talviren.player.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.talviren.player.view.components.behavior.CustomSwipeDismissBehavior
import java.util.concurrent.atomic.AtomicBoolean

open class SwipableConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Fraction of the view's width; when release velocity is zero, the drag must have moved at
         * least 80% of the width to dismiss.
         */
        private const val DRAG_DISMISS_DISTANCE = 0.8f
        /**
         * With start and end both at the full width, alpha stays 1 anywhere within one width of
         * the origin, so the view does not fade while it is dragged.
         */
        private const val START_ALPHA_SWIPE_DISTANCE = 1f
        private const val END_ALPHA_SWIPE_DISTANCE = 1f
        private const val SWIPE_SENSITIVITY = 0.8f
        /**
         * In pixels per second; any nonzero release velocity is judged only against this, so a 300
         * px/s release is cancelled even after a long drag.
         */
        private const val VELOCITY_DISMISS_THRESHOLD = 500f
    }

    private var onSwipeDismiss: (() -> Unit)? = null
    private var onSwipeStarted: (() -> Unit)? = null
    private var onSwipeCancelled: (() -> Unit)? = null

    @Suppress("MagicNumber")
    private val swipeDismissBehavior by lazy {
        CustomSwipeDismissBehavior<View>().apply {
            setSensitivity(SWIPE_SENSITIVITY)
            setDragDismissDistance(DRAG_DISMISS_DISTANCE)
            setStartAlphaSwipeDistance(START_ALPHA_SWIPE_DISTANCE)
            setEndAlphaSwipeDistance(END_ALPHA_SWIPE_DISTANCE)
            setVelocityDismissThreshold(VELOCITY_DISMISS_THRESHOLD)
            setListener(object : CustomSwipeDismissBehavior.OnSwipeToDismissListener {
                override fun onDismiss(view: View) {
                    // Set before the callback runs, so a resetSwipe call made inside the callback
                    // takes effect.
                    isDismissed.set(true)
                    onSwipeDismiss?.invoke()
                }

                override fun onCancelled(view: View) {
                    onSwipeCancelled?.invoke()
                }

                override fun onDragStateChanged(state: Int) {
                    when (state) {
                        CustomSwipeDismissBehavior.STATE_DRAGGING ->
                            onSwipeStarted?.invoke()
                    }
                }
            })
        }
    }

    private val isDismissed = AtomicBoolean(false)
    private var swipeEnable: Boolean = true

    /**
     * Allow enabling/disabling of the swipe-to-dismiss gesture
     *
     * Normally the swipe-to-dismiss gesture is always enabled. You can disable/enable it with this
     * method.
     */
    fun setSwipeEnable(swipeEnable: Boolean) {
        this.swipeEnable = swipeEnable
        if (swipeEnable && visibility == View.VISIBLE) {
            // When detached, onAttachedToWindow attaches the behavior later.
            if (isAttachedToWindow) {
                getCoordinatorLayoutParams().behavior = swipeDismissBehavior
            }
        } else {
            getCoordinatorLayoutParams().behavior = null
        }
    }

    /**
     * Set a listener to be invoked when a successful swipe-to-dismiss happens.
     */
    fun setOnSwipeDismissListener(listener: () -> Unit) {
        onSwipeDismiss = listener
    }

    /**
     * Set a listener to be invoked when a swipe-to-dismiss starts.
     */
    fun setOnSwipeStartedListener(listener: () -> Unit) {
        onSwipeStarted = listener
    }

    /**
     * Set a listener to be invoked when a swipe-to-dismiss cancelled.
     */
    fun setOnSwipeCancelledListener(listener: () -> Unit) {
        onSwipeCancelled = listener
    }

    /**
     * Resets swipe to default margins if the view was previously dismissed.
     */
    fun resetSwipe() {
        // compareAndSet makes extra calls no-ops until the next dismissal.
        if (isDismissed.compareAndSet(true, false)) {
            val layoutParams = getCoordinatorLayoutParams()
            layoutParams.setMargins(0, 0, 0, 0)
            // Reassigning the params requests a new layout with the zeroed margins.
            setLayoutParams(layoutParams)
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            setSwipeEnable(swipeEnable)
        } else {
            getCoordinatorLayoutParams().behavior = null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (swipeEnable && visibility == View.VISIBLE) {
            getCoordinatorLayoutParams().behavior = swipeDismissBehavior
        }
    }

    override fun onDetachedFromWindow() {
        // Cleared before super so that no drag continues on a detached view.
        getCoordinatorLayoutParams().behavior = null
        super.onDetachedFromWindow()
    }

    /**
     * Throws IllegalStateException when the parent is not a CoordinatorLayout, so every enable,
     * visibility change and attach needs that parent.
     */
    private fun getCoordinatorLayoutParams(): CoordinatorLayout.LayoutParams {
        val params = layoutParams as? CoordinatorLayout.LayoutParams
            ?: error("SwipableConstraintLayout should be added in a CoordinatorLayout.")
        return params
    }
}
