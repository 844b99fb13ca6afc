/*
 * Sealed button content with three forms: an icon alone, text with a ButtonIconProperty, or text
 * alone.
 */
package com.talviren.radio.francebleu.android.design.proprety.atoms.button

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

sealed interface ButtonContentProperty {
    data class SoloIcon(val imageProperty: ImageProperty) : ButtonContentProperty
    /**
     * Only this variant pairs text with an icon that has its own IconGravity.
     */
    data class TextAndIcon(
        val text: TextProperty,
        val icon: ButtonIconProperty,
    ) : ButtonContentProperty

    data class SoloText(val text: TextProperty) : ButtonContentProperty
}
