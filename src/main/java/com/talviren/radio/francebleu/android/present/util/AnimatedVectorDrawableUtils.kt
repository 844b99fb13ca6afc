/*
 * Starts, stops and tints the drawable shown by an ImageView, and does nothing when the view or
 * its drawable is null. The start and stop helpers check for the AndroidX compat animated vector
 * class first and then for the platform class. Any other drawable type is ignored.
 */
package com.talviren.radio.francebleu.android.present.util

import android.graphics.PorterDuff
import android.graphics.drawable.AnimatedVectorDrawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

object AnimatedVectorDrawableUtils {

    /**
     * Attempt to start animation for an animated vector drawable
     */
    fun startAnimation(imageView: ImageView?) {
        imageView ?: return
        val animation = imageView.drawable ?: return
        (animation as? AnimatedVectorDrawableCompat)?.let {
            it.start()
            // Returning here keeps a drawable that matched the compat type from being checked
            // again against the platform type.
            return
        }
        (animation as? AnimatedVectorDrawable)?.let {
            it.start()
            return
        }
    }

    /**
     * Attempt to stop animation for an animated vector drawable
     */
    fun stopAnimation(imageView: ImageView?) {
        imageView ?: return
        val animation = imageView.drawable ?: return
        (animation as? AnimatedVectorDrawableCompat)?.let {
            it.stop()
            return
        }
        (animation as? AnimatedVectorDrawable)?.let {
            it.stop()
            return
        }
    }

    /**
     * Change tint color of an image view
     */
    fun setTintColor(imageView: ImageView?, @ColorInt tintColor: Int) {
        imageView ?: return
        // A tint of 0 (transparent) counts as no tint and leaves the view untouched.
        if (tintColor == 0) return
        val drawable = imageView.drawable ?: return
        imageView.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        imageView.setImageDrawable(drawable)
    }
}
