/*
 * Sealed set of six singleton button themes. Every exhaustive when over this type must cover all
 * six.
 */
package com.talviren.radio.francebleu.android.design.proprety.atoms.button

sealed interface ButtonThemeProperty {
    data object Primary : ButtonThemeProperty
    data object Secondary : ButtonThemeProperty
    data object Icon : ButtonThemeProperty
    data object Nav : ButtonThemeProperty
    data object Link : ButtonThemeProperty
    data object LinkDark : ButtonThemeProperty
}
