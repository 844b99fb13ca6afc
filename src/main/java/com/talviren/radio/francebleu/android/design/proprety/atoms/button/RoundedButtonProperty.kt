/*
 * Bundles an animation, an icon resource, a SMALL, MEDIUM or LARGE size and a click handler for a
 * rounded button.
 */
package com.talviren.radio.francebleu.android.design.proprety.atoms.button

import com.talviren.radio.francebleu.android.design.proprety.atoms.animation.AnimateProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

data class RoundedButtonProperty(
        val animateProperty: AnimateProperty,
        val imageProperty: ImageProperty.Resource,
        val size: RoundedButtonSizeProperty,
        val onClick: () -> Unit
)
