/*
 * Small View helpers: pixel dimensions, a one-shot layout callback and a visibility check that
 * accepts null.
 */
package fr.telrobex.player.extensions

import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.DimenRes

/**
 * The dimension in whole pixels.
 */
fun View.getDimen(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

/**
 * Runs block once, at the next layout pass of this view.
 */
fun View.onGlobalLayout(block: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed before block runs, so it fires only once even if block triggers another
            // layout.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            block()
        }
    })
}

/**
 * Returns false for null, and also for INVISIBLE or GONE.
 */
fun isVisible(view: View?): Boolean = view?.visibility == View.VISIBLE
