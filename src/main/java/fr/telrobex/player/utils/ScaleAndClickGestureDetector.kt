/*
 * Routes touch events either to a pinch detector or to a tap detector, and turns them into four
 * callbacks: single tap, double tap with its x, zoom in and zoom out. Events with several pointers
 * go to scale detection. Single-pointer events reach tap detection only while no pinch is in
 * progress. After a double tap, each later tap is reported as a double tap until
 * onBackwardForwardApplied clears that mode.
 */
package fr.telrobex.player.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

internal class ScaleAndClickGestureDetector(val context: Context, val listener: Listener) :
    GestureDetector.SimpleOnGestureListener(), ScaleGestureDetector.OnScaleGestureListener {

    private val scaleGestureDetector = ScaleGestureDetector(context, this)
    private val gestureDetector = GestureDetector(context, this)
    private var pinching = false
    private var inDoubleTapMode = false

    fun onTouchEvent(event: MotionEvent): Boolean {
        // The pinching flag is set by onScaleBegin and cleared by onScaleEnd, so the single-finger
        // tail of a pinch is not read as a tap.
        return if (event.pointerCount > 1) {
            scaleGestureDetector.onTouchEvent(event)
        } else if (!pinching) {
            // Proxy to GestureDetector but don't proxy to GestureDetector if the gesture was a pinch
            gestureDetector.onTouchEvent(event)
        } else false
    }

    fun onBackwardForwardApplied() {
        inDoubleTapMode = false
    }

    // ScaleGestureDetector.OnScaleGestureListener
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Returning false makes the detector keep accumulating movement, so scaleFactor at
        // onScaleEnd measures the pinch from its start.
        return false
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        pinching = true
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        pinching = false
        // A factor of exactly 1 counts as zoom out.
        if (detector.scaleFactor > 1) {
            listener.onZoomIn()
        } else {
            listener.onZoomOut()
        }
    }

    // SimpleOnGestureListener
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // While double-tap mode is on, confirmed single taps are swallowed.
        if (!inDoubleTapMode) {
            listener.onSingleTap()
            return true
        }
        return false
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // In double-tap mode, a plain tap is forwarded as another double tap at its x.
        if (inDoubleTapMode) {
            listener.onDoubleTap(e.x)
            return true
        }
        return false
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        inDoubleTapMode = true
        listener.onDoubleTap(e.x)
        return true
    }

    interface Listener {
        fun onSingleTap()
        fun onDoubleTap(touchX: Float)
        fun onZoomIn()
        fun onZoomOut()
    }
}
