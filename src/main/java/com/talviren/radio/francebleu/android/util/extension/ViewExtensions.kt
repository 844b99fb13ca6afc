/*
 * View helpers for accessibility and Lottie playback. The Lottie helpers check isAnimating before
 * acting, so a repeated call never restarts a running loop or wakes an idle view.
 */
package com.talviren.radio.francebleu.android.util.extension

import android.view.View
import androidx.core.view.ViewCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * Marks the view as a heading for screen readers, which can then focus it.
 */
fun View.accessibilityHeading() = apply {
    // Making the view focusable lets accessibility focus land on it even when it is not clickable.
    isFocusable = true
    ViewCompat.setAccessibilityHeading(this, true)
}

/**
 * Starts an endless loop unless the animation already runs.
 */
fun LottieAnimationView.loopAnimationIfNotAnimated() {
    if (!isAnimating) {
        // INFINITE makes playAnimation repeat until cancelled.
        repeatCount = LottieDrawable.INFINITE
        playAnimation()
    }
}

/**
 * A running animation is played once more from the start; an idle view is left as it is.
 */
fun LottieAnimationView.playProgressAnimationIfAnimated() {
    if (isAnimating) {
        cancelAnimation()
        // A repeat count of 0 means one pass, so a looping animation is replayed once from the
        // start and then stops.
        repeatCount = 0
        playAnimation()
    }
}
