/*
 * Shared cubic Bezier interpolators; the reverse curve is the first one played backwards, its
 * control points mirrored through the centre.
 */
package fr.telrobex.player.anims

import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

object AnimManager {
    val customInterpolator: Interpolator = PathInterpolatorCompat.create(0.167f, 0.167f, 0.0f, 1.0f)

    val reverseInterpolator: Interpolator = PathInterpolatorCompat.create(1f, 0.0f, 0.833f, 0.833f)
}
