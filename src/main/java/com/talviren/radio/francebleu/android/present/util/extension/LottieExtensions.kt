/*
 * Lottie helpers switch a view between endless looping and a single further run.
 */
package com.talviren.radio.francebleu.android.present.util.extension

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

fun LottieAnimationView.loopAnimationIfNotAnimated() {
    // Does nothing while already animating.
    if (isAnimating.not()) {
        repeatCount = LottieDrawable.INFINITE
        playAnimation()
    }
}

fun LottieAnimationView.playProgressAnimationIfAnimated() {
    // Only an animation already running is cancelled and restarted to play once.
    if (isAnimating) {
        cancelAnimation()
        repeatCount = 0
        playAnimation()
    }
}
