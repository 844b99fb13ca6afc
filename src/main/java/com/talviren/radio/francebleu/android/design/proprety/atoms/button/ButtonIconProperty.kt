/*
 * Pairs an icon image with its IconGravity, as used by TextAndIcon.
 */
package com.talviren.radio.francebleu.android.design.proprety.atoms.button

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

data class ButtonIconProperty(
    val imageProperty: ImageProperty,
    val iconGravity: IconGravity,
)
