/*
 * Fade views in and out through their ViewPropertyAnimator, optionally sliding them vertically,
 * and hide views as INVISIBLE so they keep their layout space. Plain fades act only on a change of
 * state: fade-out needs a VISIBLE view and fade-in a non-VISIBLE one. The cancelAndFade helpers
 * cancel any running animation and drop its listener before starting the new one. Durations are in
 * milliseconds, and fade-outs treat ANIMATION_NONE as an instant hide.
 */
package fr.telrobex.player.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import fr.telrobex.player.util.InternalApi

@InternalApi
object AnimUtils {

    const val ANIMATION_NONE = 0L
    const val ANIMATION_EXTRA_SHORT = 100L
    const val ANIMATION_SHORT = 200L
    const val ANIMATION_LONG = 1000L

    /**
     * The callback runs only when an animated fade ends; the ANIMATION_NONE path and a view that
     * is not visible never invoke it.
     */
    fun fadeOut(view: View?, duration: Long = ANIMATION_SHORT, onAnimationEnd: () -> Unit = {}) {
        if (view == null) return
        if (view.visibility == View.VISIBLE) {
            view.alpha = 1f
            if (duration == ANIMATION_NONE) {
                view.visibility = View.INVISIBLE
            } else {
                view.animate().alpha(0f).setDuration(duration)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onAnimationEnd.invoke()
                            view.visibility = View.INVISIBLE
                        }
                    })
            }
        }
    }

    internal fun fadeIn(view: View, duration: Long = ANIMATION_SHORT) {
        if (view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
            view.alpha = 0f
            // The view's animator keeps its last listener, so clearing it stops a listener left by
            // fadeOut from hiding the view when this fade-in ends.
            view.animate().alpha(1f).setDuration(duration).setListener(null)
        }
    }

    private fun fadeOutWithYTranslation(
        view: View?,
        duration: Long = ANIMATION_SHORT,
        translationY: Float = 0f,
        initialY: Float?,
        onAnimationEnd: () -> Unit = {}
    ): View? {
        // Returns the view only if it was visible and got hidden or started fading; otherwise it
        // returns null.
        return view?.takeIf { it.visibility == View.VISIBLE }?.also {
            it.alpha = 1f
            if (duration == ANIMATION_NONE) {
                it.visibility = View.INVISIBLE
            } else {
                // The translationY target is initialY, or the current y, plus the offset; for
                // example, initialY 100 and offset 50 give 150.
                it.animate().alpha(0f).translationY((initialY ?: it.y) + translationY)
                    .setDuration(duration)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onAnimationEnd.invoke()
                            it.visibility = View.INVISIBLE
                            // Putting y back at initialY after hiding lets the next fade-in start
                            // from the rest position; the cancel path does the same.
                            initialY?.let { finalY -> it.y = finalY }
                        }
                        override fun onAnimationCancel(animation: Animator) {
                            super.onAnimationCancel(animation)
                            it.visibility = View.INVISIBLE
                            initialY?.let { finalY -> it.y = finalY }
                        }
                    })
            }
        }
    }

    private fun fadeInWithYTranslation(
        view: View,
        duration: Long = ANIMATION_SHORT,
        translationY: Float = 0f,
        initialY: Float?,
        onAnimationEnd: () -> Unit = {}) {
        // skip views already shown at their initial position
        val targetView = view.takeUnless { v -> v.visibility == View.VISIBLE && v.y == initialY }

        targetView?.also {
            it.visibility = View.VISIBLE
            it.alpha = 0f
            // The view jumps to the offset position, then translationY animates to that y minus
            // the offset; for example, initialY 100 and offset 40 set y to 140 and the target to
            // 100.
            it.y = (initialY ?: it.y) + translationY
            it.animate().alpha(1f).translationY(it.y - translationY)
                .setDuration(duration).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        it.alpha = 1f
                        initialY?.let { finalY -> it.y = finalY }
                        onAnimationEnd.invoke()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        onAnimationEnd.invoke()
                    }
                })
        }
    }

    fun cancelAndFadeInWithYTranslation(
        view: View,
        duration: Long = ANIMATION_SHORT,
        translationY: Float = 0f,
        initialY: Float?,
        onAnimationCancelOrEnd: () -> Unit = {}
    ) {
        view.animate().let { animate ->
            animate.cancel()
            // Clearing matters when fadeInWithYTranslation skips the view, since the old listener
            // would otherwise stay attached to the animator.
            animate.setListener(null) // clear the standard behavior from the animator
            // apply the new behavior
            fadeInWithYTranslation(view, duration, translationY, initialY, onAnimationCancelOrEnd)
        }
    }

    fun cancelAndFadeOutWithYTranslation(
        view: View,
        duration: Long = ANIMATION_SHORT,
        translationY: Float = 0f,
        initialY: Float?
    ) {
        view.animate().let { animate ->
            animate.cancel()
            animate.setListener(null) // clear the standard behavior from the animator
            // apply the new behavior
            fadeOutWithYTranslation(view, duration, translationY, initialY)
        }
    }

    fun fadeInOrCancel(view: View?, duration: Long = ANIMATION_SHORT) {
        if (view == null) return
        when (view.visibility) {
            View.VISIBLE -> {
                // The listener is cleared before cancelling, so a running fade-out's callbacks
                // cannot hide this view; alpha is then forced back to full.
                view.animate().setListener(null).cancel()
                view.alpha = 1f
            }
            else -> fadeIn(view, duration)
        }
    }


}
