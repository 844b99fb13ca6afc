/*
 * Starts and stops an ImageView's animated vector drawable, handling both the AndroidX compat
 * class and the platform class, and tints its drawable; a null view or a missing drawable makes
 * each call return without effect.
 */
package com.talviren.progresscirclebutton.utils

import android.graphics.PorterDuff
import android.graphics.drawable.AnimatedVectorDrawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

object AnimatedVectorDrawableUtils {
    fun startAnimation(view: ImageView?) {
        val drawable = view?.drawable ?: return
        if (drawable is AnimatedVectorDrawableCompat) {
            drawable.start()
        } else if (drawable is AnimatedVectorDrawable) {
            drawable.start()
        }
    }

    fun stopAnimation(view: ImageView?) {
        val drawable = view?.drawable ?: return
        if (drawable is AnimatedVectorDrawableCompat) {
            drawable.stop()
        } else if (drawable is AnimatedVectorDrawable) {
            drawable.stop()
        }
    }

    fun setTintColor(view: ImageView?, color: Int) {
        // A color of 0 means no tint is applied, so the current color stays.
        if (color == 0) return

        val drawable = view?.drawable ?: return
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        view.setImageDrawable(drawable)
    }
}
