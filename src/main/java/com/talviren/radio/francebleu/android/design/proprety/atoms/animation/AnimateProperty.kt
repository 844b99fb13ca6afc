/*
 * Sealed choice between no animation and a rotation animation.
 */
package com.talviren.radio.francebleu.android.design.proprety.atoms.animation

sealed class AnimateProperty {
    data object None : AnimateProperty()
    data object Rotation : AnimateProperty()
}
