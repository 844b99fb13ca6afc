package com.talviren.player.view.components.behavior

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntDef
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.talviren.player.view.extension.clamp
import com.talviren.player.view.extension.fraction
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Drags its view horizontally with a ViewDragHelper, fades its alpha, and reports dismiss or
 * cancel when the settle ends.
 */
class CustomSwipeDismissBehavior<V : View>() : CoordinatorLayout.Behavior<V>() {

    companion object {
        /** A view can be swiped in any direction */
        const val SWIPE_DIRECTION_ANY = 2

        /** A view can only be swiped from start to end */
        const val SWIPE_DIRECTION_START_TO_END = 0

        /** A view can only be swiped from end to start */
        const val SWIPE_DIRECTION_END_TO_START = 1

        /** A view is not currently being dragged or animating as a result of a fling/snap */
        const val STATE_IDLE = ViewDragHelper.STATE_IDLE

        /** A view is currently being dragged. The position is currently changing as a result of user input or simulated user input */
        const val STATE_DRAGGING = ViewDragHelper.STATE_DRAGGING

        /** A view is currently settling into place as a result of a fling or predefined non-interactive motion */
        const val STATE_SETTLING = ViewDragHelper.STATE_SETTLING

        /**
         * Defaults: dismiss at half the width. Fading starts at once and ends at that same half
         * width.
         */
        private const val DEFAULT_DRAG_DISMISS_THRESHOLD = 0.5f
        private const val DEFAULT_ALPHA_START_DISTANCE = 0.0f
        private const val DEFAULT_ALPHA_END_DISTANCE = DEFAULT_DRAG_DISMISS_THRESHOLD
        /**
         * With 0, any non-zero release velocity in an allowed direction dismisses.
         */
        private const val DEFAULT_VELOCITY_DISMISS_THRESHOLD = 0f
    }

    @IntDef(
        SWIPE_DIRECTION_ANY,
        SWIPE_DIRECTION_START_TO_END,
        SWIPE_DIRECTION_END_TO_START,
    )
    @Retention(AnnotationRetention.SOURCE)
    private annotation class SwipeDirection

    /**
     * Listener interface for being notified of swipe-to-dismiss events.
     */
    interface OnSwipeToDismissListener {
        /**
         * Called when the dragged view has been dismissed via swiping.
         */
        fun onDismiss(view: View)

        /**
         * Called when the drag has been cancelled via swiping.
         */
        fun onCancelled(view: View)

        /**
         * Called when the drag state has been changed.
         *
         * @param state the new state. One of [STATE_IDLE], [STATE_DRAGGING], [STATE_SETTLING].
         */
        fun onDragStateChanged(state: Int)
    }

    private var listener: OnSwipeToDismissListener? = null
    private var viewDragHelper: ViewDragHelper? = null
    private var velocityDismissThreshold: Float = 0f
    /**
     * Null keeps the ViewDragHelper default sensitivity. It is read only when the helper is
     * created, so setting it afterwards has no effect.
     */
    private var sensitivity: Float? = null
    private var swipeDirection: Int = SWIPE_DIRECTION_ANY
    private var dragDismissThreshold: Float = 0f
    private var alphaStartSwipeDistance: Float = 0f
    private var alphaEndSwipeDistance: Float = 0f

    /**
     * True while the current gesture is outside the child. Those events are not intercepted until
     * UP or CANCEL.
     */
    private var ignoreEvents = false

    init {
        dragDismissThreshold = DEFAULT_DRAG_DISMISS_THRESHOLD
        alphaStartSwipeDistance = DEFAULT_ALPHA_START_DISTANCE
        alphaEndSwipeDistance = DEFAULT_ALPHA_END_DISTANCE
        velocityDismissThreshold = DEFAULT_VELOCITY_DISMISS_THRESHOLD
    }

    /**
     * Returns the current drag state of this dismiss-behavior's view.
     *
     * One of [STATE_IDLE], [STATE_DRAGGING] or [STATE_SETTLING]`.
     */
    fun getDragState(): Int {
        return viewDragHelper?.viewDragState ?: ViewDragHelper.STATE_IDLE
    }

    /**
     * Sets the swipe direction for this behavior.
     *
     * @param direction one of the [SWIPE_DIRECTION_ANY], [SWIPE_DIRECTION_START_TO_END],
     * [SWIPE_DIRECTION_END_TO_START]` values.
     */
    fun setSwipeDirection(@SwipeDirection direction: Int) {
        swipeDirection = direction
    }

    /**
     * Set the listener to be used when a dismiss event occurs.
     */
    fun setListener(listener: OnSwipeToDismissListener) {
        this.listener = listener
    }

    /**
     * Sets the drag dismiss distance.
     *
     * This is the distance that the user must drag the view before it can be dismissed.
     *
     * @param distance the result of this funciton can only be between `0` and `1`
     */
    fun setDragDismissDistance(distance: Float) {
        dragDismissThreshold = distance.clamp(0f, 1f)
    }

    /**
     * Sets when the value of the view's alpha property
     * will start decreasing while dragging.
     *
     * This is the distance from the original position of the view before any decrease is applied.
     *
     * @param distance the result of this funciton can only be between `0` and `1`
     *
     * @see [dragDismissThreshold]
     */
    fun setStartAlphaSwipeDistance(distance: Float) {
        alphaStartSwipeDistance = distance.clamp(0f, 1f)
    }

    /**
     * Sets when the value of the view's alpha property
     * will be zero while dragging.
     *
     * This is the distance from the original position of the view where reaching it the value will
     * be zero in the view's alpha property.
     *
     * @param distance the result of this funciton can only be between `0` and `1`
     *
     * @see [dragDismissThreshold]
     */
    fun setEndAlphaSwipeDistance(distance: Float) {
        alphaEndSwipeDistance = distance.clamp(0f, 1f)
    }

    /**
     * Sets the velocity threshold before the swipe-to-dismiss value will be set to zero.
     *
     * Note that a velocity of `0` means disabled and any finger swipe velocity greater than `0`
     * will immediately hide the view. For meaningful velocity, it's recommended using
     * [ViewConfiguration.getScaledMinimumFlingVelocity]. A good value can be
     * `ViewConfiguration.get(context).getScaledMinimumFlingVelocity() * 2f`.
     */
    fun setVelocityDismissThreshold(velocityDismissThreshold: Float) {
        this.velocityDismissThreshold = velocityDismissThreshold
    }

    /**
     * Set the sensitivity used for detecting the start of a drag.
     */
    fun setSensitivity(sensitivity: Float) {
        this.sensitivity = sensitivity
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent,
    ): Boolean {
        val action = event.actionMasked
        // UP or CANCEL ends an ignored gesture and clears the flag. Otherwise the event still
        // reaches the drag helper so it can finish the drag.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (ignoreEvents) {
                ignoreEvents = false
                return false
            }
        } else {
            // Rechecked on every non-terminal event, including MOVE, so a pointer leaving the
            // child bounds stops interception.
            ignoreEvents = !parent.isPointInChildBounds(child, event.x.toInt(), event.y.toInt())
        }

        if (ignoreEvents) {
            return false
        }

        // The helper needs the parent, so it is created on the first intercepted event.
        ensureViewDragHelper(parent)

        return viewDragHelper?.shouldInterceptTouchEvent(event) ?: false
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // Before any intercept has created the helper, touches are not consumed.
        viewDragHelper?.processTouchEvent(event) ?: return false
        return true
    }

    private fun ensureViewDragHelper(parent: ViewGroup) {
        viewDragHelper = viewDragHelper ?: (sensitivity?.let {
            ViewDragHelper.create(parent, it, dragCallback)
        }) ?: ViewDragHelper.create(parent, dragCallback)
    }

    /**
     * Determines whether this [view] can be interactive dismissed swiping.
     */
    fun canSwipeDismissView(view: View): Boolean {
        return true
    }

    private val dragCallback = object : ViewDragHelper.Callback() {
        private var originalCapturedViewLeft: Int = 0
        private var capturedPointerId: Int = ViewDragHelper.INVALID_POINTER

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return (capturedPointerId == ViewDragHelper.INVALID_POINTER || capturedPointerId == pointerId) &&
                canSwipeDismissView(child)
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            capturedPointerId = activePointerId
            // All clamping, thresholds and alpha are measured from this left.
            originalCapturedViewLeft = capturedChild.left
        }

        override fun onViewDragStateChanged(state: Int) {
            if (listener != null) {
                listener?.onDragStateChanged(state)
            }
        }

        // A dismiss settles one full width past the start on the side the view moved. For example,
        // with start 0, width 300 and release at left -50, the target is -300.
        override fun onViewReleased(child: View, xvel: Float, yvel: Float) {
            capturedPointerId = ViewDragHelper.INVALID_POINTER
            val childWidth = child.width

            // Determine if the view should be dismissed
            val dismiss = shouldDismiss(child, xvel)
            val targetLeft: Int
            if (dismiss) {
                // Dismiss should animate the view off screen
                targetLeft = if (child.left < originalCapturedViewLeft) {
                    originalCapturedViewLeft - childWidth
                } else {
                    originalCapturedViewLeft + childWidth
                }
            } else {
                // If the view isn't being dismissed, settle 'back' to the original view left
                targetLeft = originalCapturedViewLeft
            }
            // If settling does not start (already at the target), the listener is told at once.
            // The alpha reset lets a dismissed view be shown again opaque.
            val startedSettling = viewDragHelper?.settleCapturedViewAt(targetLeft, child.top) ?: false
            if (startedSettling) {
                ViewCompat.postOnAnimation(child, SettleRunnable(child, dismiss))
            } else if (listener != null) {
                if (dismiss) {
                    child.alpha = 1f
                    listener?.onDismiss(child)
                } else {
                    listener?.onCancelled(child)
                }
            }
        }

        // Any non-zero velocity decides alone: a slow fling after a long drag cancels. Distance
        // counts only for a still release. For example, width 400 and threshold 0.8 need 320 px.
        private fun shouldDismiss(child: View, vel: Float): Boolean {
            if (vel != 0f) {
                val isRtl = ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL
                if (swipeDirection == SWIPE_DIRECTION_ANY) {
                    return abs(vel) > velocityDismissThreshold
                } else if (swipeDirection == SWIPE_DIRECTION_START_TO_END) {
                    // We only allow dismissing in the proper direction
                    return if (isRtl) vel < -velocityDismissThreshold else vel > velocityDismissThreshold
                } else if (swipeDirection == SWIPE_DIRECTION_END_TO_START) {
                    return if (isRtl) vel > velocityDismissThreshold else vel < -velocityDismissThreshold
                }
                return false
            }
            return abs(child.left - originalCapturedViewLeft) >=
                (child.width * dragDismissThreshold).roundToInt()
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            // Return the width of the view so that it can be dragged completely off screen
            return child.width
        }

        // Limits travel to one width from the start. A single direction allows only one side,
        // mirrored in RTL.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            val isRtl: Boolean =
                ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL
            var min: Int
            var max: Int
            if (swipeDirection == SWIPE_DIRECTION_START_TO_END) {
                if (isRtl) {
                    min = originalCapturedViewLeft - child.width
                    max = originalCapturedViewLeft
                } else {
                    min = originalCapturedViewLeft
                    max = originalCapturedViewLeft + child.width
                }
            } else if (swipeDirection == SWIPE_DIRECTION_END_TO_START) {
                if (isRtl) {
                    min = originalCapturedViewLeft
                    max = originalCapturedViewLeft + child.width
                } else {
                    min = originalCapturedViewLeft - child.width
                    max = originalCapturedViewLeft
                }
            } else {
                min = originalCapturedViewLeft - child.width
                max = originalCapturedViewLeft + child.width
            }
            return left.clamp(min, max)
        }

        // Vertical position is locked.
        override fun clampViewPositionVertical(child: View, top: Int, dx: Int): Int = child.top

        // Alpha is 1 within the start distance of the origin, 0 at or beyond the end distance, and
        // decreases in between.
        override fun onViewPositionChanged(child: View, left: Int, top: Int, dx: Int, dy: Int) {
            val startAlphaSwipeLeftStartingPoint =
                originalCapturedViewLeft - child.width * alphaStartSwipeDistance
            val endAlphaSwipeLeftStartingPoint =
                originalCapturedViewLeft - child.width * alphaEndSwipeDistance
            val startAlphaSwipeRightStartingPoint =
                originalCapturedViewLeft + child.width * alphaStartSwipeDistance
            val endAlphaSwipeRightStartingPoint =
                originalCapturedViewLeft + child.width * alphaEndSwipeDistance

            when {
                // This band is checked first, so when start is equal to or greater than end no
                // fade happens. With both at 1 and travel clamped to one width, the view stays
                // opaque.
                left.toFloat() in startAlphaSwipeLeftStartingPoint..startAlphaSwipeRightStartingPoint -> {
                    child.alpha = 1f
                }
                left <= endAlphaSwipeLeftStartingPoint || left >= endAlphaSwipeRightStartingPoint -> {
                    child.alpha = 0f
                }
                left < startAlphaSwipeLeftStartingPoint -> {
                    val percentage = fraction(
                        left.toFloat(),
                        startAlphaSwipeLeftStartingPoint,
                        endAlphaSwipeLeftStartingPoint,
                    )
                    child.alpha = (1f - percentage).clamp(0f, 1f)
                }
                else -> {
                    val percentage = fraction(
                        left.toFloat(),
                        startAlphaSwipeRightStartingPoint,
                        endAlphaSwipeRightStartingPoint,
                    )
                    child.alpha = (1f - percentage).clamp(0f, 1f)
                }
            }
        }
    }

    /**
     * Re-posts itself each animation frame until settling stops, then notifies the listener
     * exactly once.
     */
    private inner class SettleRunnable(private val view: View, private val dismiss: Boolean) : Runnable {

        override fun run() {
            val continueSettling = viewDragHelper?.continueSettling(true) ?: false
            if (continueSettling) {
                ViewCompat.postOnAnimation(view, this)
            } else {
                if (listener != null) {
                    if (dismiss) {
                        view.alpha = 1f
                        listener?.onDismiss(view)
                    } else {
                        listener?.onCancelled(view)
                    }
                }
            }
        }
    }
}
