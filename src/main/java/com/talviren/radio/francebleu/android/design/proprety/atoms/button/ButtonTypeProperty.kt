/*
 * Fixes each named button type to one drawing style plus the theme of the same name, so callers
 * pick a single object rather than pairing style and theme by hand.
 */
package com.talviren.radio.francebleu.android.design.proprety.atoms.button

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonStyleProperty.BLANKED
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonStyleProperty.FILLED
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonStyleProperty.OUTLINED

/**
 * Pairs a drawing style with a theme.
 */
sealed class ButtonTypeProperty(
        val style: ButtonStyleProperty,
        val theme: ButtonThemeProperty) {

    /**
     * Primary and Icon share FILLED, so only their theme tells them apart.
     */
    data object Primary : ButtonTypeProperty(
            style = FILLED,
            theme = ButtonThemeProperty.Primary)

    /**
     * Secondary is the only type drawn OUTLINED.
     */
    data object Secondary : ButtonTypeProperty(
            style = OUTLINED,
            theme = ButtonThemeProperty.Secondary)

    /**
     * Link, LinkDark and Nav all share BLANKED, and only their themes differ.
     */
    data object Link : ButtonTypeProperty(
            style = BLANKED,
            theme = ButtonThemeProperty.Link)

    data object LinkDark: ButtonTypeProperty(
            style = BLANKED,
            theme = ButtonThemeProperty.LinkDark)

    data object Icon : ButtonTypeProperty(
            style = FILLED,
            theme = ButtonThemeProperty.Icon)

    data object Nav : ButtonTypeProperty(
            style = BLANKED,
            theme = ButtonThemeProperty.Nav)

}
